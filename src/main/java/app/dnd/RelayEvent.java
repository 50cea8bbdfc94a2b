/*
 * An event carrying only its source, passed to RelayListener.handle.
 */
package app.dnd;

import java.util.EventObject;

class RelayEvent extends EventObject {
  RelayEvent(Object source) { super(source); }
}
