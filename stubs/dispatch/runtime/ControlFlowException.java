package dispatch.runtime;

/**
 * Stand-in for the code-protection tool's runtime exception, thrown when a call target is refused.
 */
public class ControlFlowException extends RuntimeException {
   public ControlFlowException(String message) {
      super(message);
   }
}
