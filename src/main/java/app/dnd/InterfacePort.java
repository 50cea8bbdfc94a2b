package app.dnd;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** A port made on its own and then set on an edge realizer (see ViewState.setSourcePort). */
public class InterfacePort extends Port {
  public InterfacePort() { super(null); }

  /** A port with the same anchor, not yet set on an edge. */
  public InterfacePort(InterfacePort p) {
    this();
    setOffset(p.offsetX, p.offsetY);
  }

  /** The edge realizer the port is set on. */
  public ViewState getOwnerView() { return edge; }

  public double getAnchorX() { return offsetX; }

  public double getAnchorY() { return offsetY; }

  /** Tells the edge's graph that the port's look changed. */
  protected void fireChanged() {
    if (edge != null) edge.update();
  }

  public void writeExternalState(ObjectOutputStream out) throws IOException {
    out.writeDouble(offsetX);
    out.writeDouble(offsetY);
  }

  public void readExternalState(ObjectInputStream in) throws IOException, ClassNotFoundException {
    setOffset(in.readDouble(), in.readDouble());
  }
}
