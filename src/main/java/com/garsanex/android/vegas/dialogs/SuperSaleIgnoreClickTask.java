/*
 * Calls the ignore listener given to SuperSaleWindow.show with null as the view, so that listener
 * must not use its argument. A null listener throws NullPointerException here.
 */
package com.garsanex.android.vegas.dialogs;

final class SuperSaleIgnoreClickTask implements Runnable {
    final SuperSaleIgnoreClickListener outer;
    private final android.view.View.OnClickListener listener;

    SuperSaleIgnoreClickTask(SuperSaleIgnoreClickListener superSaleIgnoreClickListener,
            android.view.View.OnClickListener onclicklistener) {
        outer = superSaleIgnoreClickListener;
        listener = onclicklistener;
    }

    public final void run() {
        listener.onClick(null);
    }
}
