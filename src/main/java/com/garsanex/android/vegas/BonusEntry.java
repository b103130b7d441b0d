/*
 * Holds one bonus name in param, and BonusRegistry files it under that bonus's configured param.
 */
package com.garsanex.android.vegas;

final class BonusEntry {
   String param;
   final BonusRegistry registry;

   private BonusEntry(BonusRegistry registry) {
      this.registry = registry;
   }

   BonusEntry(BonusRegistry registry, byte unused) {
      this(registry);
   }
}
