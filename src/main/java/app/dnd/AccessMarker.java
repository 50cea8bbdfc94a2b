package app.dnd;

/** Marks the package door to NodeRealizerRegistry's constructor. */
final class AccessMarker {
  private AccessMarker() {}
}
