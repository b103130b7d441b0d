/*
 * Runs the build action queued by BuildClickListener: it reads the building id from the dialog
 * reached through the listener and acts only when GameState.canBuy accepts that id.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.common.EventManager;

final class BuildClickTask implements Runnable {
    final BuildClickListener owner;
    
    BuildClickTask(BuildClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        ResourcesInfoDialog parent = this.owner.owner;
        String buildingId = parent.buildingId;
        if (GameState.getInstance().canBuy(buildingId)) {
            SoundManager.playSound(R.raw.mouse_click);
            // The shop is hidden before placement starts; if canBuy refuses, nothing happens,
            // although the dialog is already dismissed.
            EventManager.getInstance().postNotification("ActionHideShop", null, null);
            EventManager.getInstance().postNotification("ActionPlaceBuilding", null, buildingId);
        }
    }
}
