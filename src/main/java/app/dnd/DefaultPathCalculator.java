package app.dnd;

/** The PathCalculator of the default routing config. */
public class DefaultPathCalculator implements PathCalculator {
}
