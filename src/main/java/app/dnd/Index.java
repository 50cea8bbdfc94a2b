/*
 * Holds one immutable int, set once at construction.
 */
package app.dnd;

final class Index {
  final int value;
  Index(int newValue) { value = newValue; }
}
