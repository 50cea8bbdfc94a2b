/*
 * Only the name is fixed when built; every slot field stays null until package code assigns it,
 * one value per slot type.
 */
package app.dnd;

/** The slots of one named GenericNodeRealizer configuration. */
final class RealizerConfig {
  final String name;
  ItemPainter itemPainter;
  XR xr;
  Xq byteFunction;
  u8 u8;
  X6 x6;
  u3 u3;
  u1 u1;
  RJ rj;
  Rw rw;
  EdgeHandler edgeHandler;
  PointLocator pointLocator;
  h.O.O.D d;
  RT rt;
  NodeVisitor nodeVisitor;
  ok ok;
  IF ifType;
  XC xc;

  RealizerConfig(String name) { this.name = name; }
}
