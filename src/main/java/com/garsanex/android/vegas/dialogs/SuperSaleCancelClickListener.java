/*
 * Cancel-button handler for the super sale window. It plays the click sound and dismisses the
 * dialog, which runs SuperSaleDismissListener to reset state and stop the countdown.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class SuperSaleCancelClickListener implements View.OnClickListener {
    final SuperSaleWindow window;

    SuperSaleCancelClickListener(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final void onClick(View view) {
        SoundManager.playSound(R.raw.mouse_click);
        window.dialog.dismiss();
    }
}
