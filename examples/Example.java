/*
 * Builds a four-node graph on the Swing event thread, shows it in an editor view inside a window,
 * and turns on area zoom for that view. The edge support is installed first, so every edge created
 * later gets the framed, diamond-tipped realizer.
 */
import app.dnd.AreaZoomMode;
import app.dnd.Arrow;
import app.dnd.ClassRegistry;
import app.dnd.DefaultEdgeSupport;
import app.dnd.EdgeView;
import app.dnd.EditorView;
import app.dnd.FramedEdgePainter;
import app.dnd.Graph2D;
import h.graph.Node;
import java.awt.Color;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Opens a window with a small graph in an editor view; drag a box in it to zoom to that area. */
public class Example {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      Graph2D graph = new Graph2D();
      // Each new edge gets a ClassRegistry realizer: framed painter, diamond target arrow, and a
      // blue fill colour stored as client data.
      graph.installEdgeSupport(new DefaultEdgeSupport() {
        public EdgeView createRealizer() {
          ClassRegistry edge = new ClassRegistry();
          edge.setPainter(new FramedEdgePainter());
          edge.setTargetArrow(Arrow.DIAMOND);
          edge.setClientData(FramedEdgePainter.FILL_COLOR_KEY, new Color(0x6699FF));
          return edge;
        }
      });
      Node[] nodes = new Node[4];
      for (int i = 0; i < nodes.length; i++) {
        nodes[i] = graph.createNode();
        graph.getRealizer(nodes[i]).setSize(60, 30);
        // Lays the nodes out on a two-by-two grid (column i % 2, row i / 2), so node 3 sits at
        // (200, 160).
        graph.getRealizer(nodes[i]).setLocation(40 + 160 * (i % 2), 40 + 120 * (i / 2));
      }
      // Joins the four nodes into a square: 0 to 1 and 0 to 2, then 1 to 3 and 2 to 3.
      int[][] pairs = {{0, 1}, {0, 2}, {1, 3}, {2, 3}};
      for (int[] p : pairs) {
        graph.createEdge(nodes[p[0]], nodes[p[1]]);
      }

      EditorView view = new EditorView(graph);
      AreaZoomMode zoom = new AreaZoomMode();
      zoom.setActiveView(view);
      zoom.activate(true);

      JFrame frame = new JFrame("Example");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(view);
      frame.setSize(400, 320);
      frame.setVisible(true);
      // Sets the zoom to the smaller of canvas width / 320 and height / 240, centred on (160,
      // 120).
      view.zoomToArea(0, 0, 320, 240);
      System.out.println("Built a graph of " + graph.nodeCount() + " nodes and " + pairs.length
          + " framed edges in an editor view with the area zoom mode active.");
    });
  }
}
