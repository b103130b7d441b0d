/*
 * Shows an avatar picker with eight radio tabs and saves the choice through the social manager.
 * show() sets a static flag, calls d.b().a(false) and c.h().q(), and posts a ShowDialogRunnable
 * through c.h().e(). The constructor builds and shows the dialog and preselects the tab for the
 * current nick. applyAvatarAndClose turns the zero-based selection back into one-based text and
 * registers it only when it changed.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

/**
 * Lets the player pick one of eight avatars, sent with register as "1" to "8".
 */
public final class AvatarDialog
{
	/**
	 * Set before the post in show(), so any call made while it is true returns at once and never
	 * queues a second dialog.
	 */
	static boolean sDialogShowing = false;

	public static void show()
	{
        if( sDialogShowing )
        	return;

        sDialogShowing = true;

        d.b().a(false);
        c.h().q();

        c.h().e().post( new ShowDialogRunnable() );
	}

	Dialog dialog;
	int selectedAvatar;

	AvatarDialog()
	{
		c.h();
		Activity activity = c.b();

        dialog = new Dialog( activity, R.style.SettingsDialogTheme );
        dialog.setContentView(R.layout.avatar_view );

        dialog.setOnKeyListener( new AvatarKeyListener(this) );

        Button closeBut = (Button)dialog.findViewById(R.id.but_close);
        closeBut.setOnClickListener( new ShopClickListener(this) );

        int[] tabIds = {R.id.ava1, R.id.ava2, R.id.ava3, R.id.ava4, R.id.ava5, R.id.ava6, R.id.ava7, R.id.ava8};
        dialog.findViewById(R.id.ava4i);
        dialog.findViewById(R.id.ava5i);
        dialog.findViewById(R.id.ava7i);
        dialog.findViewById(R.id.ava8i);
        int[] tabCheckIds = {R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.check6, R.id.check7, R.id.check8};

        TabSelectListener tabListener = new TabSelectListener(this, tabIds, tabCheckIds);
        String nickStr = GameState.getInstance().getSocial().getCurrentNick();
		// The nick holds the avatar number as text; Integer.parseInt throws NumberFormatException
		// if it is not a decimal integer.
		int nickNum = Integer.parseInt(nickStr);
		// Zero-based tab index: nick "3" gives 2, which checks R.id.ava3. A nick of 0 or less
		// gives a negative index, and a nick of 9 or more indexes past the eight tab ids.
		int crr = nickNum - 1;

		for ( int i = 0; i < 8; i++ )
		{
			RadioButton tab = (RadioButton)dialog.findViewById( tabIds[i] );
			tab.setOnClickListener( tabListener );
		}

		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.tabs);
        // Kept even when negative. Applying with no tab click sends back the parsed nick, so
        // register is skipped unless the nick's text differs from its plain number form, as "03"
        // does.
        selectedAvatar = crr;
        if( crr >= 0 )
        {
        	group.check( tabIds[crr] );
        	RadioButton tab = (RadioButton)dialog.findViewById(tabIds[crr]);
        	tab.setBackgroundResource(R.drawable.soc_ava_selected);
        }

        group.invalidate();
        group.requestLayout();

        {
	        Button but = (Button)dialog.findViewById(R.id.but_first);
	        but.setOnClickListener( new ItemCountClickListener(this) );
        }

        {
        	Button but = (Button)dialog.findViewById(R.id.but_second);
	        but.setOnClickListener( new ToggleClickListener(this) );
        }

        dialog.setOnDismissListener( new AchievementDismissListener(this) );

        dialog.show();
	}

	void closeDialog()
	{
		SoundManager.playSound( R.raw.mouse_click );
		dialog.dismiss();
	}

	// Saves the selected avatar when it differs from the current one, then closes.
	void applyAvatarAndClose()
	{
		SocialManager social = GameState.getInstance().getSocial();
		SoundManager.playSound( R.raw.mouse_click );
		// Back to one-based text: selection 4 gives "5", and register runs only if the current
		// nick is not already "5".
		String avatar = String.valueOf( selectedAvatar + 1 );
		if( !social.getCurrentNick().equals(avatar) )
			social.register( social.getCompanyName(), social.getCurrentAvatarId(), avatar, null );
		dialog.dismiss();
	}
}
