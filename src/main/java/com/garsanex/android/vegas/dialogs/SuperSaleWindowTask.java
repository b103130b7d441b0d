/*
 * Carries the arguments of SuperSaleWindow.show. When run, it constructs the window with them,
 * which builds and shows the dialog and starts its countdown.
 */
package com.garsanex.android.vegas.dialogs;

import java.util.ArrayList;

final class SuperSaleWindowTask implements Runnable {
    private final String title;
    private final String caption;
    private final android.view.View.OnClickListener listener;
    private final ArrayList items;
    private final long seconds;

    SuperSaleWindowTask(String s, String s1, android.view.View.OnClickListener onclicklistener,
            ArrayList arraylist, long l) {
        title = s;
        caption = s1;
        listener = onclicklistener;
        items = arraylist;
        seconds = l;
    }

    public final void run() {
        // The byte argument only selects the package-private constructor; its value is ignored.
        new SuperSaleWindow(title, caption, listener, items, seconds, (byte) 0);
    }
}
