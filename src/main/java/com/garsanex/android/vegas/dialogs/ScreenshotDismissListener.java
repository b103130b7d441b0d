/*
 * Clears ScreenshotDialog.showing whenever the screenshot dialog is dismissed, whether by a share
 * button or otherwise.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class ScreenshotDismissListener implements DialogInterface.OnDismissListener {
    ScreenshotDismissListener() {
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ScreenshotDialog.showing = false;
    }
}
