package dispatch.runtime;

import java.lang.reflect.Method;

/**
 * Stand-in for the code-protection tool's runtime, which maps numeric ids to hidden call targets.
 * It decodes nothing: every id is refused, so callers that need a resolved target fail closed.
 */
public final class MethodResolver {
   private static final Object[] EMPTY = new Object[0];

   public static Object[] emptyArgs() {
      return EMPTY;
   }

   public static Method resolve(long id, long key) {
      throw new ControlFlowException("no call target for id " + id);
   }
}
