package app.dnd;

/** The node realizer as a view of its node (see Geometry); the realizer Graph2D gives by default. */
public class Graph2DView extends ShapeItem {
  public static boolean fallThrough, branchFlag, altBranch, LOOP_GUARD;
}
