package app.dnd;

/** The edge realizer Graph2D gives by default (see ViewState). */
public class EdgeView extends ViewState {
}
