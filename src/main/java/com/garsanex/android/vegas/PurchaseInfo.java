/*
 * Exposes the purchase configuration through a single shared instance that is created when the
 * class first loads, from the "purchases" map in ConfigHolder, so that map must already be
 * available by then. The getters return the stored lists and maps directly.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.HashMap;

public final class PurchaseInfo {
   private static PurchaseInfo instance = new PurchaseInfo();
   HashMap info;
   ArrayList dollars;
   ArrayList piastres;
   ArrayList superSale;

   public static PurchaseInfo getInstance() {
      return instance;
   }

   public PurchaseInfo() {
      HashMap purchases = (HashMap)ConfigHolder.getInstance().get("purchases");
      this.info = (HashMap)purchases.get("info");
      this.dollars = (ArrayList)purchases.get("dollars");
      this.piastres = (ArrayList)purchases.get("piastres");
      this.superSale = (ArrayList)purchases.get("super_sale");
   }

   /**
    * Returns null for an unknown id.
    */
   public final HashMap getInfo(String id) {
      return (HashMap)this.info.get(id);
   }

   public final ArrayList getDollars() {
      return this.dollars;
   }

   public final ArrayList getPiastres() {
      return this.piastres;
   }

   public final ArrayList getSuperSale() {
      return this.superSale;
   }
}
