package app.dnd;

/** Service key classes of LayoutServices, loaded by name on first use. */
final class ClassLiterals {
  static Class rwClass, oiClass, elClass, kIClass, kkClass;

  static Class forName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
