/*
 * When the shop dialog is shown during an unfinished tutorial, disables tab clicks and places a
 * TutorialArrow over the grid item the current step points at. Once the tutorial is finished it
 * does nothing.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.TutorialManager;

import org.cocos2d.g.c;

final class ShopWindowShowListener implements DialogInterface.OnShowListener {
    final ShopWindow owner;
    private final int[] radioButtonIds;
    private final TutorialManager fs;


    ShopWindowShowListener(ShopWindow shopWindow, int[] btnRadioIDArr, TutorialManager fs) {
        owner = shopWindow;
        radioButtonIds = btnRadioIDArr;
        this.fs = fs;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (!TutorialManager.getInstance().isFinished()) {
            for (int i = 0; i < radioButtonIds.length; i++) {
                ((RadioButton) owner.dialog.findViewById(radioButtonIds[i])).setClickable(false);
            }
            int curStep = fs.getStep();
            org.cocos2d.m.e.b();
            int[] location = new int[2];
            // Steps 2, 4, 12 and 20 point at the first grid child and step 16 at the second; any
            // other step leaves location at 0, 0.
            switch (curStep) {
                case 2:
                case 4:
                case 12:
                case 20:
                    owner.grid.getChildAt(0).getLocationInWindow(location);
                    break;
                case 16:
                    owner.grid.getChildAt(1).getLocationInWindow(location);
                    break;
            }
            org.cocos2d.m.e p2 = org.cocos2d.m.e.a(location[0], location[1]);
            RelativeLayout shopLayout = new RelativeLayout(c.a);
            shopLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            RelativeLayout itemLayout = new RelativeLayout(c.a);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            // The arrow sits 40 density-scaled pixels left of p2.a, and below p2.b by a quarter of
            // the first child's height scaled by density. For example, density 2 and a 150-pixel
            // child give 150 / 4 = 37 in integer division, times 2 is 74.
            params.leftMargin = (int) (p2.a - (owner.density * 40.0f));
            params.topMargin = (int) (p2.b + ((float) ((owner.grid.getChildAt(0).getHeight() / 4) * owner.density)));
            itemLayout.setLayoutParams(params);
            shopLayout.addView(itemLayout, params);
            ((RelativeLayout) owner.dialog.findViewById(R.id.shop_window)).addView(shopLayout, shopLayout.getLayoutParams());
            new TutorialArrow(owner.dialog, -90.0f, itemLayout);
            // From here the grid consumes touches with action code 2 through a
            // ShopWindowTouchListener.
            owner.grid.setOnTouchListener(new ShopWindowTouchListener(this));
        }
    }
}
