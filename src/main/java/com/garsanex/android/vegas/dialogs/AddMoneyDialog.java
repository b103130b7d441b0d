/*
 * Opens the add-money window at most once at a time, using the static showing flag as a guard.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

public final class AddMoneyDialog {
    static boolean showing = false;

    public static void show() {
        if(!showing) {
            showing = true;
            c.h().e().post(new AddMoneyDialogRunnable());
        }
    }
}
