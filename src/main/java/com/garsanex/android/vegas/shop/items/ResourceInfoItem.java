/*
 * Replaces the inherited action with ResourcesInfoDialog and passes it the same shopItemName.
 */
package com.garsanex.android.vegas.shop.items;

import com.garsanex.android.vegas.dialogs.ResourcesInfoDialog;

public final class ResourceInfoItem extends TextActionItem {
    @Override
    public final void execute() {
        ResourcesInfoDialog.show(shopItemName);
    }
}
