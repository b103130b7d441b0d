/*
 * Builds and immediately shows a themed dialog from block_view with an optional title and one
 * button. The button and a cancellation both run the same callback after closing, and the methods
 * below act on the already visible dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class BlockDialog
{
	final Dialog dialog;

	public BlockDialog(BlockCallback blockcallback, String s)
	{
		c director = c.h();
		Activity activity = director.b();
		dialog = new Dialog(activity, R.style.SettingsDialogTheme);
		dialog.setContentView(R.layout.block_view);
		dialog.setOnKeyListener(new BlockKeyListener(this));

		Button button = (Button)dialog.findViewById(R.id.but_cancel);
		// Without a callback the button is hidden and the dialog made non-cancelable, so only
		// dismiss() closes it.
		if (blockcallback != null)
			button.setOnClickListener(new BlockConfirmListener(this, blockcallback));
		else
		{
			button.setVisibility(View.INVISIBLE);
			dialog.setCancelable(false);
		}
		// Attached even when the callback is null, in which case it only dismisses.
		dialog.setOnCancelListener(new BlockCancelListener(this, blockcallback));
		if (s != null)
			setTitle(s);
		dialog.show();
	}

	public final void hideCancelButton()
	{
		Button button = (Button)dialog.findViewById(R.id.but_cancel);
		button.setVisibility(View.INVISIBLE);
	}

	public final void setTitle(String s)
	{
		TextView textview = (TextView)dialog.findViewById(R.id.title);
		textview.setText(s);
	}

	public final void dismiss()
	{
		dialog.dismiss();
	}
}
