/*
 * Runnable that carries the sale dialog's arguments through the post in SuperSaleDialog.show() and
 * builds the dialog when run.
 */
package com.garsanex.android.vegas.dialogs;

final class SuperSaleTask implements Runnable
{
    private final int moneyAmount;
    private final int discountPercent;
    private final long timeLeft;
    private final ActionCallback ignoreCallback;
    private final ActionCallback saleCallback;

    /**
     * The callbacks come sale first, then ignore, the same order in which SuperSaleDialog's
     * constructor takes them.
     */
    SuperSaleTask(int moneyAmount, int discountPercent, long timeLeft, ActionCallback saleCallback, ActionCallback ignoreCallback)
    {
        this.moneyAmount = moneyAmount;
        this.discountPercent = discountPercent;
        this.timeLeft = timeLeft;
        this.saleCallback = saleCallback;
        this.ignoreCallback = ignoreCallback;
    }

    @Override
    public void run()
    {
        new SuperSaleDialog(moneyAmount, discountPercent, timeLeft, saleCallback, ignoreCallback);
    }
}
