/*
 * Groups several items so they act as one: bounds are the union of the children's bounds, and
 * painting goes to the children in insertion order.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class CompositeBoundsItem
  implements EventListenerBase
{
  private List children;

  public CompositeBoundsItem()
  {
    this.children = new ArrayList(5);
  }

  public void add(EventListenerBase child) {
    this.children.add(child);
  }

  public boolean remove(EventListenerBase child) {
    return this.children.remove(child);
  }

  public Rectangle getBounds() {
    boolean breakLoops = Geometry.breakLoops;
    if (this.children.size() == 0) {
      // Negative width and height mark empty bounds when there are no children.
      return new Rectangle(0, 0, -1, -1);
    }

    // Start from the first child's rectangle and grow it with the others.
    Rectangle bounds = ((EventListenerBase)this.children.get(0)).getBounds();

    for (int i = 1; 
      i < this.children.size(); i++) {
      if (breakLoops) {
        return bounds;
      }
      // Writes the union back into bounds in place.
      h.geom.Rectangles.union(bounds, ((EventListenerBase)this.children.get(i)).getBounds(), bounds);

      if (breakLoops)
        break;
    }
    return bounds;
  }

  public void paint(Graphics2D g) {
    boolean breakLoops = Geometry.breakLoops;
    for (int i = 0; i < this.children.size(); i++) {
      ((EventListenerBase)this.children.get(i)).paint(g);
      if (breakLoops)
        break;
    }
  }
}
