/*
 * SurfaceView that plays a video through one MediaPlayer and acts as the MediaController's player
 * control. setVideoURI stores the source and calls openVideo, which builds a fresh player only
 * once a surface holder exists and then prepares it asynchronously. Until VideoPreparedListener
 * marks the player prepared, start and seekTo are only recorded in startPending and seekPosition,
 * and the query methods return neutral values. Touch, trackball and most keys toggle the
 * controller.
 */
package com.garsanex.android.common;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import java.io.FileDescriptor;
import java.io.IOException;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {

	private Uri videoUri;
	private FileDescriptor fileDescriptor;

	/**
	 * Null until a surface exists; openVideo does nothing while it is null.
	 */
	SurfaceHolder surfaceHolder = null;
	MediaPlayer mediaPlayer = null;

	boolean isPrepared;

	int videoWidth;
	int videoHeight;
	
	int targetWidth;
	int targetHeight;

	/**
	 * Seek position in milliseconds requested before preparation; 0 means none.
	 */
	int seekPosition;
	boolean startPending;

	Context context;

	MediaPlayer.OnCompletionListener completionListener;
	MediaPlayer.OnPreparedListener preparedListener;
	int bufferPercent;

	MediaController mediaController;

	MediaPlayer.OnErrorListener errorListener;

	/**
	 * These internal listeners are attached to each new player in openVideo.
	 */
	MediaPlayer.OnPreparedListener internalPreparedListener = new VideoPreparedListener(this);

	private MediaPlayer.OnCompletionListener internalCompletionListener =
			new VideoCompletionListener(this);

	private MediaPlayer.OnErrorListener internalErrorListener =
			new VideoErrorListener(this);

	private MediaPlayer.OnBufferingUpdateListener internalBufferingListener =
			new VideoBufferingListener(this);

	SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);

	public VideoView(Context context) {
		super(context);

		this.context = context;
		videoWidth = 0;
		videoHeight = 0;

		getHolder().addCallback(surfaceCallback);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.i("@@@@", "onMeasure");
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);

		if (videoWidth > 0 && videoHeight > 0) {

			if (videoWidth * height > videoHeight * width) {
				Log.i("@@@", "image too tall, correcting");
				height = videoHeight * width / videoWidth;
			} else if (videoWidth * height < videoHeight * width) {
				Log.i("@@@", "image too wide, correcting");
				width = videoWidth * height / videoHeight;
			} else {
				Log.i("@@@", "aspect ratio is correct: " + width + "/" + height + "=" + videoWidth + "/" + videoHeight);
			}
		}
		
		Log.i("@@@@@@@@@@", "setting size: " + width + 'x' + height);
		setMeasuredDimension(width, height);
	}

	public final void setVideoURI(Uri uri) {
		videoUri = uri;
		fileDescriptor = null;
		startPending = false;
		seekPosition = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	final void openVideo() {
		if ((videoUri == null && fileDescriptor == null) || surfaceHolder==null) {
			return;
		}

		// Broadcasts a pause command to the stock music service so that its audio does not play
		// over the video.
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");
		context.sendBroadcast(i);

		// Any earlier player is reset and released before a new one is created, so only one player
		// uses the surface.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(internalPreparedListener);
			// Cleared here so the controls wait for the new player's prepare callback.
			isPrepared = false;
			mediaPlayer.setOnCompletionListener(internalCompletionListener);
			mediaPlayer.setOnErrorListener(internalErrorListener);
			mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
			bufferPercent = 0;

			if (videoUri != null) {
				mediaPlayer.setDataSource(context, videoUri);
			} else {
				mediaPlayer.setDataSource(fileDescriptor);
			}

			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			// prepareAsync returns at once; VideoPreparedListener runs once the player is ready.
			mediaPlayer.prepareAsync();

			if (mediaPlayer != null && mediaController != null) {
				mediaController.setMediaPlayer(this);
				// The controller anchors to the parent view when there is one, and otherwise to
				// this view.
				View parent = (getParent() instanceof View) ? (View) getParent() : this;
				mediaController.setAnchorView(parent);
				mediaController.setEnabled(isPrepared);
			}

		} catch (IOException e) {
			// When setup fails, mediaPlayer stays the new unprepared player, so control calls keep
			// deferring.
			Log.w("VideoView", "Unable to open content: " + videoUri, e);
			return;
		} catch (IllegalArgumentException e) {
			Log.w("VideoView", "Unable to open content: " + videoUri, e);
			return;
		}
	}


	public final void setPreparedListener(MediaPlayer.OnPreparedListener l)
	{
		preparedListener = l;
	}

	public final void setCompletionListener(MediaPlayer.OnCompletionListener l)
	{
		completionListener = l;
	}

	/**
	 * Only sets the size that onMeasure uses; it does not request a new layout by itself.
	 */
	public final void setVideoSize(int width, int height) {
		videoWidth = width;
		videoHeight = height;
	}

	public boolean onTouchEvent(MotionEvent ev) {

		if (isPrepared && mediaPlayer != null && mediaController != null) 
		{
			toggleMediaController();
		}
		// Returns false, so the event is not reported as consumed even when the controller
		// toggles.
		return false;
	}

	public boolean onTrackballEvent(MotionEvent ev) {
		
		if (isPrepared && mediaPlayer != null && mediaController != null) 
		{
			toggleMediaController();
		}
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// Back, volume, menu and call keys keep their default handling and never toggle the
		// controller.
		boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK
		&& keyCode != KeyEvent.KEYCODE_VOLUME_UP
		&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
		&& keyCode != KeyEvent.KEYCODE_MENU
		&& keyCode != KeyEvent.KEYCODE_CALL
			&& keyCode != KeyEvent.KEYCODE_ENDCALL;
		
		if (isPrepared && isKeyCodeSupported && mediaPlayer != null && mediaController != null) {
			// The headset button toggles playback and returns true; other supported keys toggle
			// the controller and still fall through to super.
			if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {

				if (mediaPlayer.isPlaying()) {
					pause();
					mediaController.show();
				} else {
					start();
					mediaController.hide();
				}
				return true;
			} else {

				toggleMediaController();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	private void toggleMediaController() {

		if (mediaController.isShowing()) {
			mediaController.hide();
		} else {
			mediaController.show();
		}

	}

	// For public MediaController.MediaPlayerControl access interface
	public void start() {

		// Before preparation a start is only remembered; VideoPreparedListener starts the player
		// once it is ready.
		if (mediaPlayer != null && isPrepared) {

			mediaPlayer.start();
			startPending = false;
		} else {
			startPending = true;
		}
	}

	public void pause() {
		if (mediaPlayer != null && isPrepared) {
			if (mediaPlayer.isPlaying()) {

				mediaPlayer.pause();
			}

		}
		// Clears a pending start whether or not the player is prepared.
		startPending = false;
	}

	public int getDuration() {
		if (mediaPlayer != null && isPrepared) {
			return mediaPlayer.getDuration();
		} else {
			// -1 marks the duration as unknown before preparation.
			return -1;
		}
	}

	public int getCurrentPosition() {
		if (mediaPlayer != null && isPrepared) {
			return mediaPlayer.getCurrentPosition();
		} else {
			return 0;
		}
	}

	public void seekTo(int i) {
		if (mediaPlayer != null && isPrepared) {
			mediaPlayer.seekTo(i);

		} else {
			// Stored until preparation; VideoPreparedListener applies it and resets it to 0.
			seekPosition = i;
		}
	}

	public boolean isPlaying() {
		if (mediaPlayer != null && isPrepared) {
			return mediaPlayer.isPlaying();
		}
		return false;
	}

	public int getBufferPercentage() {
		if (mediaPlayer != null) {
			// openVideo resets this to 0 for each new player.
			return bufferPercent;
		}
		return 0;
	}

	public boolean canPause() {
		return true;
	}

	public boolean canSeekBackward() {
		return true;
	}

	public boolean canSeekForward() {
		return true;
	}

	public int getAudioSessionId() {
		// Returns 0 when no player exists.
		return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
	}
}
