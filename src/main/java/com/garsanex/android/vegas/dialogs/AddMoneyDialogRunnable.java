/*
 * When run, builds and shows the add-money window. It creates a themed Dialog on the activity that
 * c.b() returns and gives each of the close, dollar and piastres buttons its own listener.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class AddMoneyDialogRunnable implements Runnable {
    public final void run() {

        c.h();
        Activity x = c.b();
        Dialog dialog = new Dialog(x, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.add_money_type_window);
        dialog.setOnKeyListener(new AddMoneyKeyListener());

        Button closeBtn = (Button) dialog.findViewById(R.id.but_close);
        closeBtn.setOnClickListener(new AddMoneyCloseListener(dialog));

        Button dollarBtn = (Button) dialog.findViewById(R.id.but_dollar);
        dollarBtn.setOnClickListener(new AddMoneyDollarListener(dialog));

        Button piastresBtn = (Button) dialog.findViewById(R.id.but_piastres);
        piastresBtn.setOnClickListener(new CloseDialogClick(dialog));

        // Android calls this listener on every dismissal, whichever button or key closed the
        // window.
        dialog.setOnDismissListener(new ResetOnDismiss());
        dialog.show();
    }
}
