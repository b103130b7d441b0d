/*
 * Key listener for the screenshot dialog: it swallows key code 84 and leaves every other key to
 * default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ScreenshotKeyListener implements DialogInterface.OnKeyListener {
    ScreenshotKeyListener() {
    }
    
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 84) {
            return true;
        }
        return false;
    }
}
