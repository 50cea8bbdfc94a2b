/*
 * Layout stage that runs the core layout and then moves edge end points to positions given by the
 * labels linked to those edges. A data provider maps layout edges to label nodes in a separate
 * label graph. A scratch owner framed like the end node turns a label parameter into a point.
 * Selection mode moves selected ends edge by edge; otherwise edges sharing a label get one common
 * end point.
 */
package app.dnd;

import java.util.HashMap;
import java.util.Iterator;

final class EdgeLabelLayouter extends h.layout.AbstractLayoutStage
{
  private final EdgeLabelSupport support;

  EdgeLabelLayouter(EdgeLabelSupport support)
  {
    this.support = support;
  }

  public boolean canLayout(h.layout.LayoutGraph context)
  {
    return canLayoutCore(context);
  }

  public void doLayout(h.layout.LayoutGraph context)
  {
    // Core layout runs first so node boxes and edge points exist before end points are moved.
    doLayoutCore(context);

    // Selection mode uses the per-edge pass and returns before the shared-position pass.
    if (support.isSelectionMode()) {
      placeNodeLabels(context);
      if (!Geometry.breakLoops)
        return;
    }
    placeLabelsAlongEdges(context);
  }

  private void placeNodeLabels(h.layout.LayoutGraph context) {
    boolean breakLoops = Geometry.breakLoops;
    h.graph.DataProvider labelMap = context.getDataProvider(EdgeLabelSupport.LABEL_MAP_KEY);

    // Consulted through isSelected to decide whether an edge's source or target end may be moved.
    h.graph.DataProvider sourceSelection = context.getDataProvider(h.layout.LabelKeys.SOURCE_SELECTION);

    h.graph.DataProvider targetSelection = context.getDataProvider(h.layout.LabelKeys.TARGET_SELECTION);

    // Needs a label map and at least one node, since the first node's entry leads to the label
    // graph.
    if ((labelMap != null) && 
      (context.nodeCount() > 0)) {
      Graph2D labelGraph = (Graph2D)((h.graph.NodeRealizer)labelMap.get(context.firstNode())).getGraph();

      // Scratch owner whose first label is used only to turn a parameter into a point.
      DummyLabelOwner owner = new DummyLabelOwner(EdgeLabelSupport.ownerTemplate());

      LayoutLabel labeledItemNodeLabel = owner.getLabel(0);

      h.graph.EdgeCursor it = context.edges();
      while (it.isValid()) {
        h.graph.NodeRealizer labeledItem = it.edge();

        h.graph.NodeRealizer labelNode = (h.graph.NodeRealizer)labelMap.get(labeledItem);

        // Looked up with true for the source end here and false for the target end below.
        LayoutLabel labelCreator = LayoutLabel.find(labelGraph, labelNode, true);

        if ((labelCreator != null) && (EdgeLabelSupport.isSelected(sourceSelection, labeledItem))) {
          h.layout.Dimension2 labeledItemBounds = context.getLayout(labeledItem.source());

          // Frames the scratch owner like the source node, e.g. a box at (10, 20) sized 30 by 40,
          // so the parameter resolves against that node.
          owner.setFrame(labeledItemBounds.getX(), labeledItemBounds.getY(), labeledItemBounds.getWidth(), labeledItemBounds.getHeight());

          // Applying the found label's parameter to the scratch label yields the point that label
          // describes on this node.
          labeledItemNodeLabel.setParameter(labelCreator.getParameter());
          h.geom.Offset position = LayoutLabel.locationOf(labeledItemNodeLabel);

          h.layout.EdgeLayout layoutInfo = context.getEdgeLayout(labeledItem);
          if (!position.equals(layoutInfo.getSourcePoint()))
            layoutInfo.setSourcePoint(position);
        }
        labelCreator = LayoutLabel.find(labelGraph, labelNode, false);

        // Same steps for the target end, using the target node's box and the target selection.
        if ((labelCreator != null) && (EdgeLabelSupport.isSelected(targetSelection, labeledItem))) {
          h.layout.Dimension2 labeledItemBounds = context.getLayout(labeledItem.target());

          owner.setFrame(labeledItemBounds.getX(), labeledItemBounds.getY(), labeledItemBounds.getWidth(), labeledItemBounds.getHeight());

          labeledItemNodeLabel.setParameter(labelCreator.getParameter());
          h.geom.Offset position = LayoutLabel.locationOf(labeledItemNodeLabel);

          h.layout.EdgeLayout layoutInfo = context.getEdgeLayout(labeledItem);
          if (!position.equals(layoutInfo.getTargetPoint()))
            layoutInfo.setTargetPoint(position);
        }
        it.advance();
        if (breakLoops)
          break;
      }
    }
  }
  private void placeLabelsAlongEdges(h.layout.LayoutGraph context) {
    boolean breakLoops = Geometry.breakLoops;
    h.graph.DataProvider labelMap = context.getDataProvider(EdgeLabelSupport.LABEL_MAP_KEY);

    if ((labelMap != null) && 
      (context.nodeCount() > 0)) {
      Graph2D labelGraph = (Graph2D)((h.graph.NodeRealizer)labelMap.get(context.firstNode())).getGraph();

      DummyLabelOwner owner = new DummyLabelOwner(EdgeLabelSupport.ownerTemplate());

      LayoutLabel edgeLabelWithOffsetRef = owner.getLabel(0);

      // edges that share a label get one common position
      HashMap referenceToOffsets = new HashMap();

      h.graph.EdgeCursor it = context.edges();
      while (it.isValid()) {
        h.graph.NodeRealizer labeledItem = it.edge();

        h.graph.NodeRealizer labelNode = (h.graph.NodeRealizer)labelMap.get(labeledItem);

        LayoutLabel labelCreator = LayoutLabel.find(labelGraph, labelNode, true);
        if (breakLoops)
          return;
        if (labelCreator != null) {
          // Groups are keyed by the label found, so ends of different edges that resolve to the
          // same label share one group.
          OffsetGroup edgeLabelWithOffset = (OffsetGroup)referenceToOffsets.get(labelCreator);

          if (edgeLabelWithOffset == null) {
            edgeLabelWithOffset = new OffsetGroup();
            referenceToOffsets.put(labelCreator, edgeLabelWithOffset);
          }

          // Computes a position when the group has none, or when it is only tentative and this
          // edge is not a self-loop.
          if ((edgeLabelWithOffset.isUnset()) || ((edgeLabelWithOffset.isTentative()) && (!labeledItem.isSelfLoop())))
          {
            h.layout.Dimension2 labeledItemBounds = context.getLayout(labeledItem.source());

            owner.setFrame(labeledItemBounds.getX(), labeledItemBounds.getY(), labeledItemBounds.getWidth(), labeledItemBounds.getHeight());

            // The label model turns the edge's absolute source point into a parameter against the
            // source node's box; that parameter's location becomes the group's position.
            edgeLabelWithOffsetRef.setParameter(labelCreator.getParameter().getModel().createParameter(owner, context.sourcePointAbs(labeledItem)));

            edgeLabelWithOffset.setPosition(LayoutLabel.locationOf(edgeLabelWithOffsetRef));
          }
          // Recorded even when no position was computed, so the edge still gets the group's
          // position later.
          edgeLabelWithOffset.addSourceEdge(labeledItem);
        }
        labelCreator = LayoutLabel.find(labelGraph, labelNode, false);

        if (labelCreator != null) {
          OffsetGroup edgeLabelWithOffset = (OffsetGroup)referenceToOffsets.get(labelCreator);

          if (edgeLabelWithOffset == null) {
            edgeLabelWithOffset = new OffsetGroup();
            referenceToOffsets.put(labelCreator, edgeLabelWithOffset);
          }

          if ((edgeLabelWithOffset.isUnset()) || ((edgeLabelWithOffset.isTentative()) && (!labeledItem.isSelfLoop())))
          {
            h.layout.Dimension2 labeledItemBounds = context.getLayout(labeledItem.target());

            owner.setFrame(labeledItemBounds.getX(), labeledItemBounds.getY(), labeledItemBounds.getWidth(), labeledItemBounds.getHeight());

            // Mirrors the source side with the target node's box and absolute target point.
            edgeLabelWithOffsetRef.setParameter(labelCreator.getParameter().getModel().createParameter(owner, context.targetPointAbs(labeledItem)));

            edgeLabelWithOffset.setPosition(LayoutLabel.locationOf(edgeLabelWithOffsetRef));
          }
          edgeLabelWithOffset.addTargetEdge(labeledItem);
        }
        it.advance();
        if (breakLoops) break;
      }
      // Writes the common position into stored edges: target points for target entries, source
      // points for source entries.
      Iterator entries = referenceToOffsets.values().iterator();
      while (entries.hasNext()) {
        OffsetGroup sourceOffset = (OffsetGroup)entries.next();
        Iterator edges = sourceOffset.targetEdges();
        while (edges.hasNext()) {
          h.graph.NodeRealizer labeledItem = (h.graph.NodeRealizer)edges.next();

          context.getEdgeLayout(labeledItem).setTargetPoint(sourceOffset.getPosition());

          if (breakLoops) break;
        }
        edges = sourceOffset.sourceEdges();
        while (edges.hasNext()) {
          h.graph.NodeRealizer labeledItem = (h.graph.NodeRealizer)edges.next();

          context.getEdgeLayout(labeledItem).setSourcePoint(sourceOffset.getPosition());

          if (breakLoops)
            return;
        }
      }
    }
  }
}
