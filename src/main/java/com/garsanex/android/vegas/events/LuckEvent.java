/*
 * Timed luck event that raises the game multiplier while it runs and offers a bank-or-ignore
 * prompt. Entering state 0 applies a multiplier read from the "mult" parameter, and states 1 and 2
 * set it back to 1.0. onAction shows a three-button alert. Its bank button calls onCancelled here,
 * which opens the money dialog, and its ignore button goes through LuckEventCallback to
 * confirmIgnore.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.AddMoneyDialog;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.CancelCallback;

import java.util.HashMap;

public final class LuckEvent
extends EventBase
implements EventBehaviour,
CancelCallback {
    public LuckEvent(int eventId, HashMap params) {
        super(eventId, params);
    }

    /**
     * Accepts "mult" as a Float or a numeric String, and any other type or an unparseable string
     * counts as 0. Only values above 0.1 are kept, otherwise the default 2.0 is used: "1.5" gives
     * 1.5, while "0.05" or an Integer 3 gives 2.0.
     */
    private float computeMultiplier() {
        if (this.params != null) {
            Object mult = this.params.get("mult");
            if (mult != null) {
                float value;
                if (mult instanceof Float) {
                    value = (Float) mult;
                }
                else if (mult instanceof String) {
                    try {
                        value = Float.parseFloat((String) mult);
                    }
                    catch (Exception e) {
                        value = 0.0f;
                    }
                }
                else {
                    value = 0.0f;
                }
                if ((double) value > 0.1) {
                    return value;
                }
            }
        }
        return 2.0f;
    }

    /**
     * State values other than 0, 1 and 2 leave the multiplier untouched.
     */
    @Override
    public final void onStateChanged(int state) {
        if (state == 0) {
            float multiplier = this.computeMultiplier();
            GameState.getInstance().setMultiplier(multiplier);
            return;
        } else {
            if (state != 1 && state != 2) return;
            {
                GameState.getInstance().setMultiplier(1.0f);
                return;
            }
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_luck.png";
    }

    @Override
    public final void onAction() {
        // Both "title" and "text" must be present and non-null, otherwise no alert is shown.
        if (this.params == null || !this.params.containsKey("title") || !this.params.containsKey("text")) return;
        Object title = this.params.get("title");
        Object text = this.params.get("text");
        if (title == null || text == null) return;
        AlertDialog2.showThreeButtonAlert((String) title, (String) text, org.cocos2d.g.c.a.getString(R.string.toBankButton), this, org.cocos2d.g.c.a.getString(R.string.ignoreText), new LuckEventCallback(this), null);
    }

    @Override
    public final void onCancelled() {
        AddMoneyDialog.show();
    }
}
