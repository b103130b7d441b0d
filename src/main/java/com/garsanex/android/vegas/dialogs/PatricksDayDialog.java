/*
 * Builds and shows the St. Patrick's Day progress window, which tracks four event buildings and
 * four collectible resources against fixed targets. show() uses the static showing flag to block a
 * second window and posts a PatricksDayLauncher. The constructor then inflates the layout, wires
 * every button to a small listener class that keeps a reference back to this object, fills the
 * resource counters and sets the per-stage views. The four int count fields are shared with those
 * listeners, PurchaseConfirmCallback and CountsUpdater, which rewrite them on every refresh. Every
 * path that closes the window must clear showing, or show() stays a no-op.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class PatricksDayDialog {
    /**
     * Set by show() and cleared by the closing buttons, CancelResetRunnable and
     * DismissResetRunnable. While it is true, show() does nothing.
     */
    static boolean showing = false;
    /**
     * The window that the listeners dismiss and search for views; it is assigned once, in the
     * constructor.
     */
    Dialog dialog;

    static public void show(long ts) {
        if(!showing) {
            showing = true;

            // The window is not built here but by the posted PatricksDayLauncher, which passes ts
            // on unchanged.
            c.h().e().post(new PatricksDayLauncher(ts));
        }
    }

    /**
     * Cached resource amounts, narrowed to int. The constructor or a listener's refresh sets them
     * last. PotBuyListener prices from potCount without reading the store again.
     */
    int horseshoeCount;
    int rainbowCount;
    int hatCount;
    int potCount;

    /**
     * Constructing the object also shows the window, so callers need no further step. It uses the
     * activity that c.b() returns.
     */
    public PatricksDayDialog(long ts) {
        c.h();
        Activity content = c.b();
        dialog = new Dialog(content, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.pd_progress_layout);
        // The key, dismiss and cancel listeners each keep a reference to this object.
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.setOnDismissListener(new PatricksDayDismissListener(this));
        dialog.setOnCancelListener(new PatricksDayCancelListener(this));
        int stage;
        // Reads the stage from the counter stored under the key patricks_day_stage.
        stage = AchievementManager.getInstance().getCounter(String.format("%s_stage", "patricks_day"));
        // once the treasure is built the event counts as finished
        if (AchievementManager.getInstance().getCounter("count_total_building_pd_treasure") > 0 )
            stage = 5;

        // CountdownLabel receives this window, the event timestamp ts and white as its colour.
        CountdownLabel countdownLabel = new CountdownLabel(dialog ,ts , android.graphics.Color.argb(255, 255, 255, 255), 16 , true);

        ImageView fountain = (ImageView)dialog.findViewById(R.id.fountain_image);
        // Each event building that has been built gets its "on" icon. Unbuilt ones keep the
        // background the layout gives them.
        if (AchievementManager.getInstance().getCounter("count_total_building_pd_decor_fountain") > 0 )
            fountain.setBackgroundResource(R.drawable.building_pd_decor_fountain_icon_on);
        ImageView pub = (ImageView)dialog.findViewById(R.id.pub_image);
        if (AchievementManager.getInstance().getCounter("count_total_building_pd_pub") > 0 )
            pub.setBackgroundResource(R.drawable.building_pd_pub_icon_on);
        ImageView hotel = (ImageView)dialog.findViewById(R.id.hotel_image);
        if (AchievementManager.getInstance().getCounter("count_total_building_pd_hotel") > 0 )
            hotel.setBackgroundResource(R.drawable.building_pd_hotel_icon_on);
        ImageView square = (ImageView)dialog.findViewById(R.id.square_image);
        if (AchievementManager.getInstance().getCounter("count_total_building_pd_holiday_square") > 0 )
            square.setBackgroundResource(R.drawable.building_pd_holiday_square_icon_on);


        // All four building buttons close this window and open an info screen for their building.
        Button btnFountain = (Button)dialog.findViewById(R.id.buy_fountain);
        btnFountain.setOnClickListener(new FountainBuyListener(this));

        Button btnPub = (Button)dialog.findViewById(R.id.buy_pub);
        btnPub.setOnClickListener(new PubBuyListener(this));

        Button btnHotel = (Button)dialog.findViewById(R.id.buy_hotel);
        btnHotel.setOnClickListener(new HotelBuyListener(this));

        Button btnSquare = (Button)dialog.findViewById(R.id.buy_square);
        btnSquare.setOnClickListener(new SquareBuyListener(this));

        // Each counter shows amount/target, red below the target and green at or above it. The
        // targets are 100 horseshoes, 125 rainbows, 150 hats and 175 pots. Example: 130 rainbows
        // shows 130/125 in green.
        ResourceStore rs = GameState.getInstance().getResourceStore();
        TextView horseshoesCount = (TextView)dialog.findViewById(R.id.count_horseshoe);
        horseshoeCount = (int) rs.getAmount("horseshoe");
        String str_horseshoesCount = String.valueOf(horseshoeCount) + "/100";
        if (horseshoeCount < 100)
            horseshoesCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            horseshoesCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));
        // Here the text is set directly, whereas the listeners defer it through a posted
        // CountsUpdater.
        horseshoesCount.setText(str_horseshoesCount);

        TextView rainbowCount = (TextView)dialog.findViewById(R.id.count_rainbow);
        this.rainbowCount = (int) rs.getAmount("rainbow");
        String str_rainbowCount = String.valueOf(this.rainbowCount) + "/125";
        if (this.rainbowCount < 125)
            rainbowCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            rainbowCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));
        rainbowCount.setText(str_rainbowCount);

        TextView hatsCount = (TextView)dialog.findViewById(R.id.count_hats);
        hatCount = (int) rs.getAmount("hat");
        String str_hatCount = String.valueOf(hatCount) + "/150";
        if (hatCount < 150)
            hatsCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            hatsCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));
        hatsCount.setText(str_hatCount);

        TextView potsCount = (TextView)dialog.findViewById(R.id.count_pots);
        potCount = (int) rs.getAmount("pot");
        String str_potCount = String.valueOf(potCount) + "/175";
        if (potCount < 175)
            potsCount.setTextColor(android.graphics.Color.argb(255, 220, 20, 60));
        else
            potsCount.setTextColor(android.graphics.Color.argb(255, 0, 153, 0));
        potsCount.setText(str_potCount);



        // Each resource row has three views: a "next" label while its stage is not reached, a buy
        // area while it is current, and a check layout once it is done.
        RelativeLayout checkLayout1 = (RelativeLayout)dialog.findViewById(R.id.check_layout_1);
        RelativeLayout checkLayout2 = (RelativeLayout)dialog.findViewById(R.id.check_layout_2);
        RelativeLayout checkLayout3 = (RelativeLayout)dialog.findViewById(R.id.check_layout_3);
        RelativeLayout checkLayout4 = (RelativeLayout)dialog.findViewById(R.id.check_layout_4);

        RelativeLayout buyHorseshoes = (RelativeLayout)dialog.findViewById(R.id.buy_horseshoe);
        RelativeLayout buyRainbow = (RelativeLayout)dialog.findViewById(R.id.buy_rainbow);
        RelativeLayout buyHat = (RelativeLayout)dialog.findViewById(R.id.buy_hats);
        RelativeLayout buyPot = (RelativeLayout)dialog.findViewById(R.id.buy_pots);

        TextView next1 = (TextView)dialog.findViewById(R.id.next_phase1);
        TextView next2 = (TextView)dialog.findViewById(R.id.next_phase2);
        TextView next3 = (TextView)dialog.findViewById(R.id.next_phase3);
        TextView next4 = (TextView)dialog.findViewById(R.id.next_phase4);
        buyHorseshoes.setOnClickListener(new HorseshoeBuyListener(this));

        buyRainbow.setOnClickListener(new RainbowBuyListener(this));

        buyHat.setOnClickListener(new HatBuyListener(this));

        buyPot.setOnClickListener(new PotBuyListener(this));

        // All four "next" labels start visible, and the stage branches below hide those that no
        // longer apply. Any view that a branch does not touch keeps the visibility set in the
        // layout.
        next1.setVisibility(View.VISIBLE);
        next2.setVisibility(View.VISIBLE);
        next3.setVisibility(View.VISIBLE);
        next4.setVisibility(View.VISIBLE);

        // At stage 0 or 1, the horseshoe row opens only once the fountain has been built. Without
        // the fountain, every "next" label stays visible.
        if (stage <= 1 && AchievementManager.getInstance().getCounter("count_total_building_pd_decor_fountain") > 0) {
            next1.setVisibility(View.INVISIBLE);
            buyHorseshoes.setVisibility(View.VISIBLE);
        }
        // Stage 2: horseshoes are done, rainbows are on offer, and hats and pots are still
        // waiting.
        if (stage == 2){
            next1.setVisibility(View.INVISIBLE);
            buyHorseshoes.setVisibility(View.INVISIBLE);
            checkLayout1.setVisibility(View.VISIBLE);
            next2.setVisibility(View.INVISIBLE);
            buyRainbow.setVisibility(View.VISIBLE);
            checkLayout2.setVisibility(View.INVISIBLE);

            next3.setVisibility(View.VISIBLE);
            buyHat.setVisibility(View.INVISIBLE);
            checkLayout3.setVisibility(View.INVISIBLE);

            next4.setVisibility(View.VISIBLE);
            buyPot.setVisibility(View.INVISIBLE);
            checkLayout4.setVisibility(View.INVISIBLE);

        }
        // Stage 3: the first two rows are done, hats are on offer and pots are still waiting.
        if (stage == 3){
            next1.setVisibility(View.INVISIBLE);
            buyHorseshoes.setVisibility(View.INVISIBLE);
            checkLayout1.setVisibility(View.VISIBLE);
            next2.setVisibility(View.INVISIBLE);
            buyRainbow.setVisibility(View.INVISIBLE);
            checkLayout2.setVisibility(View.VISIBLE);

            next3.setVisibility(View.INVISIBLE);
            buyHat.setVisibility(View.VISIBLE);
            checkLayout3.setVisibility(View.INVISIBLE);

            next4.setVisibility(View.VISIBLE);
            buyPot.setVisibility(View.INVISIBLE);
            checkLayout4.setVisibility(View.INVISIBLE);
        }
        // Stage 4: the first three rows are done and pots are on offer. From here the build button
        // opens the treasure info instead of an alert.
        if (stage == 4) {
            next1.setVisibility(View.INVISIBLE);
            buyHorseshoes.setVisibility(View.INVISIBLE);
            checkLayout1.setVisibility(View.VISIBLE);
            next2.setVisibility(View.INVISIBLE);
            buyRainbow.setVisibility(View.INVISIBLE);
            checkLayout2.setVisibility(View.VISIBLE);

            next3.setVisibility(View.INVISIBLE);
            buyHat.setVisibility(View.INVISIBLE);
            checkLayout3.setVisibility(View.VISIBLE);

            next4.setVisibility(View.INVISIBLE);
            buyPot.setVisibility(View.VISIBLE);
            checkLayout4.setVisibility(View.INVISIBLE);

        }
        // Stage 5 or more, including the forced 5 after the treasure is built, shows the check
        // layout on all four rows.
        if (stage > 4) {
            next1.setVisibility(View.INVISIBLE);
            buyHorseshoes.setVisibility(View.INVISIBLE);
            checkLayout1.setVisibility(View.VISIBLE);
            next2.setVisibility(View.INVISIBLE);
            buyRainbow.setVisibility(View.INVISIBLE);
            checkLayout2.setVisibility(View.VISIBLE);

            next3.setVisibility(View.INVISIBLE);
            buyHat.setVisibility(View.INVISIBLE);
            checkLayout3.setVisibility(View.VISIBLE);

            next4.setVisibility(View.INVISIBLE);
            buyPot.setVisibility(View.INVISIBLE);
            checkLayout4.setVisibility(View.VISIBLE);
        }

        Button getLeprechaun = (Button)dialog.findViewById(R.id.build_event_buiding);
        // The listener keeps the stage computed above, so the button's behaviour stays fixed for
        // the lifetime of this window.
        getLeprechaun.setOnClickListener(new BuildEventListener(this, stage));

        Button buttonInfo = (Button)dialog.findViewById(R.id.info);
        buttonInfo.setOnClickListener(new InfoClickListener(this));

        Button buttonCancel = (Button)dialog.findViewById(R.id.cancel_event_button);
        buttonCancel.setOnClickListener(new CancelEventListener(this));

        // The window is shown last, after every view and listener is in place.
        dialog.show();
    }

}
