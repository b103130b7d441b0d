/*
 * Runnable that, when run, passes its activity's application context to a static
 * conversion-sending method on MainActivity.
 */
package com.garsanex.android.vegas;

final class CacheInitRunnable implements Runnable {
    final MainActivity activity;

    CacheInitRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        MainActivity.sendZestAdzConversion(this.activity.getApplicationContext());
    }
}
