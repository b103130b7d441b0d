/*
 * Click listener for the ignore button. It queues a PackDiscountIgnoreTask, carrying the caller's
 * listener, on c.h().e(), and then closes the dialog straight away.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class PackDiscountIgnoreListener implements View.OnClickListener {

    final PackDiscountDialog dialog;
    /**
     * The caller's callback. It is not called here but handed on to the task.
     */
    private final View.OnClickListener listener;

    PackDiscountIgnoreListener(PackDiscountDialog packDialog, View.OnClickListener onIgnoreListener) {
        dialog = packDialog;
        listener = onIgnoreListener;
    }

    @Override
    public final void onClick(View view) {
        c.h().e().a(new PackDiscountIgnoreTask(this, listener));
        dialog.close();
    }
}
