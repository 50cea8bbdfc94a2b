package app.dnd;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** A panel around a view; with client property "Overview.AllowKeyboardNavigation" TRUE, keys move it. */
public class OverviewPanel extends JPanel {
  final EditorView view;

  public OverviewPanel(EditorView view) {
    super(new BorderLayout());
    this.view = view;
    add(view);
    setFocusable(true);
    addKeyListener(new OverviewKeyListener(this));
  }

  /** Moves the view's centre to (x, y) over the given seconds. */
  public void panTo(double x, double y, double seconds) { view.moveTo(view.getZoom(), x, y, seconds); }
}
