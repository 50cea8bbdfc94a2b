/*
 * Interface port that paints an icon centred at its edge end and uses the icon's size for bounds,
 * hit tests and endpoint clipping. adjustEndpoint pushes the endpoint outward along the edge by
 * the icon size and stores half that push as an offset. paint and contains subtract that offset
 * from the end point. The icon is streamed only when it is Serializable.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.Icon;

/**
 * Thin InterfacePort extension 'decorated' by
 * an Icon instance to be painted at the position of the InterfacePort
 */
public class IconPort extends InterfacePort {
  /**
   * Null means no icon: sizes then count as 1 and no icon is drawn.
   */
  Icon icon = null;
  /* offset of the icon from the port point */
  float offsetX, offsetY;

  public IconPort() {
    super();
  }

  public IconPort(Icon ic) {
    icon = ic;
  }

  public IconPort(InterfacePort iface) {
    super(iface);
    // Only the icon reference is taken over; offsetX and offsetY start at zero.
    if (iface instanceof IconPort) icon = ((IconPort) iface).icon;
  }

  public InterfacePort copy() {
    return new IconPort(this);
  }

  public void setIcon(Icon ic) {
    icon = ic;
    fireChanged();
  }

  public Icon getIcon() {
    return icon;
  }

  /**
   * The box is centred on the port point; for example, a 16x10 icon at (100,50) grows b to cover
   * (92,45) through (108,55). The rectangle is only ever enlarged.
   */
  public void addBounds(Rectangle2D b, Geometry g) {
    double width = iconWidth();
    double height = iconHeight();
    double minx = getPortX(g) - width / 2;
    double miny = getPortY(g) - height / 2;

    b.add(minx, miny);
    b.add(minx + width, miny + height);
    b.add(minx, miny + height);
    b.add(minx + width, miny);
  }

  public boolean adjustEndpoint(Geometry g, double fp_x, double fp_y,
                                double tp_x, double tp_y, Point2D ar) {

    // findIntersection fills ar with the crossing point; when there is no crossing, nothing is
    // moved and false is returned.
    if (g.findIntersection(fp_x, fp_y, tp_x, tp_y, ar)) {
      // move the endpoint outwards by the icon size
      double d = Math.max(iconWidth(), iconHeight());
      double dx = tp_x - ar.getX();
      double dy = tp_y - ar.getY();
      // Squared length from the crossing to tp. Example: ar (0,0), tp (3,4) and a 10x6 icon give d
      // 10 and length 5, so the push is (6,8), ar becomes (6,8) and the offset is (3,4).
      double lambda = dx * dx + dy * dy;

      // A zero-length segment leaves ar and the offsets unchanged but still reports success.
      if (lambda > 0) {
        lambda = Math.sqrt(lambda);
        dx = dx * d / lambda;
        dy = dy * d / lambda;
        ar.setLocation(ar.getX() + dx, ar.getY() + dy);
        offsetX = (float) (dx / 2);
        offsetY = (float) (dy / 2);
      }
      return true;
    } else {
      return false;
    }
  }

  public void paint(Graphics2D gfx, Geometry g) {
    boolean altFlow = Geometry.altFlow;
    if (icon != null) {
      // Uses the source point when this port is the edge's source port, otherwise the target
      // point.
      Point2D point = edge.getSourcePort() == this && !altFlow ?
              (edge.getSourcePoint()) : (edge.getTargetPoint());
      // Top-left corner is the centre minus half the icon size minus the stored offset, truncated
      // to int.
      icon.paintIcon(null, gfx,
                     (int) (point.getX() - iconWidth() / 2 -
                            offsetX),
                     (int) (point.getY() - iconHeight() / 2 -
                            offsetY));

      // With an icon, base painting is skipped for edges that lack both ends; without an icon,
      // only the base port is painted.
      if (!edge.hasBothEnds()) return;
      super.paint(gfx, g);
      if (!altFlow) return;
    }
    super.paint(gfx, g);
  }

  /**
   * Falling back to 1 keeps the sizes non-zero when there is no icon.
   */
  double iconWidth() {
    return icon != null ? icon.getIconWidth() : 1;
  }

  double iconHeight() {
    return icon != null ? icon.getIconHeight() : 1;
  }

  /**
   * Determines whether the given point lies within the icon bounds.
   */
  public boolean contains(double x, double y) {
    boolean altFlow = Geometry.altFlow;
    Point2D p = edge.getSourcePort() == this && !altFlow ? edge.getSourcePoint() : (edge.getTargetPoint());
    double px = p.getX() - offsetX,
           py = p.getY() - offsetY;

    // Inclusive test against the icon box at the offset end point.
    if ( px - iconWidth()/2 <= x && px + iconWidth()/2 >= x &&
         py - iconHeight()/2 <= y && py + iconHeight()/2 >= y)
      return true;
    else if (edge.hasBothEnds()) {
      // Second chance: the same-sized box around the port position on the end node, tried only
      // when the edge has both ends.
      Geometry g = edge.getSourcePort() == this && !altFlow ? edge.getSourceNode() :
                                               edge.getTargetNode();
      px = getPortX(g);
      py = getPortY(g);
      if ( px - iconWidth()/2 <= x && px + iconWidth()/2 >= x &&
           py - iconHeight()/2 <= y && py + iconHeight()/2 >= y) {
        return true;
      }
    }

    return false;
  }

  // ---------------------------------------------------------------------
  //  I O
  // ---------------------------------------------------------------------

  public void writeExternalState(ObjectOutputStream out) throws IOException {
    // Leading version byte 0, then the base state, then a flag and the icon if it is written.
    out.writeByte(0);
    super.writeExternalState(out);

    if (icon != null && icon instanceof Serializable) {
      out.writeBoolean(true);
      out.writeObject(icon);
    }
    else out.writeBoolean(false);
  }

  public void readExternalState(ObjectInputStream in)
          throws IOException, ClassNotFoundException {
    // Only version 0 is understood; any other byte raises UnknownFormatException.
    switch (in.readByte()) {
      case 0:
        super.readExternalState(in);
        // Offsets are not stored and keep whatever values they had.
        if (in.readBoolean()) icon = (Icon)in.readObject();
        break;
      default:
        throw new app.io.UnknownFormatException();
    }
  }

  /**
   * Reports the anchor coordinates, not the icon.
   */
  public String toString() {
    return "InterfacePort: (" +
           getAnchorX() + ',' + getAnchorY() +
           ')';
  }
}
