/*
 * Relays each received event to the static forward method of its owning relay.
 */
package app.dnd;

class EventForwarder implements RelayListener {
    private final EventRelay outer;

    EventForwarder(EventRelay newOuter) {
        this.outer = newOuter;
    }

    public void handle(RelayEvent newEvent) { EventRelay.forward(outer, newEvent); }
}
