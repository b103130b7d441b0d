package com.garsanex.android.vegas.dialogs;

/**
 * Deferred construction of RegionSaleDialog with the arguments captured when it was posted.
 */
final class SuperSaleDialogTask implements Runnable {
    private final int percent;
    private final long seconds;
    private final String title;

    @Override
    public final void run() {
        new RegionSaleDialog(percent, seconds, title);
    }

    SuperSaleDialogTask(int percent, long seconds, String title) {
        this.percent = percent;
        this.seconds = seconds;
        this.title = title;
    }
}
