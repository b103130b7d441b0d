/*
 * Adds an animated tutorial arrow to a dialog. The constructor inflates the arrow layout into a
 * container, loads the bitmap from the tut_arrow.png asset and sizes it by screen density. It then
 * starts two endless animations: a rotation on the container and a stretching pulse on the arrow
 * itself.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class TutorialArrow
{
	ImageView	arrowView;

	boolean		initialized	= false;

	/**
	 * Assigned in the static block from c.b()'s display metrics when the class loads; that block
	 * must stay above arrowHeight and arrowWidth, which are computed from density.
	 */
	private static final float		density;
    static
    {
    	c.h();
		density = c.b().getResources().getDisplayMetrics().density;
	}

    /**
     * 48 density-independent units in pixels: a density of 2.0 gives 96.
     */
    private final static int				arrowHeight = (int)( 48*density );
    private final static int				arrowWidth = (int)( 40*density );

	public TutorialArrow( final Dialog dialog, final float initialRotation, RelativeLayout arrow_container )
	{
		new Handler();

	    // With a null container, the dialog's R.id.arrow_container is used.
	    if( arrow_container == null )
	    	arrow_container = (RelativeLayout)dialog.findViewById(R.id.arrow_container);

		c.h();
		LayoutInflater li = (LayoutInflater) c.b().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
	    arrow_container.addView( li.inflate(R.layout.tut_arrow, arrow_container, false) );

		// Looked up through the dialog, so the container must be part of the dialog's views.
		arrowView = (ImageView)dialog.findViewById(R.id.arrow);

		Bitmap bitmap = null;
		try
        {
            bitmap = GameUtils.decodeAsset("tut_arrow.png");
        }
		catch( Exception e )
		{
			// A failed decode is only logged, and the arrow is then given a null bitmap.
			Log.e("tutorial", "no image for arrow");
		}
		arrowView.setImageBitmap( bitmap );

		ViewGroup.LayoutParams params = arrowView.getLayoutParams();
		params.height = arrowHeight;
        arrowView.setLayoutParams( params );

        // Zero-duration rotation from 0 to initialRotation degrees about pixel point (30, 20),
        // repeated forever and started on the container.
        RotateAnimation rotate = new RotateAnimation( 0, initialRotation, 30, 20);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(0);

        // Scales vertically only, from 110% to 90% and back every 250 ms, anchored at the top-left
        // corner.
        ScaleAnimation scale = new ScaleAnimation(1, 1, 1.1f, .9f, 0, 0);
        scale.setInterpolator(new LinearInterpolator());
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setDuration(250);

        arrow_container.startAnimation(rotate);
        arrowView.setVisibility(View.VISIBLE);
        arrowView.startAnimation(scale);
	}
}
