package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ResourcesInfoDismissListener implements DialogInterface.OnDismissListener {
    final ResourcesInfoDialog owner;
    
    ResourcesInfoDismissListener(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The showing flag is not cleared here but by ResourcesInfoResetShowingTask, which is handed to
        // c.h().e().a.
        c.h().e().a(new ResourcesInfoResetShowingTask(this));
    }
}
