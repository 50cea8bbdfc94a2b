package app.dnd;

/** A LayoutHost whose automatic layout is switched by the mode it is made with: 0 is off. */
abstract class ConfigurableLayoutHost extends LayoutHost {
  ConfigurableLayoutHost(byte mode) {
    if (mode == 0) setLayoutSettings(null);
  }
}
