/*
 * Entry point for the screenshot sharing dialog: the static showing flag lets one request through
 * until a close or dismiss listener clears it, and ShowScreenshotTask builds the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.graphics.Bitmap;

import org.cocos2d.g.c;

public final class ScreenshotDialog {
    static boolean showing = false;
    
    public static void show(String caption, String description, Bitmap image) {
        if (!showing) {
            showing = true;
            c.h().e().post(new ShowScreenshotTask(caption, description, image));
        }
    }
}
