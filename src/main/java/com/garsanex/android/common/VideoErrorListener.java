/*
 * Handles playback errors for a VideoView: it logs both codes, hides the controller and offers the
 * error to the view's own error listener. A non-cancellable dialog appears only when that listener
 * is missing or returns false and the view still has a window token.
 */
package com.garsanex.android.common;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.util.Log;

final class VideoErrorListener implements MediaPlayer.OnErrorListener
{
	final VideoView videoPlayer;

	VideoErrorListener(VideoView sv)
	{
		videoPlayer = sv;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int framework_err, int impl_err)
	{
		Log.d("VideoView", "Error: " + framework_err + "," + impl_err);
		if (videoPlayer.mediaController != null)
		{
			videoPlayer.mediaController.hide();
		}
		if ((videoPlayer.errorListener == null || !videoPlayer
				.errorListener.onError(videoPlayer.mediaPlayer, framework_err,
				impl_err)) && videoPlayer.getWindowToken() != null)
		{
			videoPlayer.context.getResources();
			new AlertDialog.Builder (videoPlayer.context)
					.setTitle("Error")
					.setMessage("There is an unknown error")
					.setPositiveButton("Ok",
                            new ErrorDialogClickListener(this)
					).setCancelable(false).show();
		}
		// True tells MediaPlayer the error is handled, so its completion listener is not called as
		// well.
		return true;
	}
};
