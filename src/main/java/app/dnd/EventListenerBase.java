package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something drawn into a view: it paints itself and tells the area it covers. */
public interface EventListenerBase {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
