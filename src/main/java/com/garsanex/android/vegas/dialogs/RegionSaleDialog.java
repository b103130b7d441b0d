/*
 * Timed sale popup. show posts SuperSaleDialogTask through c.h().e(), and that task's run calls
 * the constructor. The constructor wires the close and shop buttons, sets the title and percent,
 * and starts a one-thread executor that calls tick every second. Each tick lowers secondsLeft and
 * passes the formatted time to SuperSaleTimerUpdater through runOnUiThread, which dismisses the
 * dialog at zero. Dismissal by any path shuts the executor down through RegionSaleDismissListener.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2d.g.c;

public final class RegionSaleDialog {
    Dialog dialog;
    TextView timerText;
    long secondsLeft;
    /**
     * Single-thread scheduler that drives tick; it is shut down only through the dismiss listener.
     */
    ScheduledThreadPoolExecutor ticker;

    public static void show(int percent, long seconds, String title) {
        c.h().e().post(new SuperSaleDialogTask(percent, seconds, title));
    }

    final void tick() {
        secondsLeft -= 1L;
        // Clamped so secondsLeft holds at exactly 0 once reached, and that exact 0 is what
        // SuperSaleTimerUpdater tests before dismissing.
        secondsLeft = Math.max(secondsLeft, 0L);
        String timeStr = GameUtils.formatClock((int) secondsLeft);

        c.h();
        // The text is built on the ticker thread, but setText and dismiss happen in the runnable
        // handed to runOnUiThread.
        c.b().runOnUiThread(new SuperSaleTimerUpdater(this, timeStr));
    }

    public RegionSaleDialog(int percent, long seconds, String title) {
        Activity activity = c.h().b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.super_sale_region);
        dialog.setOnKeyListener(new SuperSaleKeyBlocker(this));

        Button closeButton = (Button) dialog.findViewById(R.id.but_close);
        Button goshopButton = (Button) dialog.findViewById(R.id.goshopButton);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.window_title);
        // A null or empty title leaves the layout's own title text in place.
        if (title != null && !title.equals("")) {
            titleTextView.setText(title);
        }
        secondsLeft = seconds;
        closeButton.setOnClickListener(new RegionSaleCloseClickListener(this));
        goshopButton.setOnClickListener(new SuperSaleShopClickListener(this));
        timerText = (TextView) dialog.findViewById(R.id.region_disc_timer);
        // This runs once before the executor starts, and tick decrements before formatting, so a
        // 60-second sale first shows the clock for 59.
        tick();
        ticker = new ScheduledThreadPoolExecutor(1);
        // The first scheduled tick comes 1000 ms after that initial call, keeping one step per
        // second.
        ticker.scheduleAtFixedRate(new SuperSaleTickTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
        // Registered after the ticker exists, so the listener's shutdownNow always has an executor
        // to stop.
        dialog.setOnDismissListener(new RegionSaleDismissListener(this));

        TextView percentView = (TextView) dialog.findViewById(R.id.region_disc_sale_saze);

        String string = String.valueOf(Integer.toString(percent));
        // For example, percent 25 becomes the text "25%".
        percentView.setText(new StringBuilder(string).append("%").toString());
        dialog.show();
    }
}
