package app.dnd;

/**
 * Listener that is handed an OverviewEvent for each change.
 */
public interface NodeChangeListener extends EventListenerBase {

	/**
	  *   Notifies this listener of the given event.
	  */
	public void onChange(OverviewEvent obj);
}
