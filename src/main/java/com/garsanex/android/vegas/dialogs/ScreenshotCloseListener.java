/*
 * Close button of the screenshot dialog: it dismisses the dialog, plays a click and clears
 * ScreenshotDialog.showing, so another screenshot dialog can be requested.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class ScreenshotCloseListener implements View.OnClickListener {
    private final Dialog dialog;
    
    ScreenshotCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        SoundManager.playSound(R.raw.mouse_click);
        ScreenshotDialog.showing = false;
    }
}
