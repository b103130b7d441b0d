/*
 * Entry point for the time dialog; selectedMultiplierId remembers the last chosen speed button
 * across openings and starts at x1.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

import com.garsanex.android.vegas.R;

public final class TimeCheatDialog {
    public static int selectedMultiplierId = R.id.x1;

    public static void show() {
        c.h().e().post(new TimeCheatDialogTask());
    }
}
