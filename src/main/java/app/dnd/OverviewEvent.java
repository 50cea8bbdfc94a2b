package app.dnd;

import java.util.EventObject;

/** A change told to OverviewEventListener and NodeChangeListener. */
public class OverviewEvent extends EventObject {
  public OverviewEvent(Object source) { super(source); }
}
