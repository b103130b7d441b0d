/*
 * MediaPlayer completion listener that keeps the activity, view, VideoView and layout given at
 * construction and passes all four to the static MainActivity.finishIntro.
 */
package com.garsanex.android.vegas;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;
    /**
     * Only held to be passed back to finishIntro; the listener calls nothing on it itself.
     */
    private final com.garsanex.android.common.VideoView sound;
    private final LinearLayout layout;
    private final View view;

    VideoCompletionListener(MainActivity mainActivity, View view2, com.garsanex.android.common.VideoView videoPlayer, LinearLayout linearLayout) {
        this.activity = mainActivity;
        this.view = view2;
        this.sound = videoPlayer;
        this.layout = linearLayout;
    }

    /**
     * Ending playback makes the same finishIntro call as ClickToggleListener, so the layout
     * switches back without a click.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
        MainActivity.finishIntro(this.activity, this.view, this.sound, this.layout);
    }
}
