package com.garsanex.android.vegas.social;

import android.content.Intent;

import org.cocos2d.g.c;

/**
 * Hands a prepared e-mail (subject and text) to the mail apps, through a chooser with the given title.
 */
public final class EmailWork
{
	public static void sendEmail(String chooserTitle, String subject, String text)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		c.h();
		c.b().startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
