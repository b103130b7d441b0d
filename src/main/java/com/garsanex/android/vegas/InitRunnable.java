package com.garsanex.android.vegas;

final class InitRunnable implements Runnable {
    final MainActivity activity;

    InitRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Sends the download ping for the activity off the UI thread.
     */
    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        MainActivity.sendDownloadPing(this.activity);
    }
}
