/*
 * Contract for linking modes: mode choice, link check and action, and node selection.
 */
package app.dnd;

interface LinkHandler {
  public void setMode(int mode);

  public boolean accepts(int mode);

  public void onLink(app.graph.Node src, app.graph.NodeRealizer sn, app.graph.Node tgt, int mode);

  public boolean canLink(app.graph.Node src, app.graph.NodeRealizer sn, app.graph.Node tgt, int mode);

  public void onSelect(app.graph.Node n);
}
