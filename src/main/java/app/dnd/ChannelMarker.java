/*
 * Computes and paints a bracket decoration beside a target rectangle, spanning from the target's
 * edge toward the decoration offset and reaching outward to the stored start and end limits.
 * computeBounds and paintBrackets derive the same along-axis span from the position, the target
 * center against the offset, the min and max limits and Graph2DView.altBranch, so a change to one
 * must be mirrored in the other. createPainter hands the marker and the target bounds to a
 * RegionPainter.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import app.core.Offset;

class ChannelMarker extends BaseDecoration implements Decoration {
  /**
   * Cross-axis coordinates the bracket must reach in addition to the target's own edges; they are
   * y values for position 0 and x values otherwise.
   */
  protected final double startLimit;
  protected final double endLimit;

  public ChannelMarker(final byte position, final byte pixels, final Offset offset,
      final double min, final double max, final Object key, final double z,
      final double startLimit, final double endLimit) {
    super(position, pixels, offset, min, max, key, z);

    this.startLimit = startLimit;
    this.endLimit = endLimit;
  }

  public Paintable createPainter(final Rectangle2D b) {
    return new RegionPainter(this, b);
  }

  /**
   * Returns integer pixel bounds covering the bracket, padded by 20 on every side. Example for
   * position 0 with altBranch unset: target x 10, width 30 (center 25), offset x 100 and min limit
   * 5 give start min(10,5)-8 = -3 and end max(10,100) = 100, so the rectangle spans x -3 to 100
   * before padding.
   */
  public Rectangle computeBounds(final Rectangle2D target) {
    final boolean alt = Graph2DView.altBranch;
    double start;
    double end;

    // position 0: brackets run horizontally
    if (getPosition() == 0) {
      // A target left of the offset extends the span 8 past the smaller of its left edge and the
      // min limit; otherwise the span starts 8 beyond the larger of its right edge and the max
      // limit.
      if (target.getCenterX() < getOffset().x) {
        start = Math.min(target.getX(), getMinLimit()) - 8.0D;
        end = Math.max(target.getX(), getOffset().x);
        if (alt) {
          end = Math.min(target.getX() + target.getWidth(), getOffset().x);
          start = Math.max(target.getX() + target.getWidth(), getMaxLimit())
              + 8.0D;
        }
      } else {
        end = Math.min(target.getX() + target.getWidth(), getOffset().x);
        start = Math.max(target.getX() + target.getWidth(), getMaxLimit())
            + 8.0D;
      }

      final double curStart = startLimit;
      final double curEnd = endLimit;
      final double yTop = target.getY();
      final double yBottom = yTop + target.getHeight();

      // Height starts at zero and is set next, so the rectangle covers both target edges and both
      // limits whatever their order.
      final Rectangle2D.Double rect =
          new Rectangle2D.Double(Math.min(start, end),
              Math.min(Math.min(yTop, yBottom), Math.min(curStart, curEnd)),
              Math.abs(end - start), 0.0D);

      rect.height =
          Math.max(Math.max(yTop, yBottom), Math.max(curStart, curEnd)) - rect.y;

      final Rectangle bounds = rect.getBounds();
      bounds.grow(20, 20);
      return bounds;
    }

    final double curStart = startLimit;
    final double curEnd = endLimit;
    final double xLeft = target.getX();
    final double xRight = target.getX() + target.getWidth();

    // Same selection as position 0, moved onto y, with the cross axis taken from the target's left
    // and right edges.
    if (target.getCenterY() < getOffset().y) {
      start = Math.min(target.getY(), getMinLimit()) - 8.0D;
      end = Math.max(target.getY(), getOffset().y);
      if (alt) {
        end = Math.min(target.getY() + target.getHeight(), getOffset().y);
        start = Math.max(target.getY() + target.getHeight(), getMaxLimit())
            + 8.0D;
      }
    } else {
      end = Math.min(target.getY() + target.getHeight(), getOffset().y);
      start = Math.max(target.getY() + target.getHeight(), getMaxLimit())
          + 8.0D;
    }

    final Rectangle2D.Double rect =
        new Rectangle2D.Double(
            Math.min(Math.min(xLeft, xRight), Math.min(curStart, curEnd)),
            Math.min(start, end), 0.0D, Math.abs(end - start));

    rect.width =
        Math.max(Math.max(xLeft, xRight), Math.max(curStart, curEnd)) - rect.x;

    final Rectangle bounds = rect.getBounds();
    bounds.grow(20, 20);
    return bounds;
  }

  /**
   * Draws the bracket strokes; y1 and y2 are the along-axis span ends, and yTop and yBottom are
   * the target edges on the cross axis, which are x edges outside position 0.
   */
  public void paintBrackets(final Graphics2D g, final Rectangle2D target) {
    final boolean alt = Graph2DView.altBranch;
    double y1, y2, curStart, curEnd, yTop, yBottom;

    computation: {
      if (getPosition() == 0) {
        if (target.getCenterX() < getOffset().x) {
          y1 = Math.min(target.getX(), getMinLimit()) - 8.0D;
          y2 = Math.max(target.getX(), getOffset().x);
          if (alt) {
            y2 = Math.min(target.getX() + target.getWidth(), getOffset().x);
            y1 = Math.max(target.getX() + target.getWidth(), getMaxLimit())
                + 8.0D;
          }
        } else {
          y2 = Math.min(target.getX() + target.getWidth(), getOffset().x);
          y1 = Math.max(target.getX() + target.getWidth(), getMaxLimit())
              + 8.0D;
        }

        curStart = startLimit;
        curEnd = endLimit;
        yTop = target.getY();
        yBottom = yTop + target.getHeight();
        // Without altBranch, position 0 keeps these values; with it, control falls through and the
        // vertical computation below replaces them.
        if (!alt) {
          break computation;
        }
      }

      curStart = startLimit;
      curEnd = endLimit;
      yTop = target.getX();
      yBottom = target.getX() + target.getWidth();
      if (target.getCenterY() < getOffset().y) {
        y1 = Math.min(target.getY(), getMinLimit()) - 8.0D;
        y2 = Math.max(target.getY(), getOffset().y);
        if (alt) {
          y2 = Math.min(target.getY() + target.getHeight(), getOffset().y);
          y1 = Math.max(target.getY() + target.getHeight(), getMaxLimit())
              + 8.0D;
        }
      } else {
        y2 = Math.min(target.getY() + target.getHeight(), getOffset().y);
        y1 = Math.max(target.getY() + target.getHeight(), getMaxLimit())
            + 8.0D;
      }
    }

    if (getPosition() == 0) {
      // Four parallel strokes at both limits and both target edges, then two LineDrawer connectors
      // along y1 join curStart to the top edge and the bottom edge to curEnd.
      g.draw(new Line2D.Double(y1, curStart, y2, curStart));
      g.draw(new Line2D.Double(y1, curEnd, y2, curEnd));

      g.draw(new Line2D.Double(y1, yTop, y2, yTop));
      g.draw(new Line2D.Double(y1, yBottom, y2, yBottom));

      LineDrawer.draw(g, y1, curStart, y1, yTop);
      LineDrawer.draw(g, y1, yBottom, y1, curEnd);
      if (!alt) {
        return;
      }
    }

    // Vertical counterpart: strokes run from y1 to y2 in y at each x, and the connectors lie along
    // the row y1.
    g.draw(new Line2D.Double(curStart, y1, curStart, y2));
    g.draw(new Line2D.Double(curEnd, y1, curEnd, y2));

    g.draw(new Line2D.Double(yTop, y1, yTop, y2));
    g.draw(new Line2D.Double(yBottom, y1, yBottom, y2));

    LineDrawer.draw(g, curStart, y1, yTop, y1);
    LineDrawer.draw(g, curEnd, y1, yBottom, y1);
  }
}
