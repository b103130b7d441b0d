/*
 * Handles the button on the video error dialog: it passes the video view's media player to the
 * view's completion listener, when one is set, so the error ends playback.
 */
package com.garsanex.android.common;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final VideoErrorListener parentListener;

    ErrorDialogClickListener(VideoErrorListener el) {
        parentListener = el;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (parentListener.videoPlayer.completionListener != null) {
            parentListener.videoPlayer.completionListener.onCompletion(parentListener.videoPlayer.mediaPlayer);
        }
    }
}
