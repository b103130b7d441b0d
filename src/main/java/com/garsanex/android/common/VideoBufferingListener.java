/*
 * Stores each buffering percentage that the media player reports into the owning VideoView's
 * bufferPercent, replacing the previous value.
 */
package com.garsanex.android.common;

import android.media.MediaPlayer;

final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final VideoView videoPlayer;

    VideoBufferingListener(VideoView sv) {
        videoPlayer = sv;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp,
                                        int percent) {
        videoPlayer.bufferPercent = percent;
    }

}
