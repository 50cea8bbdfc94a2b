/*
 * Keeps an OverviewModel in step with the view's graph: a "Graph2D" property change detaches the
 * old graph, attaches the new one and refreshes; other properties are ignored.
 */
package app.dnd;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GraphChangeListener implements PropertyChangeListener {
    private final OverviewModel model;

    GraphChangeListener(final OverviewModel model) {
        super();
        this.model = model;
    }

    public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
        if ("Graph2D".equals(propertyChangeEvent.getPropertyName())) {
            final Graph2D oldGraph = (Graph2D) propertyChangeEvent.getOldValue();
            final Graph2D newGraph = (Graph2D) propertyChangeEvent.getNewValue();
            // A null old value skips the detach, while the new value is attached without a check.
            if (oldGraph != null) {
                this.model.detach(oldGraph);
            }
            this.model.attach(newGraph);
            this.model.refresh();
        }
    }
}
