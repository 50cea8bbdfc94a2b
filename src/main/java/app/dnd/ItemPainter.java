/*
 * Callback that paints an item's foreground and background layers separately.
 */
package app.dnd;

import java.awt.Graphics2D;

public abstract interface ItemPainter  
{  
  public abstract void paintForeground(Geometry item, Graphics2D g);  
  
  public abstract void paintBackground(Geometry item, Graphics2D g);  
}
