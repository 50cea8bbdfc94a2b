/*
 * Callback that derives one value from two labels and a given value.
 */
package app.dnd;

public abstract interface Combiner  
{  
  public abstract Object combine(LayoutLabel first, Object value, LayoutLabel second);  

}
