/*
 * Empty class with no members; it carries no state or behaviour.
 */
package app.dnd;

class Marker2 {}
