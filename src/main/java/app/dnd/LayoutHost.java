/*
 * Base for objects that run an automatic layout on a graph and push the results to its view items.
 * performLayout wraps node layout and the optional full layout in one update bracket on the graph,
 * then refreshes items after the bracket closes. Subclasses supply the graphs, the node layout and
 * the coordinate conversions.
 */
package app.dnd;

public abstract class LayoutHost
{
  private h.layout.Layouter _layoutSettings;

  protected LayoutHost()
  {
    // Default settings are created at construction; setLayoutSettings may replace them, and null
    // disables the full layout step.
    _layoutSettings = createDefaultSettings();
  }

  public abstract Graph2D getGraph();

  public abstract Graph2D getWorkingGraph();

  public h.layout.Layouter getLayoutSettings()
  {
    return _layoutSettings;
  }

  public void setLayoutSettings(h.layout.Layouter settings)
  {
    _layoutSettings = settings;
  }

  protected h.layout.Layouter createDefaultSettings()
  {
    h.layout.presets.DefaultLayouter layouter = new h.layout.presets.DefaultLayouter();
    layouter.setRouteEdges(true);
    layouter.setMinimumDistance(5.0D);
    layouter.setKeepGroups(true);
    layouter.setRespectLabels(true);
    return layouter;
  }

  public void performLayout()
  {
    Graph2D g = getGraph();

    // endUpdate sits in finally so an exception during layout still closes the update bracket.
    g.beginUpdate();
    try {
      finishLayout(g);

      layoutNodes();

      layoutIfNeeded();
    } finally {
      g.endUpdate();
    }

    // Items are updated only after endUpdate, once all layout changes are in place.
    updateItems();
  }

  protected void layoutIfNeeded()
  {
    h.layout.Layouter settings = getLayoutSettings();
    if (settings != null) {
      Graph2D g = getGraph();
      if (!g.isEmpty()) {
        runLayoutWith(g, settings);
      }
    }
  }

  void runLayoutWith(Graph2D g, h.layout.Layouter settings)
  {
    LayoutExecutor layouter = new LayoutExecutor();
    layouter.setUndoable(true);
    layouter.doLayout(g, new h.layout.GuardedLayouter(settings));
  }

  protected void updateItems()
  {
    boolean breakLoops = Geometry.breakLoops;
    for (h.graph.Cursor it = getGraph().items(); it.isValid(); it.advance()) {
      ViewItem item = (ViewItem)it.current();
      if ((item instanceof EditorView)) {
        EditorView view = (EditorView)item;
        // Editor views apply their pending changes before being updated.
        view.applyPending();
      }
      item.update();
      if (breakLoops)
        break;
    }
  }

  protected abstract void layoutNodes();

  public abstract h.graph.Node toLocalPoint(h.graph.Node point);

  public abstract h.graph.Node toGlobalPoint(h.graph.Node point);

  public abstract h.graph.NodeRealizer toGlobalBounds(h.graph.NodeRealizer bounds);

  public abstract h.graph.NodeRealizer toLocalBounds(h.graph.NodeRealizer bounds);

  void finishLayout(Graph2D g)
  {
    g.refresh();
  }
}
