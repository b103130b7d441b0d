/*
 * Click listener for the pack discount dialog's close button. It does not close the dialog
 * directly: it hands a PackDiscountCloseTask to c.h().e().a, and that task calls close().
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class PackDiscountCloseListener implements View.OnClickListener {

    final PackDiscountDialog dialog;

    PackDiscountCloseListener(PackDiscountDialog packDialog) {
        dialog = packDialog;
    }

    @Override
    public final void onClick(View view) {
        c.h().e().a(new PackDiscountCloseTask(this));
    }
}
