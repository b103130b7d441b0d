/*
 * Runnable that calls the caller-supplied ignore listener with a null view, so that listener must
 * not rely on its View argument.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class PackDiscountIgnoreTask implements Runnable {

    final PackDiscountIgnoreListener task;
    private final View.OnClickListener listener;

    PackDiscountIgnoreTask(PackDiscountIgnoreListener ignoreListener, View.OnClickListener onIgnoreListener) {
        task = ignoreListener;
        listener = onIgnoreListener;
    }

    @Override
    public final void run() {
        // Passes null as the clicked View.
        listener.onClick(null);
    }
}
