package app.dnd;

/** Where a label sits, in the terms of its model. */
public interface LabelParameter {
  LabelModel getModel();
}
