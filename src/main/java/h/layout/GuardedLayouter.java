package h.layout;

/** Runs its core layouter only on a graph the core can lay out. */
public class GuardedLayouter extends AbstractLayoutStage {
  public GuardedLayouter(Layouter core) { super(core); }

  public boolean canLayout(LayoutGraph graph) { return canLayoutCore(graph); }

  public void doLayout(LayoutGraph graph) {
    if (canLayoutCore(graph)) doLayoutCore(graph);
  }
}
