/*
 * When a drag ends, clears the palette's dragged item only if it is still this handler's item,
 * leaving any other item in place.
 */
package app.dnd;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter
{
  private final Geometry item;
  private final Palette palette;

  DragEndHandler(Palette palette, Geometry item)
  {
    this.palette = palette;
    this.item = item;
  }

  public void dragDropEnd(DragSourceDropEvent dsde) {
    if (Palette.getDraggedItem(this.palette) == this.item) {
      Palette.setDraggedItem(this.palette, null);
    }
  }
}
