/*
 * Observer that MarathonDialog registers for NOTIFICATION_VKREGISTRATION_CHANGED. Unlike the other
 * two observers it credits no bonus: it shows the vk check mark and redraws the VK button from
 * flag bit 0x00000800.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.ImageView;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

final class VkRegistrationListener extends MessageBox {

	final MarathonDialog marathon;

	VkRegistrationListener(MarathonDialog marathon, String s) {
		super(s);
		this.marathon = marathon;
	}

	@Override
	public final void onNotification(Object sender, Object data) {
		ImageView infoIcon = (ImageView)marathon.dialog.findViewById(R.id.vk_check);
		infoIcon.setVisibility(View.VISIBLE);
	
		int flags = GameState.getInstance().getFlags();
		boolean vkEnabled = (flags & 0x00000800) > 0;
		int resource = vkEnabled ? R.drawable.vk_button : R.drawable.vk_button_disabled;
		ImageView imgVkView = (ImageView) marathon.dialog.findViewById(R.id.vk_img);
		imgVkView.setImageResource(resource);
		// As in the constructor, a set bit gives the vk_button image on a disabled view; the check
		// mark shows whatever the bit or the language.
		imgVkView.setEnabled(!vkEnabled);
	}
}
