/*
 * Click handler that closes the ValentineDialog ahead of a purchase and buys the hearts still
 * missing to reach 50.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class HeartClickListener implements View.OnClickListener {
	final ValentineDialog owner;

	HeartClickListener(final ValentineDialog valentineDialog) {
		super();
		this.owner = valentineDialog;
	}

	public final void onClick(View view) {
		ValentineDialog.closeBeforePurchase(this.owner);
        // Buy the hearts still missing up to 50
        int count = 50 - this.owner.heartCount;
        // At 50 or more hearts the count is zero or negative, so nothing is bought; for example,
        // 42 hearts buys 8.
        if (count > 0) {
            ValentineDialog.buyResource(this.owner, "heart", count);
        }
	}
}
