/*
 * Runs a VideoView's MediaPlayer from surface lifecycle events: creating the surface stores the
 * holder and opens the video, a size change may start playback, and destroying it releases the
 * player.
 */
package com.garsanex.android.common;

import android.view.SurfaceHolder;

final class VideoSurfaceCallback implements SurfaceHolder.Callback
{
	final VideoView videoPlayer;

	VideoSurfaceCallback(VideoView sv)
	{
		videoPlayer = sv;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int w,
			int h)
	{
		videoPlayer.targetWidth = w;
		videoPlayer.targetHeight = h;

		// Playback starts only on a prepared player whose video size equals the surface size; a
		// 640x360 video starts on a 640x360 surface but not on a 320x180 one.
		boolean needStart = videoPlayer.isPrepared && videoPlayer.videoWidth == w && videoPlayer.videoHeight == h;

		if (needStart)
		{
			if (videoPlayer.seekPosition != 0)
			{
				videoPlayer.mediaPlayer.seekTo(videoPlayer.seekPosition);
				// Cleared so that a later size change does not seek back again.
				videoPlayer.seekPosition = 0;
			}
			videoPlayer.mediaPlayer.start();
			if (videoPlayer.mediaController != null)
			{
				videoPlayer.mediaController.show();
			}
		}
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
		videoPlayer.surfaceHolder = holder;
		videoPlayer.openVideo();
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		videoPlayer.surfaceHolder = null;
		if (videoPlayer.mediaController != null)
		{
			videoPlayer.mediaController.hide();
		}
		if (videoPlayer.mediaPlayer != null)
			{
				videoPlayer.mediaPlayer.reset();
				videoPlayer.mediaPlayer.release();
				videoPlayer.mediaPlayer = null;
			}
	}
};
