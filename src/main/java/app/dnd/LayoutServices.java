/*
 * Collects a set of service objects from two context maps keyed by Class, plus a module name. The
 * first two lookups use a merged map in which user entries override global ones; the other three
 * read only the user map.
 */
package app.dnd;

import java.util.HashMap;
import java.util.Map;

final class LayoutServices
{
  final RW rwService;
  final String name;
  final OI oiService;
  final el elService;
  final kI kiService;
  final kk kkService;

  public LayoutServices(Map userContext, Map globalContext, String serviceModule)
  {
    Map services = new HashMap();
    services.putAll(globalContext);
    services.putAll(userContext);

    // Each Class key is resolved by name once and cached in ClassLiterals for later constructions.
    Class rwKey = ClassLiterals.rwClass == null ? (ClassLiterals.rwClass = ClassLiterals.forName("app.dnd.RW")) : ClassLiterals.rwClass;

    this.rwService = ((RW)services.get(rwKey));

    Class oiKey = ClassLiterals.oiClass == null ? (ClassLiterals.oiClass = ClassLiterals.forName("app.dnd.OI")) : ClassLiterals.oiClass;

    this.oiService = ((OI)services.get(oiKey));

    Class elKey = ClassLiterals.elClass == null ? (ClassLiterals.elClass = ClassLiterals.forName("app.dnd.el")) : ClassLiterals.elClass;

    // Global entries are ignored here, so this service must come from the user context.
    this.elService = ((el)userContext.get(elKey));

    Class kIKey = ClassLiterals.kIClass == null ? (ClassLiterals.kIClass = ClassLiterals.forName("app.dnd.kI")) : ClassLiterals.kIClass;

    this.kiService = ((kI)userContext.get(kIKey));

    Class kkKey = ClassLiterals.kkClass == null ? (ClassLiterals.kkClass = ClassLiterals.forName("app.dnd.kk")) : ClassLiterals.kkClass;

    this.kkService = ((kk)userContext.get(kkKey));

    this.name = serviceModule;
  }
}
