/*
 * Handles a tap on the build button of a ResourcesInfoDialog: it dismisses that dialog first, then
 * hands a BuildClickTask to c.h().e().a.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class BuildClickListener implements View.OnClickListener {
    final ResourcesInfoDialog owner;
    
    BuildClickListener(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        this.owner.dialog.dismiss();
        c.h().e().a(new BuildClickTask(this));
    }
}
