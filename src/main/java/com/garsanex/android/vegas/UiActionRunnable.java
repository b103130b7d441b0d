/*
 * Posted by ListenerClearCallback through runOnUiThread, so removeResumeScreen on its activity
 * runs on the UI thread.
 */
package com.garsanex.android.vegas;

final class UiActionRunnable implements Runnable {
    final ListenerClearCallback owner;

    UiActionRunnable(ListenerClearCallback ListenerClearCallback) {
        this.owner = ListenerClearCallback;
    }

    @Override
    public final void run() {
        this.owner.activity.removeResumeScreen();
    }
}
