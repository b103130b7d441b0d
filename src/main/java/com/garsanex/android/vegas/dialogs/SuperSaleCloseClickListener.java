/*
 * Close-button handler that behaves like the cancel button. It plays a click sound and then
 * dismisses the dialog, which triggers SuperSaleDismissListener's cleanup.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class SuperSaleCloseClickListener implements View.OnClickListener {
    final SuperSaleWindow window;

    SuperSaleCloseClickListener(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final void onClick(View view) {
        SoundManager.playSound(R.raw.mouse_click);
        window.dialog.dismiss();
    }
}
