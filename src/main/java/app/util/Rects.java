package app.util;

import app.geometry.Rect;

import java.awt.geom.Rectangle2D;

/** Conversions to the project's box type. */
public final class Rects {
  public static Rect fromRectangle(Rectangle2D r) { return new Rect(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
}
