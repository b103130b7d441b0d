/*
 * Puts a live countdown into an existing dialog. The constructor inflates the timer layout into
 * the dialog's timerLayout container, styles its StrokedTextView, and starts a Timer that runs
 * CountdownTimerTask every second. That task formats and decrements remainingSeconds, posts the
 * text through CountdownTextUpdater, and dismisses the dialog at zero. The dialog must already
 * have a content view containing timerLayout before construction.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.garsanex.android.common.StrokedTextView;
import com.garsanex.android.vegas.R;

import java.util.Timer;

import org.cocos2d.g.c;

public final class CountdownLabel {
    /**
     * Used whenever the caller passes a null text colour: opaque white.
     */
    private static final Integer defaultColor = Color.argb(255, 255, 255, 255);
    /**
     * Used whenever the caller passes a null text size.
     */
    private static final Integer defaultTextSize = 12;
    Dialog dialog;
    StrokedTextView timeText;
    /**
     * Shared with CountdownTimerTask, which reads and lowers it on the timer thread once per tick.
     */
    Long remainingSeconds;

    public CountdownLabel(Dialog dialog, Long seconds, Integer textColor, Integer textSize, Boolean useLongFormat) {
        this.dialog = dialog;
        RelativeLayout timerLayout = (RelativeLayout) dialog.findViewById(R.id.timerLayout);
        Context context = c.h().b();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        timerLayout.addView(layoutInflater.inflate(R.layout.timer, timerLayout, false));
        // Looked up only after the inflated view has been added, because time_text lives inside
        // the timer layout.
        timeText = (StrokedTextView) dialog.findViewById(R.id.time_text);

        if (textColor != null) {
            timeText.setTextColor(textColor);
        } else {
            timeText.setTextColor(defaultColor);
        }
        if (textSize != null) {
            timeText.setTextSize(textSize);
        } else {
            timeText.setTextSize(defaultTextSize);
        }
        remainingSeconds = seconds;

        Timer timer = new Timer();
        // Zero delay makes the first tick run at once, showing the full starting value before any
        // decrement; ticks then follow every 1000 ms.
        timer.scheduleAtFixedRate(new CountdownTimerTask(this, useLongFormat), 0L, 1000L);

        // Watches the view, not the dialog, so the caller's dismiss listener stays in place.
        timerLayout.addOnAttachStateChangeListener(new CountdownDismissListener(this, timer));
    }
}
