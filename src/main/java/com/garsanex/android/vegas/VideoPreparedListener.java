/*
 * Starts the VideoView given at construction once its MediaPlayer reports it is prepared, so
 * playback waits until the player is ready.
 */
package com.garsanex.android.vegas;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;
    private final com.garsanex.android.common.VideoView sound;

    VideoPreparedListener(MainActivity mainActivity, com.garsanex.android.common.VideoView videoPlayer) {
        this.activity = mainActivity;
        this.sound = videoPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer) {
        this.sound.start();
    }
}
