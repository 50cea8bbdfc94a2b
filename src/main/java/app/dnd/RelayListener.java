/*
 * Receives each RelayEvent through its single handle method.
 */
package app.dnd;

interface RelayListener {
  void handle(RelayEvent event);
}
