/*
 * Shows a two-button dialog built from the title, text, text1 and text2 entries of an action map,
 * with ConfirmActionListener attached. Either of two optional action/param pairs sets the url
 * field when its action is "openUrl", and ConfirmActionListener opens that url later.
 */
package com.garsanex.android.vegas.events;

import android.net.Uri;
import android.util.Log;

import com.garsanex.android.vegas.dialogs.AlertDialog2;

import java.util.HashMap;

public final class ShowConfirmAction implements Action {
    /**
     * Set by applyAction and read by ConfirmActionListener when it is invoked; a second openUrl
     * pair overwrites the first.
     */
    Uri url;

    @Override // com.garsanex.android.vegas.events.Action
    public final String getActionName() {
        return "showConfirm";
    }

    /**
     * Only "openUrl" with a non-empty param changes state, storing Uri.parse of that param.
     */
    private void applyAction(String action, String param) {
        if (!action.equals("openUrl")) {
            return;
        }
        if (param.length() > 0) {
            this.url = Uri.parse(param);
        } else {
            action.equals("somethingElse");
        }
    }

    @Override // com.garsanex.android.vegas.events.Action
    public final boolean execute(HashMap hashMap) {
        // A non-string value makes its cast throw, so it and the later fields keep these labels
        // while earlier fields keep what was read. A missing key gives null.
        String title = "title";
        String text = "text";
        String text1 = "text1";
        String text2 = "text2";
        try {
            title = (String) hashMap.get("title");
            text = (String) hashMap.get("text");
            text1 = (String) hashMap.get("text1");
            text2 = (String) hashMap.get("text2");
        } catch (Exception e) {
            Log.e("ConfirmActParseErr", e.toString());
        }
        String action1 = (String) hashMap.get("action1");
        if (action1 != null) {
            // An empty action name fails the whole action before any dialog appears, while a
            // missing one is just skipped.
            if (action1.equals("")) {
                Log.e("Error", "ShowConfirmAction missing param: action1");
                return false;
            }
            applyAction((String) hashMap.get("action1"), (String) hashMap.get("param1"));
        }
        String action2 = (String) hashMap.get("action2");
        if (action2 != null) {
            if (action2.equals("")) {
                Log.e("Error", "ShowConfirmAction missing param: action2");
                return false;
            }
            applyAction((String) hashMap.get("action2"), (String) hashMap.get("param2"));
        }
        // ConfirmActionListener is passed after text1, and null is passed after text2.
        AlertDialog2.showTwoButtonAlert(title, text, text1, new ConfirmActionListener(this), text2, null);
        return true;
    }
}
