/*
 * Runs when the MediaPlayer finishes preparing: it marks the view prepared, forwards the event to
 * the user's listener, enables the controller and records the video size. With a known size it
 * fixes the surface buffer to that size and, only when the target size already matches, applies a
 * pending seek and start. With an unknown size it starts at once if a start is pending.
 */
package com.garsanex.android.common;

import android.media.MediaPlayer;
import android.util.Log;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoView videoView;
	
	VideoPreparedListener(VideoView videoView) {
		this.videoView = videoView;
	}

	public final void onPrepared(MediaPlayer mp) {
		videoView.isPrepared = true;
		if (videoView.preparedListener != null) 
		{
			videoView.preparedListener.onPrepared(videoView.mediaPlayer);
		}
		if (videoView.mediaController != null) 
		{
			videoView.mediaController.setEnabled(true);
		}

		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		

		
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) 
		{
			
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);

			// Until the target size equals the video size, the pending seek and start stay in the
			// view's fields and are not applied here.
			if (videoView.targetWidth == videoView.videoWidth && videoView.targetHeight == videoView.videoHeight) 
			{
				if (videoView.seekPosition != 0) 
				{
					videoView.mediaPlayer.seekTo(videoView.seekPosition);
					videoView.seekPosition = 0;
				}
				
				if (videoView.startPending) 
				{
					videoView.mediaPlayer.start();
					if (videoView.mediaController != null) 
					{
						videoView.mediaController.show();
					}

				} 
				else if (videoView.isPlaying() == false && (videoView.seekPosition != 0 || videoView.getCurrentPosition() > 0)) 
				{
					if (videoView.mediaController != null) 
					{
						videoView.mediaController.show(0);
					}
				}
			}

		} 
		else 
		{
			Log.d("VideoView", "Couldn't get video size after prepare(): " + videoView.videoWidth + "/"
					+ videoView.videoHeight);

			if (videoView.startPending) 
			{
				videoView.mediaPlayer.start();
			}
		}
	}
}
