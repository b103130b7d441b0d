/*
 * Server action "addExp" that reads an integer amount from the "value" parameter and hands any
 * non-zero amount on inside a DelayedGameCall.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public final class AddExpAction implements Action {
    @Override
    public final String getActionName() {
        return "addExp";
    }

    @Override
    public final boolean execute(HashMap params) {
        // A String value is parsed and anything else is unboxed as Integer, so a null, non-numeric
        // or wrongly typed value reaches the catch and gives false.
        boolean result = false;
        int amount;
        try {
            Object value = params.get("value");
            if (value instanceof String) {
                amount = Integer.parseInt((String) value);
            } else {
                amount = (Integer) value;
            }
        }
        catch (Exception e) {
            return result;
        }
        // Zero counts as success with nothing scheduled, so "0" and 0 both return true.
        if (amount == 0) return true;
        org.cocos2d.g.c.h().e().a(new DelayedGameCall(this, amount));
        return true;
    }
}
