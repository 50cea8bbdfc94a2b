package app.dnd;

import java.util.ArrayList;

/** Passes events on to its listeners (an EventForwarder passes them on to another relay). */
class EventRelay {
  final ArrayList<RelayListener> listeners = new ArrayList<>();

  static void forward(EventRelay relay, RelayEvent event) {
    for (RelayListener l : relay.listeners) l.handle(event);
  }
}
