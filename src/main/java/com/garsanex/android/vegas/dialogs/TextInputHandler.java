/*
 * Text-input callback for SocialDialog. On confirm, it sends the entered text through the social
 * service and then calls onMailRegistered; cancel and dismiss do nothing.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class TextInputHandler implements TextInputCallback {
	final SocialDialog dialog;
	TextInputHandler(SocialDialog socialDialog) {
		dialog = socialDialog;
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onConfirm(String text) {
		GameState.getInstance().getSocial().sendMail(text);
	    GameState.getInstance().onMailRegistered();
	}

	@Override
	public final void onDismiss() {
	}
}
