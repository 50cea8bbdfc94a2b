/*
 * Keeps named realizer configurations, each built from a map keyed by type Class, and hands them
 * to generic node realizers. register turns a caller's map into a RealizerConfig by pulling one
 * value per known type, lookup returns the component stored for a type, and setConfig or
 * applyConfig swap a realizer's configuration and then refresh it. A refresh lets the config's
 * NodeVisitor run before the realizer is updated and its bounds recomputed. Each type check loads
 * its Class on first need and caches it in a static field of GenericNodeRealizer.
 */
package app.dnd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerRegistry {
    /**
     * Config named "DEFAULT"; none of this class's methods put it in configs, so lookup, getConfig
     * and getConfigNames do not reach it by name.
     */
    private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
    /**
     * Maps configuration names to RealizerConfig objects; registering the same name again replaces
     * the earlier entry.
     */
    Map configs = new HashMap();
    /**
     * Read-only live view of the map's keys, made once in the constructor, so later additions and
     * removals show through it.
     */
    Set configNames;

    private NodeRealizerRegistry() {
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Gives callers an empty HashMap to fill with components keyed by their Class before passing
     * it to register.
     */
    public Map createMap() { return new HashMap(); }

    /**
     * The components are read out of the map at once, so later changes to the map's entries do not
     * alter the registered config; a null map fails with NullPointerException inside createConfig.
     */
    public void register(String configName, Map configuration) {
        RealizerConfig realizerConfig = createConfig(configName, configuration);
        configs.put(configName, realizerConfig);
    }

    /**
     * Compares the requested Class by identity against each known type in turn and returns the
     * matching component, which is null if the registered map had no entry for it. An unknown name
     * also gives null. Example: after registering "box" with a map holding a visitor under the
     * app.dnd.NodeVisitor Class, lookup("box", that Class) passes the first thirteen checks and
     * returns the visitor.
     */
    public Object lookup(String configName, Class lookupType) {
        RealizerConfig realizerConfig = (RealizerConfig) configs.get(configName);
        if (realizerConfig == null) return null;

        // The same load-once-and-cache test repeats for every type below; checks after a match are
        // skipped, so their Classes stay unloaded until a later call reaches them.
        if (
            GenericNodeRealizer.itemPainterClass == null ?
            lookupType == (GenericNodeRealizer.itemPainterClass = GenericNodeRealizer.loadClass("app.dnd.ItemPainter")) :
            lookupType == GenericNodeRealizer.itemPainterClass
           ) return realizerConfig.itemPainter;

        if (
            GenericNodeRealizer.xrClass == null ?
            lookupType == (GenericNodeRealizer.xrClass = GenericNodeRealizer.loadClass("app.dnd.XR")) :
            lookupType == GenericNodeRealizer.xrClass
           ) return realizerConfig.xr;

        if (
            GenericNodeRealizer.byteFunctionClass == null ?
            lookupType == (GenericNodeRealizer.byteFunctionClass = GenericNodeRealizer.loadClass("app.dnd.Xq")) :
            lookupType == GenericNodeRealizer.byteFunctionClass
           ) return realizerConfig.byteFunction;

        if (
            GenericNodeRealizer.u8Class == null ?
            lookupType == (GenericNodeRealizer.u8Class = GenericNodeRealizer.loadClass("app.dnd.u8")) :
            lookupType == GenericNodeRealizer.u8Class
           ) return realizerConfig.u8;

        if (
            GenericNodeRealizer.x6Class == null ?
            lookupType == (GenericNodeRealizer.x6Class = GenericNodeRealizer.loadClass("app.dnd.X6")) :
            lookupType == GenericNodeRealizer.x6Class
           ) return realizerConfig.x6;

        if (
            GenericNodeRealizer.u3Class == null ?
            lookupType == (GenericNodeRealizer.u3Class = GenericNodeRealizer.loadClass("app.dnd.u3")) :
            lookupType == GenericNodeRealizer.u3Class
           ) return realizerConfig.u3;

        if (
            GenericNodeRealizer.u1Class == null ?
            lookupType == (GenericNodeRealizer.u1Class = GenericNodeRealizer.loadClass("app.dnd.u1")) :
            lookupType == GenericNodeRealizer.u1Class
           ) return realizerConfig.u1;

        if (
            GenericNodeRealizer.rjClass == null ?
            lookupType == (GenericNodeRealizer.rjClass = GenericNodeRealizer.loadClass("app.dnd.RJ")) :
            lookupType == GenericNodeRealizer.rjClass
           ) return realizerConfig.rj;

        if (
            GenericNodeRealizer.rwClass == null ?
            lookupType == (GenericNodeRealizer.rwClass = GenericNodeRealizer.loadClass("app.dnd.Rw")) :
            lookupType == GenericNodeRealizer.rwClass
           ) return realizerConfig.rw;

        if (
            GenericNodeRealizer.edgeHandlerClass == null ?
            lookupType == (GenericNodeRealizer.edgeHandlerClass = GenericNodeRealizer.loadClass("app.dnd.EdgeHandler")) :
            lookupType == GenericNodeRealizer.edgeHandlerClass
           ) return realizerConfig.edgeHandler;

        if (
            GenericNodeRealizer.pointLocatorClass == null ?
            lookupType == (GenericNodeRealizer.pointLocatorClass = GenericNodeRealizer.loadClass("app.dnd.PointLocator")) :
            lookupType == GenericNodeRealizer.pointLocatorClass
           ) return realizerConfig.pointLocator;

        if (
            GenericNodeRealizer.dClass == null ?
            lookupType == (GenericNodeRealizer.dClass = GenericNodeRealizer.loadClass("h.O.O.D")) :
            lookupType == GenericNodeRealizer.dClass
           ) return realizerConfig.d;

        if (
            GenericNodeRealizer.rtClass == null ?
            lookupType == (GenericNodeRealizer.rtClass = GenericNodeRealizer.loadClass("app.dnd.RT")) :
            lookupType == GenericNodeRealizer.rtClass
           ) return realizerConfig.rt;

        if (
            GenericNodeRealizer.nodeVisitorClass == null ?
            lookupType == (GenericNodeRealizer.nodeVisitorClass = GenericNodeRealizer.loadClass("app.dnd.NodeVisitor")) :
            lookupType == GenericNodeRealizer.nodeVisitorClass
           ) return realizerConfig.nodeVisitor;

        if (
            GenericNodeRealizer.okClass == null ?
            lookupType == (GenericNodeRealizer.okClass = GenericNodeRealizer.loadClass("app.dnd.ok")) :
            lookupType == GenericNodeRealizer.okClass
           ) return realizerConfig.ok;

        if (
            GenericNodeRealizer.ifClass == null ?
            lookupType == (GenericNodeRealizer.ifClass = GenericNodeRealizer.loadClass("app.dnd.IF")) :
            lookupType == GenericNodeRealizer.ifClass
           ) return realizerConfig.ifType;

        if (
            GenericNodeRealizer.xcClass == null ?
            lookupType == (GenericNodeRealizer.xcClass = GenericNodeRealizer.loadClass("app.dnd.XC")) :
            lookupType == GenericNodeRealizer.xcClass
           ) return realizerConfig.xc;

        // A type outside the listed ones yields null rather than throwing, unlike the missing-name
        // error in getConfig.
        return null;
    }

    RealizerConfig getDefaultConfig() { return defaultConfig; }

    /**
     * Strict counterpart to lookup: getConfig("foo") with no such entry throws
     * IllegalArgumentException whose message ends with "foo" in quotes.
     */
    RealizerConfig getConfig(String configName) {
        RealizerConfig realizerConfig = (RealizerConfig) configs.get(configName);
        if (realizerConfig == null) throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
        return realizerConfig;
    }

    /**
     * Resolves the name first, so an unknown name throws before the realizer is touched; the
     * refresh is skipped when the realizer already holds that very config object, compared by
     * identity.
     */
    public void setConfig(GenericNodeRealizer genericNodeRealizer, String configName) {
        RealizerConfig realizerConfig = getConfig(configName);
        if (genericNodeRealizer.config != realizerConfig) {
            genericNodeRealizer.config = realizerConfig;
            refresh(genericNodeRealizer);
        }
    }

    /**
     * Callers cannot add or remove names through the returned set, yet it reflects later register
     * and removeConfig calls.
     */
    public Set getConfigNames() { return configNames; }

    /**
     * Only drops the name; realizers already holding that config keep it, since they reference the
     * RealizerConfig object itself.
     */
    public void removeConfig(String configName) { configs.remove(configName); }

    /**
     * Order matters: a set NodeVisitor sees the realizer first, and updateRealizer and
     * refreshBounds run after whatever the visitor did.
     */
    static void refresh(GenericNodeRealizer genericNodeRealizer) {
        NodeVisitor nodeVisitor = genericNodeRealizer.config.nodeVisitor;
        if (nodeVisitor != null) nodeVisitor.visit(genericNodeRealizer);

        genericNodeRealizer.updateRealizer();
        genericNodeRealizer.refreshBounds();
    }

    /**
     * Builds a config from the map without registering it, so the name never enters configs and
     * lookup cannot find it; unlike setConfig, the realizer is refreshed on every call.
     */
    static void applyConfig(GenericNodeRealizer genericNodeRealizer, String configName, Map configuration) {
        genericNodeRealizer.config = createConfig(configName, configuration);
        refresh(genericNodeRealizer);
    }

    /**
     * Reads one entry per known type, keyed by its Class object, and casts it to that type; an
     * absent key leaves the field null, a value of the wrong type throws ClassCastException, and
     * entries under any other key are ignored.
     */
    private static RealizerConfig createConfig(String configName, Map configuration) {
        RealizerConfig realizerConfig = new RealizerConfig(configName);
        realizerConfig.itemPainter = (ItemPainter) configuration.get(GenericNodeRealizer.itemPainterClass == null ? (GenericNodeRealizer.itemPainterClass = GenericNodeRealizer.loadClass("app.dnd.ItemPainter")) : GenericNodeRealizer.itemPainterClass);
        realizerConfig.xr = (XR) configuration.get(GenericNodeRealizer.xrClass == null ? (GenericNodeRealizer.xrClass = GenericNodeRealizer.loadClass("app.dnd.XR")) : GenericNodeRealizer.xrClass);
        realizerConfig.byteFunction = (Xq) configuration.get(GenericNodeRealizer.byteFunctionClass == null ? (GenericNodeRealizer.byteFunctionClass = GenericNodeRealizer.loadClass("app.dnd.Xq")) : GenericNodeRealizer.byteFunctionClass);
        realizerConfig.u8 = (u8) configuration.get(GenericNodeRealizer.u8Class == null ? (GenericNodeRealizer.u8Class = GenericNodeRealizer.loadClass("app.dnd.u8")) : GenericNodeRealizer.u8Class);
        realizerConfig.x6 = (X6) configuration.get(GenericNodeRealizer.x6Class == null ? (GenericNodeRealizer.x6Class = GenericNodeRealizer.loadClass("app.dnd.X6")) : GenericNodeRealizer.x6Class);
        realizerConfig.u3 = (u3) configuration.get(GenericNodeRealizer.u3Class == null ? (GenericNodeRealizer.u3Class = GenericNodeRealizer.loadClass("app.dnd.u3")) : GenericNodeRealizer.u3Class);
        realizerConfig.u1 = (u1) configuration.get(GenericNodeRealizer.u1Class == null ? (GenericNodeRealizer.u1Class = GenericNodeRealizer.loadClass("app.dnd.u1")) : GenericNodeRealizer.u1Class);
        realizerConfig.rj = (RJ) configuration.get(GenericNodeRealizer.rjClass == null ? (GenericNodeRealizer.rjClass = GenericNodeRealizer.loadClass("app.dnd.RJ")) : GenericNodeRealizer.rjClass);
        realizerConfig.rw = (Rw) configuration.get(GenericNodeRealizer.rwClass == null ? (GenericNodeRealizer.rwClass = GenericNodeRealizer.loadClass("app.dnd.Rw")) : GenericNodeRealizer.rwClass);
        realizerConfig.edgeHandler = (EdgeHandler) configuration.get(GenericNodeRealizer.edgeHandlerClass == null ? (GenericNodeRealizer.edgeHandlerClass = GenericNodeRealizer.loadClass("app.dnd.EdgeHandler")) : GenericNodeRealizer.edgeHandlerClass);
        realizerConfig.pointLocator = (PointLocator) configuration.get(GenericNodeRealizer.pointLocatorClass == null ? (GenericNodeRealizer.pointLocatorClass = GenericNodeRealizer.loadClass("app.dnd.PointLocator")) : GenericNodeRealizer.pointLocatorClass);
        realizerConfig.d = (h.O.O.D) configuration.get(GenericNodeRealizer.dClass == null ? (GenericNodeRealizer.dClass = GenericNodeRealizer.loadClass("h.O.O.D")) : GenericNodeRealizer.dClass);
        realizerConfig.rt = (RT) configuration.get(GenericNodeRealizer.rtClass == null ? (GenericNodeRealizer.rtClass = GenericNodeRealizer.loadClass("app.dnd.RT")) : GenericNodeRealizer.rtClass);
        realizerConfig.nodeVisitor = (NodeVisitor) configuration.get(GenericNodeRealizer.nodeVisitorClass == null ? (GenericNodeRealizer.nodeVisitorClass = GenericNodeRealizer.loadClass("app.dnd.NodeVisitor")) : GenericNodeRealizer.nodeVisitorClass);
        realizerConfig.ok = (ok) configuration.get(GenericNodeRealizer.okClass == null ? (GenericNodeRealizer.okClass = GenericNodeRealizer.loadClass("app.dnd.ok")) : GenericNodeRealizer.okClass);
        realizerConfig.ifType = (IF) configuration.get(GenericNodeRealizer.ifClass == null ? (GenericNodeRealizer.ifClass = GenericNodeRealizer.loadClass("app.dnd.IF")) : GenericNodeRealizer.ifClass);
        realizerConfig.xc = (XC) configuration.get(GenericNodeRealizer.xcClass == null ? (GenericNodeRealizer.xcClass = GenericNodeRealizer.loadClass("app.dnd.XC")) : GenericNodeRealizer.xcClass);
        return realizerConfig;
    }

    /**
     * Package route to the private constructor; the marker argument is not used.
     */
    NodeRealizerRegistry(AccessMarker marker) {
        this();
    }
}
