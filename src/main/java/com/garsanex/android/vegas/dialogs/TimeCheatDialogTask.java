/*
 * Builds and shows the time control dialog when the posted runnable runs. Nine radio buttons each
 * get a listener that sets a TimeManager speed multiplier and stores its own id in
 * TimeCheatDialog.selectedMultiplierId. Six buttons each get a listener that adds a fixed amount
 * to the time base. The static id is read once here to check the matching radio button, so the
 * selection survives closing and reopening. Each run creates a new Dialog and new listener
 * instances.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class TimeCheatDialogTask implements Runnable {
    @Override
    public final void run() {
        Activity activity = c.h().b();
        Dialog dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.time_cheat_window_view);
        // Only key code 84 is swallowed, so back still reaches the dialog's default handling.
        dialog.setOnKeyListener(new TimeCheatKeyBlocker());
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.tabs);
        // RadioGroup.check does not fire the buttons' click listeners, so opening the dialog
        // leaves the current multiplier unchanged.
        radioGroup.check(TimeCheatDialog.selectedMultiplierId);
        RadioButton x0Button = (RadioButton) dialog.findViewById(R.id.x0);
        // Click listeners, rather than the group's checked-change listener, mean that clicking the
        // button that is already checked still reapplies its multiplier.
        x0Button.setOnClickListener(new Multiplier0Listener());

        RadioButton x1Button = (RadioButton) dialog.findViewById(R.id.x1);
        x1Button.setOnClickListener(new Multiplier1Listener());

        RadioButton x2Button = (RadioButton) dialog.findViewById(R.id.x2);
        x2Button.setOnClickListener(new Multiplier2Listener());

        RadioButton x4Button = (RadioButton) dialog.findViewById(R.id.x4);
        x4Button.setOnClickListener(new Multiplier4Listener());

        RadioButton x10Button = (RadioButton) dialog.findViewById(R.id.x10);
        x10Button.setOnClickListener(new Multiplier10Listener());

        RadioButton x20Button = (RadioButton) dialog.findViewById(R.id.x20);
        x20Button.setOnClickListener(new Multiplier20Listener());

        RadioButton x100Button = (RadioButton) dialog.findViewById(R.id.x100);
        x100Button.setOnClickListener(new Multiplier100Listener());

        RadioButton x1000Button = (RadioButton) dialog.findViewById(R.id.x1000);
        x1000Button.setOnClickListener(new Multiplier1000Listener());

        RadioButton x10000Button = (RadioButton) dialog.findViewById(R.id.x10000);
        x10000Button.setOnClickListener(new Multiplier10000Listener());

        // Add buttons stack: pressing 60m and then 12h moves the base by 3600 + 43200 = 46800.
        Button add5mButton = (Button) dialog.findViewById(R.id.but_5m);
        add5mButton.setOnClickListener(new Add5MinListener());

        Button add10mButton = (Button) dialog.findViewById(R.id.but_10m);
        add10mButton.setOnClickListener(new Add10MinListener());

        Button add15mButton = (Button) dialog.findViewById(R.id.but_15m);
        add15mButton.setOnClickListener(new Add15MinListener());

        Button add60mButton = (Button) dialog.findViewById(R.id.but_60m);
        add60mButton.setOnClickListener(new Add60MinListener());

        Button but12hButton = (Button) dialog.findViewById(R.id.but_12h);
        but12hButton.setOnClickListener(new Add12HourListener());

        Button but24hButton = (Button) dialog.findViewById(R.id.but_24h);
        but24hButton.setOnClickListener(new Add24HourListener());

        Button closeButton2 = (Button) dialog.findViewById(R.id.close_but);
        // close_but gets TimeCheatDismissListener built with this same dialog, while but_close
        // below uses the shared DismissDialogCloseListener.
        closeButton2.setOnClickListener(new TimeCheatDismissListener(dialog));

        Button cancelButton = (Button) dialog.findViewById(R.id.but_close);
        cancelButton.setOnClickListener(new DismissDialogCloseListener(dialog));

        // The dialog is shown only after every listener has been attached, so no button appears
        // without its handler.
        dialog.show();
    }
}
