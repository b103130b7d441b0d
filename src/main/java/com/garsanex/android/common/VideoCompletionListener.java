/*
 * Ends playback for a VideoView: it hides the media controller if one exists, then passes the
 * view's media player to the view's completion listener, if set.
 */
package com.garsanex.android.common;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
	final VideoView videoPlayer;

	VideoCompletionListener(VideoView sv)
	{
		videoPlayer = sv;
	}

	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		if (videoPlayer.mediaController != null)
		{
			videoPlayer.mediaController.hide();
		}
		if (videoPlayer.completionListener != null)
		{
			videoPlayer.completionListener.onCompletion(videoPlayer.mediaPlayer);
		}
	}

};
