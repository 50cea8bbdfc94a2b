package app.dnd;

/** A LayoutHost made with a mode (LayoutWrapper passes 1); the mode changes nothing here. */
abstract class ConfigurableLayoutHost extends LayoutHost {
  ConfigurableLayoutHost(byte mode) { }
}
