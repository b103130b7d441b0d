/*
 * Plus button handler: adds the amount typed in the set_money_count field to bucks when the type
 * is 1, otherwise to piastres, then dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.EditText;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

final class SetMoneyPlusListener implements View.OnClickListener {
    final SetMoneyDialog owner;
    private final int type;

    SetMoneyPlusListener(SetMoneyDialog setMoneyDialog, int currencyType) {
        owner = setMoneyDialog;
        type = currencyType;
    }

    @Override
    public final void onClick(View view) {
        EditText et = (EditText) owner.dialog.findViewById(R.id.set_money_count);
        // Negative entries count as 0, so "-5" adds nothing while "5" adds 5; the text is parsed
        // twice.
        int i = Integer.parseInt(et.getText().toString()) < 0 ? 0 : Integer.parseInt(et.getText().toString());
        if (type == 1) {
            GameState.getInstance().addBucks(i);
        } else {
            GameState.getInstance().addPiastres(i);
        }
        owner.dialog.dismiss();
    }
}
