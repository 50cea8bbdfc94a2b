/*
 * Rendering hint key accepting null or any instance of one class, printed by a given name.
 */
package app.dnd;

import java.awt.RenderingHints;

class TypedRenderingKey extends RenderingHints.Key {
    /** @see #isCompatibleValue */
    private final Class valueType;
    /** @see #toString */
    private final String name;

    TypedRenderingKey(int theKeyInt, Class newValueType, String newName) {
        // Constructing a second key of this class with the same int throws, since each Key
        // subclass keeps its ints unique.
        super(theKeyInt);
        this.valueType = newValueType;
        this.name = newName;
    }

    public boolean isCompatibleValue(Object anObj) {
        return anObj == null || valueType.isInstance(anObj);
    }

    public String toString() {
        return name;
    }
}
