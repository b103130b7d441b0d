/*
 * A key hook for SuperSaleWindow that swallows the search key.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SuperSaleWindowKeyListener implements DialogInterface.OnKeyListener {
    final SuperSaleWindow window;

    SuperSaleWindowKeyListener(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final boolean onKey(DialogInterface dialoginterface, int i,
            KeyEvent keyevent) {
        // 84 is KeyEvent.KEYCODE_SEARCH. Returning true consumes it, and other keys are handled as
        // usual.
        return i == 84;
    }
}
