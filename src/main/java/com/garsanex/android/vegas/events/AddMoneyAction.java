/*
 * Parses a money type and amount from an action's parameter map. It tries the moneyType/value keys
 * first and the bonusType/bonusValue keys if either of those fails, then passes an AddMoneyTask to
 * org.cocos2d.g.c.h().e().a.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public final class AddMoneyAction implements Action {
    @Override
    public final String getActionName() {
        return "addMoney";
    }

    @Override
    public final boolean execute(HashMap hashMap) {
        int moneyType = -1;
        int value = -1;

        try {
            Object obj = hashMap.get("moneyType");
            // Each value may be an Integer or a numeric string. A missing key unboxes null and
            // throws, which sends control to the fallback.
            moneyType = (Integer) (obj instanceof String ? Integer.valueOf(Integer.parseInt((String) obj)) : obj);
            Object valueObj = hashMap.get("value");
            value = (Integer) (valueObj instanceof String ? Integer.valueOf(Integer.parseInt((String) valueObj)) : valueObj);
        } catch (Exception e) {
            // fall back to the bonus keys
            try {
                // The fallback reads both keys again, so a map with a valid moneyType but no value
                // needs both bonus keys; if either fails here, nothing is queued.
                Object typeObj = hashMap.get("bonusType");
                moneyType = (Integer) (typeObj instanceof String ? Integer.valueOf(Integer.parseInt((String) typeObj)) : typeObj);
                Object bonusObj = hashMap.get("bonusValue");
                value = (Integer) (bonusObj instanceof String ? Integer.valueOf(Integer.parseInt((String) bonusObj)) : bonusObj);
            } catch (Exception fallbackError) {
                return false;
            }
        }

        // Reached only with both ints parsed. A type outside 1..3 is still queued, and
        // AddMoneyTask then does nothing with it.
        org.cocos2d.g.c.h().e().a(new AddMoneyTask(this, moneyType, value));
        return true;
    }
}
