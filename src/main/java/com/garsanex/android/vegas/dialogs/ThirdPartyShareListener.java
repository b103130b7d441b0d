/*
 * Passes the screenshot bitmap to the static GameState.shareBitmap, then dismisses the screenshot
 * dialog, which lets its dismiss listener clear ScreenshotDialog.showing.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.garsanex.android.vegas.GameState;

final class ThirdPartyShareListener implements View.OnClickListener {
    private final Bitmap image;
    private final Dialog dialog;
    
    ThirdPartyShareListener(Bitmap image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        GameState.getInstance();
        GameState.shareBitmap(this.image);
        this.dialog.dismiss();
    }
}
