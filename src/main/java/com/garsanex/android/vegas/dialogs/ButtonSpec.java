/*
 * Holds one button's slot position, slot kind and click handler, together with the BuildingDialog
 * that owns it; the constructor stores each value unchanged.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ButtonSpec {
   
   final BuildingDialog owner;
   int slotIndex;
   int slotKind;
   View.OnClickListener clickListener;
   
   public ButtonSpec(final BuildingDialog owner, int slotIndex, int slotKind, View.OnClickListener clickListener) {
      this.owner = owner;
      this.slotIndex = slotIndex;
      this.slotKind = slotKind;
      this.clickListener = clickListener;
   }

}
