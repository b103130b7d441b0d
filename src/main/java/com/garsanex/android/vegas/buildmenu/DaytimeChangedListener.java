/*
 * Reacts to daytime-change notifications for TopPanel. When the change is not animated, it resets
 * dayNightRotor and gives b 0 for day or 180 for night.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

import java.util.HashMap;

final class DaytimeChangedListener extends MessageBox
{
    final TopPanel owner;

    DaytimeChangedListener( TopPanel owner, String s )
    {
        super(s);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        // The data must be a HashMap holding Boolean values for "isDayNow" and "animated". A
        // missing key fails when it is unboxed.
        HashMap dict = (HashMap)data;
        boolean isDayNow = (Boolean)dict.get("isDayNow");
        boolean animated = (Boolean)dict.get("animated");
        if(!animated) {
            this.owner.dayNightRotor.U();
            if(isDayNow) {
                this.owner.dayNightRotor.b(0f);
            } else {
                this.owner.dayNightRotor.b(180f);
            }
        }
    }
}
