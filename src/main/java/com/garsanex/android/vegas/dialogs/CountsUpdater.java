/*
 * Deferred refresh of the four resource counters in the St. Patrick's Day dialog. It holds the
 * counter views and the text prepared for each, then writes them back when run.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;

final class CountsUpdater implements Runnable {
    private final TextView horseshoesCount;
    private final String str_horseshoesCount;
    private final TextView rainbowCount;
    private final String str_rainbowCount;
    private final TextView hatsCount;
    private final String str_hatCount;
    private final TextView potsCount;
    private final String str_potCount;
    private final ResourceStore rs;
    final PatricksDayDialog dialog;

    CountsUpdater(PatricksDayDialog patricksDayDialog, TextView horseshoesCount2, String str_horseshoesCount2, TextView rainbowCount2, String str_rainbowCount2, TextView hatsCount2, String str_hatCount2, TextView potsCount2, String str_potCount2, ResourceStore rs2) {
        dialog = patricksDayDialog;
        horseshoesCount = horseshoesCount2;
        str_horseshoesCount = str_horseshoesCount2;
        rainbowCount = rainbowCount2;
        str_rainbowCount = str_rainbowCount2;
        hatsCount = hatsCount2;
        str_hatCount = str_hatCount2;
        potsCount = potsCount2;
        str_potCount = str_potCount2;
        rs = rs2;
    }

    /**
     * The texts come from the snapshot taken when this updater was built. The four cached counts
     * are read from the store at run time, so texts and counts can differ if the store changed in
     * between.
     */
    public final void run() {
        horseshoesCount.setText(str_horseshoesCount);
        rainbowCount.setText(str_rainbowCount);
        hatsCount.setText(str_hatCount);
        potsCount.setText(str_potCount);
        // The amounts are narrowed to int because the dialog keeps int counts. The listeners and
        // PotBuyListener read these fields later.
        dialog.horseshoeCount = (int) rs.getAmount("horseshoe");
        dialog.rainbowCount = (int) rs.getAmount("rainbow");
        dialog.hatCount = (int) rs.getAmount("hat");
        dialog.potCount = (int) rs.getAmount("pot");
    }
}
