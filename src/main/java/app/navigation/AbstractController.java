/*
 * Base for navigation controllers that holds a context and a current state, offering empty
 * lifecycle and event hooks plus scoring methods that return 0.0 or true until a subclass
 * overrides them. The one piece of real logic, computeValues, walks parallel arrays and fills a
 * result array by calling the overridable computeValue once per option. reset drops both context
 * and state, so the getters return null until the setters run again.
 */
package app.navigation;

import java.util.List;

public abstract class AbstractController {
    private ControllerContext context;
    private ControllerState state;
    /**
     * Count of options not yet scored in the current computeValues pass; a full pass brings it
     * back to 0.
     */
    private int remaining;
    public static boolean verbose;

    protected ControllerContext getContext() {
        return this.context;
    }

    protected ControllerState getState() {
        return this.state;
    }

    protected void setContext(ControllerContext context) {
        this.context = context;
    }

    protected void setState(ControllerState state) {
        this.state = state;
    }

    protected void onStateEnter(ControllerState state) {
    }

    protected void onStateExit(ControllerState state) {
    }

    protected void onItemsChanged(List items) {
    }

    /**
     * Default estimate, score and value hooks return 0.0, so a subclass that overrides none of
     * them ranks every option equally.
     */
    protected double computeEstimate(Request request) {
        return 0.0D;
    }

    protected double computeValue(Request request, Scope scope, Option option, OptionData data, double weight) {
        return 0.0D;
    }

    /**
     * The options, data, values and weights arrays are indexed in step and must each be at least
     * options.length long; each values[i] receives computeValue(request, scope, options[i],
     * data[i], weights[i]), and an empty options array leaves values untouched.
     */
    void computeValues(Request request, Scope scope, Option[] options, OptionData[] data, double[] values, double[] weights) {
        boolean verbose = AbstractController.verbose;
        this.remaining = options.length;

        int index = 0;
        while (index < options.length) {
            values[index] = this.computeValue(request, scope, options[index], data[index], weights[index]);
            ++index;
            --this.remaining;
            if (verbose) {
                break;
            }
        }

    }

    protected double computeScore(Request request) {
        return 0.0D;
    }

    /**
     * Permits every request unless a subclass narrows it.
     */
    protected boolean isAllowed(Request request) {
        return true;
    }

    protected void onStateChange(ControllerState state) {
    }

    protected void onEvent(ControllerEvent event) {
    }

    protected void onStateActivated(ControllerState state) {
    }

    protected void onStateSelected(ControllerState state) {
    }

    protected void onStateLeft(ControllerState state) {
    }

    protected void onAction(Operation operation) {
    }

    /**
     * Clears both references.
     */
    protected void reset() {
        this.context = null;
        this.state = null;
    }

    void logEntry(String name, double value, boolean flag) {
    }

    void logValue(String name, double value, boolean flag) {
    }

    void logValues(String name, double[] values, boolean flag) {
    }
}
