/*
 * Callback that paints a prepared path for a view state.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public abstract interface ShapePainter  
{  
  public abstract void paintShape(ViewState state, EdgePaintContext context, GeneralPath path, Graphics2D g);  
}
