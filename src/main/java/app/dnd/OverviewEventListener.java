package app.dnd;

/**
 * Listener interface for overview events.
 *
 * @see OverviewEvent
 */
public interface OverviewEventListener extends EventListenerBase {
  /**
   * Handle an overview event.
   */
  void onEvent(final OverviewEvent event);
}
