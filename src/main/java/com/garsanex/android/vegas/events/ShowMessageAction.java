/*
 * Server action "showMessage" that shows a one-button alert built from the "title", "text" and
 * "text1" parameters.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.dialogs.AlertDialog2;

import java.util.HashMap;

public final class ShowMessageAction implements Action {
    @Override
    public final String getActionName() {
        return "showMessage";
    }

    @Override
    public final boolean execute(HashMap params) {
        // A non-String parameter throws a ClassCastException, which gives false. Missing keys are
        // passed on as null.
        boolean result = false;
        try {
            String title = (String) params.get("title");
            String text = (String) params.get("text");
            String buttonText = (String) params.get("text1");
            AlertDialog2.showAlert(title, text, buttonText, null);
            return true;
        }
        catch (Exception e) {
            return result;
        }
    }
}
