/*
 * Click handler that closes its owning AvatarDialog through closeDialog().
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ShopClickListener implements View.OnClickListener {
    final AvatarDialog owner;

    ShopClickListener(final AvatarDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * The close button: closes without saving.
     */
    public final void onClick(View view) {
        this.owner.closeDialog();
    }
}
