/*
 * Represents a license record whose validity runs a fixed number of days from a start date,
 * answering the LicenseRecord queries from four constructor values. Only isExpired and
 * getExpiryDate do real work: each resolves a time accessor at runtime from a constant and the
 * caller's key, calls it on the start date, and compares or adds the stored validity span. The
 * other overrides return constants or stored fields. A static int, set when the class loads, is
 * shared through getState and setState.
 */
package com.intellij.ide.bitmix;

import com.intellij.ide.licensing.KeyBinding;
import com.intellij.license.core.LicenseRecord;
import dispatch.runtime.ControlFlowException;
import dispatch.runtime.MethodResolver;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public final class ExpiringDate extends LicenseRecord {
   private final Date startDate;
   /**
    * Days converted to milliseconds; the long literal makes the product long, so 30 days gives
    * 2,592,000,000 without int overflow.
    */
   private final long validityMillis;
   private final int priority;
   private final String label;
   private static int state;

   static {
      // At class load state is still 0, so getStateCode returns 26 and state becomes 18.
      if(getStateCode() != 0) {
         setState(18);
      }
   }

   public ExpiringDate(Date startDate, int priority, String label, int days) {
      this.startDate = startDate;
      this.validityMillis = days * 86400000L;
      this.priority = priority;
      this.label = label;
   }

   // A clock set back more than a day before the start date also counts as expired.
   @Override
   public boolean isExpired(long key) {
      try {
         KeyBinding[] bindings = BindingRegistry.getKeyBindings();
         long now = System.currentTimeMillis();
         Object[] args = MethodResolver.emptyArgs();
         // The resolved method is called on startDate with no arguments, and its result is cast to
         // Long as the start time in milliseconds.
         Method timeAccessor = MethodResolver.resolve(14077237771570379L, key);
         long elapsed;
         try {
            elapsed = now - (Long) timeAccessor.invoke(this.startDate, args);
         } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the caller sees the accessor's own exception.
            throw e.getTargetException();
         }

         try {
            int cmp = elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1);
            // Only with a positive key and non-null bindings are the clock and validity checks
            // applied; otherwise cmp stays the sign of elapsed.
            if(key > 0L && bindings != null) {
               if(cmp < 0) {
                  long ahead = -elapsed;
                  // A start two days ahead gives ahead 172,800,000, above one day, so the record
                  // is expired; exactly one day ahead is not.
                  cmp = ahead < 86400000L ? -1 : (ahead == 86400000L ? 0 : 1);
                  if(cmp > 0) {
                     return true;
                  }
               }

               cmp = elapsed < this.validityMillis ? -1 : (elapsed == this.validityMillis ? 0 : 1);
            }

            if(bindings == null) {
               // cmp is -1, 0 or 1 here, and -1 & 1 is 1, so any nonzero elapsed returns true.
               return (cmp & 1) != 0;
            }

            return cmp > 0;
         } catch (ControlFlowException e) {
            throw mapException(e);
         }
      } catch (Throwable thrown) {
         // Rethrows any throwable, checked ones included, without declaring it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean isAvailable(long key) {
      return false;
   }

   @Override
   public Date getDate(char selector, long key) {
      return this.startDate;
   }

   @Override
   public boolean isLocked(char selector, long key) {
      return false;
   }

   @Override
   public String getPrefix(long key) {
      return "";
   }

   @Override
   public boolean isTrial(long key) {
      return false;
   }

   @Override
   public boolean isFrozen(long key) {
      return false;
   }

   @Override
   public Date getExpiryDate(long key) {
      try {
         Date start = this.startDate;
         Object[] args = MethodResolver.emptyArgs();
         Method timeAccessor = MethodResolver.resolve(3334176789424382652L, key);

         long startMillis;
         try {
            startMillis = (Long) timeAccessor.invoke(start, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // Expiry is the start time plus the validity span, e.g. start plus 2,592,000,000 ms for
         // 30 days.
         return new Date(startMillis + this.validityMillis);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean isRenewable(long key) {
      return false;
   }

   @Override
   public int getPriority(char selector, long key) {
      return this.priority;
   }

   @Override
   public String getLabel(long key) {
      return this.label;
   }

   public static void setState(int value) {
      state = value;
   }

   public static int getState() {
      return state;
   }

   public static int getStateCode() {
      int current = getState();

      try {
         return current == 0?26:0;
      } catch (ControlFlowException e) {
         throw mapException(e);
      }
   }

   private static ControlFlowException mapException(ControlFlowException e) {
      return e;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
