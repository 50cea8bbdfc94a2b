/*
 * Accepts or rejects graph objects by reading one state for each object kind (marked, selected,
 * shown or visible) and testing it against that kind's bitmask. WHEN_TRUE accepts objects in that
 * state and WHEN_FALSE accepts objects not in it. Node realizers, realizer holders and interface
 * ports all use the port mask. Objects of any other type are rejected.
 */
package app.dnd;

/**
 * app.util.ObjectFilter implementation that selectively
 * accepts domain objects based on per-type flags.
 */
public class FlagFilter implements app.util.ObjectFilter {
  /**
   * With every bit set, -1 passes both the WHEN_TRUE and WHEN_FALSE tests, so that kind is
   * accepted in either state. A mask of 0 rejects the kind in both states.
   */
  public static final int ALWAYS = -1;
  public static final int WHEN_TRUE = 1;
  public static final int WHEN_FALSE = 2;

  final Graph2D owner;
  int nodeFlags;
  int edgeFlags;
  int portFlags;
  int labelFlags;

  /**
   * By default each kind is accepted only when in its true state.
   */
  public FlagFilter(Graph2D owner) {
    this(owner, WHEN_TRUE, WHEN_TRUE, WHEN_TRUE, WHEN_TRUE);
  }

  public FlagFilter(
      Graph2D owner,
      int nodeFlags,
      int edgeFlags,
      int portFlags,
      int labelFlags) {
    this.owner = owner;
    this.nodeFlags = nodeFlags;
    this.edgeFlags = edgeFlags;
    this.portFlags = portFlags;
    this.labelFlags = labelFlags;
  }

  public int getNodeFlags() {
    return nodeFlags;
  }

  public void setNodeFlags(int param) {
    nodeFlags = param;
  }

  public int getEdgeFlags() {
    return edgeFlags;
  }

  public void setEdgeFlags(int param) {
    edgeFlags = param;
  }

  public int getPortFlags() {
    return portFlags;
  }

  public void setPortFlags(int param) {
    portFlags = param;
  }

  public int getLabelFlags() {
    return labelFlags;
  }

  public void setLabelFlags(int param) {
    labelFlags = param;
  }

  public boolean accepts(Object candidate) {
    // The first instanceof that matches decides the result, so realizers and nodes are tested
    // before the element types.
    if (candidate instanceof app.graph.NodeRealizer)
      if (owner.viewOf((app.graph.NodeRealizer) candidate).isMarked())
        return (portFlags & WHEN_TRUE) != 0;
      else
        return (portFlags & WHEN_FALSE) != 0;
    else if (candidate instanceof app.graph.Node)
      if (owner.geometryOf((app.graph.Node) candidate).isSelected())
        return (nodeFlags & WHEN_TRUE) != 0;
      else
        return (nodeFlags & WHEN_FALSE) != 0;
    else if (candidate instanceof LabelElement) {
      LabelElement label =
          (LabelElement) candidate;
      // A label counts as shown only if it is shown and its owner is absent or displayed; for
      // example, a shown label on a hidden owner falls under WHEN_FALSE.
      if (label.isShown() && (label.getOwnerElement() == null || label.getOwnerElement().isDisplayed()))
        return (labelFlags & WHEN_TRUE) != 0;
      else
        return (labelFlags & WHEN_FALSE) != 0;
    } else if (candidate instanceof RealizerHolder) {
      // A holder is judged by its node realizer's view mark, under the port mask.
      if (owner.viewOf(((RealizerHolder) candidate).getNodeRealizer()).isMarked())
        return (portFlags & WHEN_TRUE) != 0;
      else
        return (portFlags & WHEN_FALSE) != 0;
    } else if (candidate instanceof InterfacePort) {
      if (((InterfacePort) candidate).getOwnerView().isMarked())
        return (portFlags & WHEN_TRUE) != 0;
      else
        return (portFlags & WHEN_FALSE) != 0;
    } else if (candidate instanceof EdgeElement) {
      if (((EdgeElement) candidate).isVisible())
        return (edgeFlags & WHEN_TRUE) != 0;
      else
        return (edgeFlags & WHEN_FALSE) != 0;
    } else if (candidate instanceof NodeElement) {
      if (((NodeElement) candidate).getGeometry().isSelected())
        return (nodeFlags & WHEN_TRUE) != 0;
      else
        return (nodeFlags & WHEN_FALSE) != 0;
    } else
      return false;
  }
}
