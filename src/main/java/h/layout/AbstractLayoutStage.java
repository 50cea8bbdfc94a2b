package h.layout;

/** A layouter that wraps a core layouter and adds work before or after it. */
public abstract class AbstractLayoutStage implements Layouter {
  private Layouter core;

  protected AbstractLayoutStage() {}

  protected AbstractLayoutStage(Layouter core) { this.core = core; }

  public void setCoreLayouter(Layouter core) { this.core = core; }

  protected boolean canLayoutCore(LayoutGraph graph) { return core.canLayout(graph); }

  protected void doLayoutCore(LayoutGraph graph) { core.doLayout(graph); }
}
