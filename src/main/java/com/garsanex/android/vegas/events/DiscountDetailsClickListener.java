/*
 * Click handler for the sale window shown by DiscountBuildingsEvent.onAction; a click opens
 * EventBase's confirm-ignore dialog for that event.
 */
package com.garsanex.android.vegas.events;

import android.view.View;

final class DiscountDetailsClickListener implements android.view.View.OnClickListener {
    final DiscountBuildingsEvent event;

    DiscountDetailsClickListener(DiscountBuildingsEvent event) {
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        this.event.confirmIgnore();
    }
}
