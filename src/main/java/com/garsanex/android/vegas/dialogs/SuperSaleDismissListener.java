/*
 * Reacts to the sale dialog being dismissed by handing a SuperSaleDismissTask to c.h().e().a. That
 * task clears the showing flag and stops the countdown executor.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class SuperSaleDismissListener implements DialogInterface.OnDismissListener {
    final SuperSaleWindow window;

    SuperSaleDismissListener(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final void onDismiss(final DialogInterface dialoginterface) {
        c.h().e().a(new SuperSaleDismissTask(this));
    }
}
