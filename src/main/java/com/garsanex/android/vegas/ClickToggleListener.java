package com.garsanex.android.vegas;

import android.view.View;
import android.widget.LinearLayout;

final class ClickToggleListener implements View.OnClickListener {
    final MainActivity activity;
    private final com.garsanex.android.common.VideoView sound;
    private final LinearLayout layout;
    private final View view;

    ClickToggleListener(MainActivity mainActivity, View view2, com.garsanex.android.common.VideoView videoPlayer, LinearLayout linearLayout) {
        this.activity = mainActivity;
        this.view = view2;
        this.sound = videoPlayer;
        this.layout = linearLayout;
    }

    /**
     * A click and the end of playback both call finishIntro with the same four objects, so
     * either one toggles the same layout.
     */
    @Override
    public final void onClick(View view2) {
        MainActivity.finishIntro(this.activity, this.view, this.sound, this.layout);
    }
}
