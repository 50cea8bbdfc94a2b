package app.dnd;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** A component floating in the view's world: the transform maps its coordinates to world ones. */
final class FloatingEntry {
  final JComponent component;
  final AffineTransform transform;

  FloatingEntry(JComponent component, AffineTransform transform) {
    this.component = component;
    this.transform = transform;
    component.putClientProperty("FloatingJComponent.Instance", this);
  }

  /** The component's world bounds. */
  void fillBounds(Rectangle2D.Double r) {
    r.setRect(transform.createTransformedShape(new Rectangle2D.Double(0, 0, component.getWidth(), component.getHeight())).getBounds2D());
  }

  /** The world point in c's coordinates (c being the component or one inside it); false if unmappable. */
  boolean toComponentPoint(JComponent c, double x, double y, Point p) {
    try {
      Point2D q = transform.inverseTransform(new Point2D.Double(x, y), null);
      p.setLocation(SwingUtilities.convertPoint(component, (int) Math.floor(q.getX()), (int) Math.floor(q.getY()), c));
      return true;
    } catch (NoninvertibleTransformException e) {
      return false;
    }
  }

  /** The deepest component at the world point, or null. */
  JComponent findComponent(double x, double y) {
    Point p = new Point();
    if (!toComponentPoint(component, x, y, p) || !component.contains(p)) return null;
    return MouseRouter.findDeepestComponent(component, p.x, p.y);
  }
}
