package com.garsanex.android.vegas;

/**
 * Starts the game once loading ends and logs each loaded item through exceptionHandler.
 */
final class ActivityCallbackA implements LoadListener {
    final MainActivity activity;

    ActivityCallbackA(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onLoadFinished() {
        MainActivity.startGame(this.activity);
    }

    @Override
    public void onItemLoaded(String str) {
        this.activity.exceptionHandler.addTexture(str);
    }
}
