/*
 * Shop listener: on an update it removes the activity's resume screen on the UI thread if one is
 * set, then sets ShopController's listener to null.
 */
package com.garsanex.android.vegas;

final class ListenerClearCallback implements ShopUpdateListener {
    final MainActivity activity;

    ListenerClearCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onUpdate() {
        if (this.activity.resumeScreen != null) {
            this.activity.runOnUiThread(new UiActionRunnable(this));
        }
        ShopController.getInstance().setListener((ShopUpdateListener) null);
    }
}
