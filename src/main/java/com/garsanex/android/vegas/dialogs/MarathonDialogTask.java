/*
 * Runnable posted by MarathonDialog.show that keeps the header totals and, when run, builds a
 * MarathonDialog, whose constructor shows it.
 */
package com.garsanex.android.vegas.dialogs;

final class MarathonDialogTask implements Runnable {

	private final int 			totalMoney;
	private final MoneyType 	totalMoneyType;
	private final int 			curPirasters;

	MarathonDialogTask(int i, MoneyType moneyType, int j) {
		totalMoney = i;
		totalMoneyType = moneyType;
		curPirasters = j;
	}

	public final void run() {
		new MarathonDialog(totalMoney, totalMoneyType, curPirasters);
	}
}
