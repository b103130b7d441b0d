/*
 * Observer that MarathonDialog registers for NOTIFICATION_TWITTERREGISTRATION_CHANGED. On each
 * notification it ignores sender and data, shows the twitter check mark and calls claimBonus,
 * which credits the second bonus again on every call.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.ImageView;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

final class TwitterRegistrationListener extends MessageBox {

    final MarathonDialog marathon;

    TwitterRegistrationListener(MarathonDialog marathon, String s) {
        super(s);
        this.marathon = marathon;
    }

    @Override
    public final void onNotification(Object sender, Object data) {

        ImageView infoIcon = (ImageView)marathon.dialog.findViewById(R.id.twitter_check);
        infoIcon.setVisibility(View.VISIBLE);
        marathon.claimBonus(ExtraBonusType.EXTRA_BONUS_TWITTER);
    }
}
