package app.dnd;

/**
 * <code>ThreadLocal</code> that holds one <code>ScratchBuffer</code>
 * instance per thread.
 *
 */
class ScratchBufferHolder extends ThreadLocal {
  /**
   * Creates a default <code>ScratchBuffer</code> instance.
   */
  public Object initialValue() {
    // Called once per thread on its first get, so threads never share a buffer.
    return new ScratchBuffer();
  }
}
