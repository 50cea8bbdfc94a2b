package app.dnd;

import java.util.ArrayList;

/** Passes events on to its listeners; it can listen to another relay and pass on its events too. */
class EventRelay {
  final ArrayList<RelayListener> listeners = new ArrayList<>();

  void listenTo(EventRelay other) { other.listeners.add(new EventForwarder(this)); }

  static void forward(EventRelay relay, RelayEvent event) {
    for (RelayListener l : relay.listeners) l.handle(event);
  }
}
