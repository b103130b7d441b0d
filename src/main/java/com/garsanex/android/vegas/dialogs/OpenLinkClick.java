/*
 * Opens the offer's URL with an ACTION_VIEW intent started through c.a, then dismisses the
 * referral dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.cocos2d.g.c;

final class OpenLinkClick implements View.OnClickListener {
    private final Dialog dialog;
    final ReferralDialog referralDialog;
    private final String url;

    OpenLinkClick(ReferralDialog referralDialog, String _url, Dialog _dialog) {
        this.referralDialog = referralDialog;
        this.url = _url;
        this.dialog = _dialog;
    }

    public void onClick(View unused) {
        // If no activity can handle the URL, startActivity throws and the dismiss below is not
        // reached.
        c.a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        this.dialog.dismiss();
    }
}
