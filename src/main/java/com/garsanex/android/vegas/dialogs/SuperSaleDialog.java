/*
 * Shows a timed sale offer with a money amount, a discount percent and a countdown, plus buy,
 * ignore and close buttons. show() posts SuperSaleTask, whose run() calls this constructor. The
 * buy and ignore buttons run their own callbacks before dismissing, while the close button
 * dismisses without running either.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class SuperSaleDialog
{

    private CountdownLabel count;

    /**
     * Only queues the work; the dialog appears when the posted task runs.
     */
    public static void show(int moneyAmount, int discountPercent, long timeLeft, ActionCallback callback, ActionCallback ignoreCallback)
    {
        c.h().e().post(new SuperSaleTask(moneyAmount, discountPercent, timeLeft, callback, ignoreCallback));
    }

    public SuperSaleDialog(int moneyAmount, int discountPercent, long timeLeft, ActionCallback callback, ActionCallback ignoreCallback)
    {
        Activity activity = c.h().b();

        //Creating and configuring the dialog
        final Dialog dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.super_sale_window);
        dialog.setOnKeyListener(new SuperSaleKeyListener(this));

        // Kept in a field. The countdown starts from timeLeft and is drawn in opaque white.
        count = new CountdownLabel(dialog, timeLeft, Color.argb(255, 255, 255, 255), 20, true);

        TextView count_text = (TextView) dialog.findViewById(R.id.count_money_text);
        TextView percent_of_discount = (TextView) dialog.findViewById(R.id.percent_of_discount);


        // For example, a discount of 30 is shown as "30%".
        String countDiscountPercent = String.valueOf(discountPercent) + "%";
        String money = String.valueOf(moneyAmount);

        // Formatting with "%s" leaves the amount unchanged; for example, 5000 shows as "5000".
        count_text.setText(String.format("%s", new Object[]{money}));
        percent_of_discount.setText(countDiscountPercent);

        // Checking localization
        String lang = c.a.getString(R.string.localized_assets_folder);
        TextView forEng = (TextView) dialog.findViewById(R.id.for_eng);
        if (lang.equals("en"))
        {
            forEng.setVisibility(View.VISIBLE);
        }
        else
        {
            forEng.setVisibility(View.GONE);
        }

        // Setting a closing button behavior
        Button cancelButton = (Button) dialog.findViewById(R.id.but_close);
        cancelButton.setOnClickListener(new SuperSaleCloseListener(this, dialog));

        //Adding event handler to a Buy Button.
        Button sale = (Button) dialog.findViewById(R.id.sale_btn);
        sale.setOnClickListener(new SuperSaleBuyListener(this, callback, dialog));

        //Adding event handler to an ignore Button.
        Button ignore = (Button) dialog.findViewById(R.id.ignore_btn);
        ignore.setOnClickListener(new SuperSaleIgnoreListener(this, ignoreCallback, dialog));

        // Showing a dialog
        dialog.show();
    }
}
