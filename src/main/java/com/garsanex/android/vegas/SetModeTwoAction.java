/*
 * Menu action that opens SetMoneyDialog in mode 2.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.SetMoneyDialog;

final class SetModeTwoAction implements Callback {
    @Override
    public void execute() {
        SetMoneyDialog.showSetMoneyDialog(2);
    }
}
