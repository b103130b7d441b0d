package com.garsanex.android.vegas;

final class InitRunnable implements Runnable {
    final MainActivity activity;

    InitRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Runs isWithinStartWindow for the activity; any return value is discarded.
     */
    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        MainActivity.isWithinStartWindow(this.activity);
    }
}
