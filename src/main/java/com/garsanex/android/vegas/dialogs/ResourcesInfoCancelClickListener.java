/*
 * Cancel-button handler for ResourcesInfoDialog. It plays a click, then dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class ResourcesInfoCancelClickListener implements View.OnClickListener {
    final ResourcesInfoDialog owner;
    
    ResourcesInfoCancelClickListener(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        SoundManager.playSound(R.raw.mouse_click);
        // dismiss() runs dismiss listeners but not the cancel listener, so cleanup must sit on the
        // dismiss path.
        this.owner.dialog.dismiss();
    }
}
