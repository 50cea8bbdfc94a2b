package app.dnd;

import java.awt.geom.Point2D;

/** The view as ScaledPainter sees it: its offset and zoom. */
public interface ViewContext {
  Point2D getViewOffset();

  double getZoom();
}
