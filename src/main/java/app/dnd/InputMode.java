package app.dnd;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Base of the input modes: a mouse listener bound to one view. Active, it listens to the view's
 * canvas; left-button presses, drags and releases also arrive in world coordinates.
 */
public class InputMode extends MouseInputAdapter {
  protected EditorView view;
  /** Whether a press takes the keyboard focus to the canvas. */
  private boolean modeFlag = true;
  private boolean active;

  public void setActiveView(EditorView view) { this.view = view; }

  public boolean isActive() { return active; }

  /** Starts or stops listening to the view's canvas. */
  public void activate(boolean b) {
    if (b == active) return;
    active = b;
    if (b) {
      view.getCanvasComponent().addMouseListener(this);
      view.getCanvasComponent().addMouseMotionListener(this);
      view.getCanvasComponent().addMouseWheelListener(this);
    } else {
      view.getCanvasComponent().removeMouseListener(this);
      view.getCanvasComponent().removeMouseMotionListener(this);
      view.getCanvasComponent().removeMouseWheelListener(this);
    }
  }

  /** The name is not used by anything here. */
  public void setModeName(String modeName) { }

  public void setModeFlag(boolean b) { modeFlag = b; }

  public double toWorldX(int x) { return view.toWorldX(x); }

  public double toWorldY(int y) { return view.toWorldY(y); }

  public void mousePressed(MouseEvent e) {
    if (modeFlag) view.getCanvasComponent().requestFocusInWindow();
    if (SwingUtilities.isLeftMouseButton(e)) mousePressedLeft(toWorldX(e.getX()), toWorldY(e.getY()));
  }

  public void mouseDragged(MouseEvent e) {
    if (SwingUtilities.isLeftMouseButton(e)) mouseDraggedLeft(toWorldX(e.getX()), toWorldY(e.getY()));
  }

  public void mouseReleased(MouseEvent e) {
    if (SwingUtilities.isLeftMouseButton(e)) mouseReleasedLeft(toWorldX(e.getX()), toWorldY(e.getY()));
  }

  public void mousePressedLeft(double x, double y) { }

  public void mouseDraggedLeft(double x, double y) { }

  public void mouseReleasedLeft(double x, double y) { }
}
