/*
 * Holds one graph Node set by the private constructor and exposes it only through the static
 * getValue.
 */
package app.navigation;

import app.graph.Node;

class ValueHolder {
    private final Node value;

    private ValueHolder(Node value) {
        this.value = value;
    }

    static Node getValue(ValueHolder holder) {
        return holder.value;
    }
}
