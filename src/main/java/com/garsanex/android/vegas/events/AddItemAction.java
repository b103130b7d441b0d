/*
 * Reads a bonus type and amount from an action's parameter map and, when the amount parses, passes
 * an AddItemTask holding both to org.cocos2d.g.c.h().e().a; the task does the crediting.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public final class AddItemAction implements Action {
    @Override
    public final String getActionName() {
        return "addItem";
    }

    @Override
    public final boolean execute(HashMap hashMap) {
        String bonusType = "";
        int bonusValue = -1;

        try {
            // A missing or non-string bonusType leaves the empty string, which AddItemTask matches
            // to no branch.
            Object obj = hashMap.get("bonusType");
            if (obj instanceof String) {
                bonusType = (String) obj;
            }
            Object valueObj = hashMap.get("bonusValue");
            // A numeric string such as "25" becomes 25 and an Integer passes through. A missing
            // key unboxes null and throws, and any other type fails the cast, so either case
            // returns false.
            bonusValue = (Integer) (valueObj instanceof String ? Integer.valueOf(Integer.parseInt((String) valueObj)) : valueObj);
        } catch (Exception e) {
            return false;
        }

        org.cocos2d.g.c.h().e().a(new AddItemTask(this, bonusType, bonusValue));
        return true;
    }
}
