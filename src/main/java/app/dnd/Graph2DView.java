package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/** The node realizer as a view of its node (see Geometry); the realizer Graph2D gives by default. */
public class Graph2DView extends ShapeItem implements Cloneable {
  public static boolean fallThrough, branchFlag, altBranch, LOOP_GUARD;
  private static final Color FILL = new Color(0xFFCC66);
  private boolean paintFlag;

  /** While set, paint antialiases. */
  public boolean getPaintFlag() { return paintFlag; }

  public void setPaintFlag(boolean b) { paintFlag = b; }

  /** Fills the box and outlines it in black. */
  public void paint(Graphics2D g) {
    Graphics2D c = (Graphics2D) g.create();
    if (paintFlag) c.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintSloppy(c);
    c.setColor(Color.BLACK);
    c.draw(new Rectangle2D.Double(x, y, width, height));
    c.dispose();
  }

  /** Only fills the box. */
  public void paintSloppy(Graphics2D g) {
    Paint p = g.getPaint();
    g.setPaint(FILL);
    g.fill(new Rectangle2D.Double(x, y, width, height));
    g.setPaint(p);
  }

  /** A copy of this realizer that belongs to no graph yet. */
  public Graph2DView getRealizer() {
    try {
      Graph2DView r = (Graph2DView) clone();
      r.owner = null;
      r.node = null;
      return r;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  /** The node this realizer shows. */
  public app.graph.Node getNodeRealizer() { return node; }

  /** Adds the box to r (an empty r becomes the box). */
  public void unionBounds(Rectangle r) { r.add(new Rectangle2D.Double(x, y, width, height).getBounds()); }
}
