package app.navigation;

/** A hook type of AbstractController; the controller calls none of its members. */
public interface ControllerEvent {
}
