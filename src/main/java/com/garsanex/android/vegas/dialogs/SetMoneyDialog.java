/*
 * Builds and shows a dialog for editing one of two balances, chosen by currencyType. Its plus,
 * minus, set and close buttons go to listeners that all share this instance's dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class SetMoneyDialog {
    Dialog dialog;

    public static void showSetMoneyDialog(int currencyType) {
        // The constructor does not run here; it runs later, inside a ShowSetMoneyDialogTask posted
        // through c.h().e().
        c.h().e().post(new ShowSetMoneyDialogTask(currencyType));
    }

    public SetMoneyDialog(int currencyType) {
        c.h();
        Activity gameActivity = c.b();
        dialog = new Dialog(gameActivity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.set_money);
        dialog.setOnKeyListener(new SetMoneyKeyListener(this));
        TextView title = (TextView) dialog.findViewById(R.id.textinput_title);
        Button buttonPlus = (Button) dialog.findViewById(R.id.but_plus);
        Button buttonMinus = (Button) dialog.findViewById(R.id.but_Minus);
        Button buttonSet = (Button) dialog.findViewById(R.id.but_set);
        Button buttonClose = (Button) dialog.findViewById(R.id.but_close);
        // Only 1 selects bucks; any other value, 0 included, means gold. The same value is passed
        // to each button listener.
        if (currencyType == 1) {
            title.setText("Change bucks");
        } else {
            title.setText("Change gold");
        }
        buttonClose.setOnClickListener(new SetMoneyCloseListener(this));
        buttonPlus.setOnClickListener(new SetMoneyPlusListener(this, currencyType));
        buttonMinus.setOnClickListener(new SetMoneyMinusListener(this, currencyType));
        buttonSet.setOnClickListener(new SetMoneySetListener(this, currencyType));
        dialog.show();
    }
}
