package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ShopClickListener implements View.OnClickListener {
    final AvatarDialog owner;

    ShopClickListener(final AvatarDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Delegates to AvatarDialog.applySelection with the owning dialog.
     */
    public final void onClick(View view) {
        AvatarDialog.applySelection(this.owner);
    }
}
