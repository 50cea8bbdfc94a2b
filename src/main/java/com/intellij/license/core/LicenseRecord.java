package com.intellij.license.core;

import java.util.Date;

/**
 * A licence record: its dates, state and label, each read with the caller's key.
 */
public abstract class LicenseRecord {
   public abstract boolean isExpired(long key);

   public abstract boolean isAvailable(long key);

   public abstract Date getDate(char selector, long key);

   public abstract boolean isLocked(char selector, long key);

   public abstract String getPrefix(long key);

   public abstract boolean isTrial(long key);

   public abstract boolean isFrozen(long key);

   public abstract Date getExpiryDate(long key);

   public abstract boolean isRenewable(long key);

   public abstract int getPriority(char selector, long key);

   public abstract String getLabel(long key);
}
