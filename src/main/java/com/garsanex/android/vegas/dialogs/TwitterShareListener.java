/*
 * Shares the screenshot bitmap through shareTwitterBitmap on the GameState instance, then
 * dismisses the dialog, so its dismiss listener resets ScreenshotDialog.showing.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.garsanex.android.vegas.GameState;

final class TwitterShareListener implements View.OnClickListener {
    private final Bitmap image;
    private final Dialog dialog;
    
    TwitterShareListener(Bitmap image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        GameState.getInstance().shareTwitterBitmap(this.image);
        this.dialog.dismiss();
    }
}
