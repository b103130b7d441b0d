/*
 * Posted by showSetMoneyDialog; running it builds and shows a SetMoneyDialog for the stored
 * currency type.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowSetMoneyDialogTask implements Runnable {
    private final int type;

    ShowSetMoneyDialogTask(int currencyType) {
        type = currencyType;
    }

    @Override
    public final void run() {
        new SetMoneyDialog(type);
    }
}
