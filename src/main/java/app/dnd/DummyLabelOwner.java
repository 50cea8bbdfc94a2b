package app.dnd;

/** A free-standing label owner: a frame carrying copies of template labels. */
final class DummyLabelOwner extends Geometry {
  private final LayoutLabel[] labels;

  DummyLabelOwner(LayoutLabel... templates) {
    labels = new LayoutLabel[templates.length];
    for (int i = 0; i < labels.length; i++) labels[i] = new LayoutLabel(this, templates[i].getParameter());
  }

  LayoutLabel getLabel(int i) { return labels[i]; }

  void setFrame(double x, double y, double width, double height) {
    setLocation(x, y);
    setSize(width, height);
  }
}
