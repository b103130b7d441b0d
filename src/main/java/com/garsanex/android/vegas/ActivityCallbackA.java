package com.garsanex.android.vegas;

/**
 * Removes the resume screen once loading ends and logs each loaded item through exceptionHandler.
 */
final class ActivityCallbackA implements LoadListener {
    final MainActivity activity;

    ActivityCallbackA(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onLoadFinished() {
        this.activity.removeResumeScreen();
    }

    @Override
    public void onItemLoaded(String str) {
        this.activity.exceptionHandler.log(str);
    }
}
