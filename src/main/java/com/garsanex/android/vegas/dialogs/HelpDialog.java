/*
 * Shows the help view, with the open flag preventing a second copy while one is up.
 * CloseHelpListener resets the flag.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

public final class HelpDialog {
    static boolean open = false;

    public static void show() {
        if (open)
            return;
        open = true;
        c.h().e().post(new ShowHelpTask());
    }
}
