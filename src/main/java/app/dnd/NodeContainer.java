/*
 * Cursor that can also return a shape item.
 */
package app.dnd;

public abstract interface NodeContainer extends h.graph.Cursor  
{  
  public abstract ShapeItem getShape();  
}
