package app.dnd;

import app.core.Offset;

/**
 * A decoration's position (0 = along x, else along y), its reference offset and its limits. The
 * pixel size, key and z order are not read by any decoration here.
 */
abstract class BaseDecoration {
  private final byte position;
  private final Offset offset;
  private final double min, max;

  BaseDecoration(byte position, byte pixels, Offset offset, double min, double max, Object key, double z) {
    this.position = position;
    this.offset = offset;
    this.min = min;
    this.max = max;
  }

  public byte getPosition() { return position; }

  public Offset getOffset() { return offset; }

  public double getMinLimit() { return min; }

  public double getMaxLimit() { return max; }
}
