/*
 * Observer for the Facebook registration notification named at construction. Each notification
 * makes the controller recompute which social rows and checkboxes are shown.
 */
package com.garsanex.android.vegas.dialogs;

final class ShareFacebookRegistrationListener extends
		com.garsanex.android.common.MessageBox {
	final SocialDialogController owner;
	
	ShareFacebookRegistrationListener(SocialDialogController controller, String name) {
		super(name);
		owner = controller;
	}

	@Override
	public final void onNotification(Object source, Object data) {
		owner.updateVisibility();
	}
}
