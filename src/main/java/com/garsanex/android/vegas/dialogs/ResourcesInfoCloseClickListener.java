/*
 * Close-button handler for ResourcesInfoDialog. Like the cancel button, it plays a click and then
 * dismisses.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class ResourcesInfoCloseClickListener implements View.OnClickListener {
    final ResourcesInfoDialog owner;
    
    ResourcesInfoCloseClickListener(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        SoundManager.playSound(R.raw.mouse_click);
        // Dismissal runs the dismiss listeners, and the showing flag is reset on that path.
        this.owner.dialog.dismiss();
    }
}
