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

  /** Moves the view's centre to (x, y), at once (the seconds are not used). */
  public void panTo(double x, double y, double seconds) {
    view.setCenter(x, y);
    view.updateView();
  }
}
