package app.dnd;

/** Something that stands for a node, through its realizer. */
public interface NodeElement {
  Geometry getGeometry();
}
