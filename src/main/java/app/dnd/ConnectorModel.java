package app.dnd;

/** Key type of a ClassRegistry config slot; told when its config is applied to an edge realizer. */
public interface ConnectorModel {
  void onApply(ClassRegistry registry);
}
