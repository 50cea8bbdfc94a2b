/*
 * Callback deciding whether point (x, y) hits the given label.
 */
package app.dnd;

public abstract interface HitTester  
{  
  public abstract boolean hitTest(LayoutLabel label, double x, double y);  
}
