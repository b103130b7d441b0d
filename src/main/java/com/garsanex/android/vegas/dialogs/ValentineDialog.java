/*
 * Shows the Valentine event progress dialog: building images, four resource counts with targets,
 * and one row per resource that shows a check, a buy layout or a next-phase label. showProgress
 * guards with a static flag and posts a ValentineDialogLauncher, which constructs this class; the
 * constructor builds and shows the dialog. The instance fields cache the four counts that the row
 * listeners read and update. The static helpers refresh those counts, colour the labels and run
 * the priced purchase prompt. Dismiss and cancel clear the flag through runnables, while
 * closeDialog clears it directly.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

public final class ValentineDialog
{
	/**
	 * True from showProgress until closeDialog or a dismiss or cancel runnable clears it; while it
	 * is true, showProgress does nothing.
	 */
	static boolean sDialogShowing = false;

	Dialog dialog;
	/**
	 * Last known amounts of heart, cocktail, lips and rings. The constructor, CountUpdater and the
	 * buy listeners write them, and they are compared with targets 50, 75, 125 and 150.
	 */
	int heartCount;
	int cocktailCount;
	int lipsCount;
	int ringsCount;

	public static void showProgress( final long eventId )
	{
		// The flag is set before posting, so a second call made before the dialog is built posts
		// no second launcher.
		if( sDialogShowing )
        	return;

        sDialogShowing = true;

        c.h().e().post( new ValentineDialogLauncher(eventId) );
	}

	public ValentineDialog(final long eventId)
	{
		c.h();
		Activity activity = c.b();

        dialog = new Dialog( activity, R.style.SettingsDialogTheme );
        dialog.setContentView(R.layout.vd_progress_layout );
        dialog.setOnKeyListener( new BackKeyBlocker(this) );
        dialog.setOnDismissListener( new ValentineDismissListener(this) );
        dialog.setOnCancelListener( new ValentineCancelListener(this) );

        // The stage comes from the valentine_day_stage counter, but a built castle forces 5, which
        // the layout code below treats as every row complete.
        int stage = AchievementManager.getInstance().getCounter( "valentine_day_stage" );
        if( AchievementManager.getInstance().getCounter("count_total_building_vd_castle") > 0 )
        	stage = 5;

        new CountdownLabel( dialog, eventId, Color.argb( 255, 255, 255, 255 ), 16, true );

        ImageView imageFountain = (ImageView)dialog.findViewById(R.id.cupidon_image);
        // Each built event building swaps its picture to the matching _on drawable; unbuilt ones
        // keep the layout's default.
        if( AchievementManager.getInstance().getCounter("count_total_building_vd_fountain") > 0 )
        {
        	imageFountain.setBackgroundResource( R.drawable.building_vd_fountain_on );
        }

        ImageView imageGarden = (ImageView)dialog.findViewById(R.id.terrace_image);
        if( AchievementManager.getInstance().getCounter("count_total_building_vd_garden") > 0 )
        {
        	imageGarden.setBackgroundResource( R.drawable.building_vd_garden_on );
        }

        ImageView imageHotel = (ImageView)dialog.findViewById(R.id.hotel_image);
        if( AchievementManager.getInstance().getCounter("count_total_building_vd_hotel") > 0 )
        {
        	imageHotel.setBackgroundResource( R.drawable.building_vd_hotel_on );
        }

        ImageView imageCeremony = (ImageView)dialog.findViewById(R.id.wedding_image);
        if( AchievementManager.getInstance().getCounter("count_total_building_vd_ceremony") > 0 )
        {
        	imageCeremony.setBackgroundResource( R.drawable.building_vd_ceremony_on );
        }

        Button button = (Button)dialog.findViewById(R.id.buy_cupid);
        button.setOnClickListener( new FountainClickListener(this) );

        button = (Button)dialog.findViewById(R.id.buy_terrace);
        button.setOnClickListener( new GardenClickListener(this) );

        button = (Button)dialog.findViewById(R.id.buy_hotel);
        button.setOnClickListener( new HotelClickListener(this) );

        button = (Button)dialog.findViewById(R.id.buy_wedding);
        button.setOnClickListener( new CeremonyClickListener(this) );

        ResourceStore resources3 = GameState.getInstance().getResourceStore();

        TextView valView = (TextView)dialog.findViewById(R.id.count_heart);
        // Each count is shown as amount/target, red below the target and green at or above it: 30
        // hearts shows "30/50" in red.
        heartCount = (int) resources3.getAmount("heart");
        String valText = String.valueOf(heartCount);
        valText += "/50";
        if( heartCount < 50 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));
        valView.setText(valText );
        valView = (TextView)dialog.findViewById(R.id.count_cocktail);

        cocktailCount = (int) resources3.getAmount("cocktail");
        valText = String.valueOf(cocktailCount);
        valText += "/75";
        if( cocktailCount < 75 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));
        valView.setText(valText );
        valView = (TextView)dialog.findViewById(R.id.count_lips);

        lipsCount = (int) resources3.getAmount("lips");
        valText = String.valueOf(lipsCount);
        valText += "/125";
        if( lipsCount < 125 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));
        valView.setText(valText );
        valView = (TextView)dialog.findViewById(R.id.count_rings);

        ringsCount = (int) resources3.getAmount("rings");
        valText = String.valueOf(ringsCount);
        valText += "/150";
        if( ringsCount < 150 )
        	valView.setTextColor( Color.argb(255, 220, 20, 60));
        else
        	valView.setTextColor( Color.argb(255, 0, 153, 0));
        valView.setText(valText );

        // Each of the four rows has a check layout, a buy layout and a next-phase label; the stage
        // decides which of the three is visible.
        RelativeLayout checkLayout1 = (RelativeLayout)dialog.findViewById( R.id.check_layout_1 );
        RelativeLayout checkLayout2 = (RelativeLayout)dialog.findViewById( R.id.check_layout_2 );
        RelativeLayout checkLayout3 = (RelativeLayout)dialog.findViewById( R.id.check_layout_3 );
        RelativeLayout checkLayout4 = (RelativeLayout)dialog.findViewById( R.id.check_layout_4 );

        RelativeLayout buyLayout1 = (RelativeLayout)dialog.findViewById( R.id.buy_heart );
        RelativeLayout buyLayout2 = (RelativeLayout)dialog.findViewById( R.id.buy_cocktail );
        RelativeLayout buyLayout3 = (RelativeLayout)dialog.findViewById( R.id.buy_lips );
        RelativeLayout buyLayout4 = (RelativeLayout)dialog.findViewById( R.id.buy_rings );

        TextView valText2 = (TextView)dialog.findViewById( R.id.next_phase1 );
        TextView valText3 = (TextView)dialog.findViewById( R.id.next_phase2 );
        TextView valText4 = (TextView)dialog.findViewById( R.id.next_phase3 );
        TextView valText5 = (TextView)dialog.findViewById( R.id.next_phase4 );

        buyLayout1.setOnClickListener( new HeartClickListener(this) );
        buyLayout2.setOnClickListener( new CocktailBuyListener(this) );
        buyLayout3.setOnClickListener( new LipsBuyListener(this) );
        buyLayout4.setOnClickListener( new RingsBuyListener(this) );

        // All next-phase labels start visible; the buy and check layouts keep their layout-file
        // visibility unless a stage branch below sets them.
        valText2.setVisibility( View.VISIBLE );
        valText3.setVisibility( View.VISIBLE );
        valText4.setVisibility( View.VISIBLE );
        valText5.setVisibility( View.VISIBLE );

        // Stage 1 or lower, including negative counters: the first row's label is swapped for its
        // buy layout only once the fountain exists.
        if( stage <= 1)
        {
	        if( AchievementManager.getInstance().getCounter("count_total_building_vd_fountain") > 0 )
	        {
	        	valText2.setVisibility( View.INVISIBLE );
	        	buyLayout1.setVisibility( View.VISIBLE );
	        }
        }

        // Stages 2 to 4 follow one rule: rows before the stage show a check, the stage's own row
        // shows its buy layout, and later rows show their next-phase label. Stage 3, for example,
        // checks hearts and cocktails, offers lips and labels rings.
        if( stage == 2 )
        {
        	valText2.setVisibility( View.INVISIBLE );
        	buyLayout1.setVisibility( View.INVISIBLE );
        	checkLayout1.setVisibility( View.VISIBLE );

        	valText3.setVisibility( View.INVISIBLE );
        	buyLayout2.setVisibility( View.VISIBLE );
        	checkLayout2.setVisibility( View.INVISIBLE );

        	valText4.setVisibility( View.VISIBLE );
        	buyLayout3.setVisibility( View.INVISIBLE );
        	checkLayout3.setVisibility( View.INVISIBLE );

        	valText5.setVisibility( View.VISIBLE );
        	buyLayout4.setVisibility( View.INVISIBLE );
        	checkLayout4.setVisibility( View.INVISIBLE );
        }

        if( stage == 3 )
        {
        	valText2.setVisibility( View.INVISIBLE );
        	buyLayout1.setVisibility( View.INVISIBLE );
        	checkLayout1.setVisibility( View.VISIBLE );

        	valText3.setVisibility( View.INVISIBLE );
        	buyLayout2.setVisibility( View.INVISIBLE );
        	checkLayout2.setVisibility( View.VISIBLE );

        	valText4.setVisibility( View.INVISIBLE );
        	buyLayout3.setVisibility( View.VISIBLE );
        	checkLayout3.setVisibility( View.INVISIBLE );

        	valText5.setVisibility( View.VISIBLE );
        	buyLayout4.setVisibility( View.INVISIBLE );
        	checkLayout4.setVisibility( View.INVISIBLE );
        }

        if( stage == 4 )
        {
        	valText2.setVisibility( View.INVISIBLE );
        	buyLayout1.setVisibility( View.INVISIBLE );
        	checkLayout1.setVisibility( View.VISIBLE );

        	valText3.setVisibility( View.INVISIBLE );
        	buyLayout2.setVisibility( View.INVISIBLE );
        	checkLayout2.setVisibility( View.VISIBLE );

        	valText4.setVisibility( View.INVISIBLE );
        	buyLayout3.setVisibility( View.INVISIBLE );
        	checkLayout3.setVisibility( View.VISIBLE );

        	valText5.setVisibility( View.INVISIBLE );
        	buyLayout4.setVisibility( View.VISIBLE );
        	checkLayout4.setVisibility( View.INVISIBLE );
        }

        // Stage 5 and above, including the value forced by a built castle, shows every row checked
        // and nothing to buy.
        if( stage > 4 )
        {
        	valText2.setVisibility( View.INVISIBLE );
        	buyLayout1.setVisibility( View.INVISIBLE );
        	checkLayout1.setVisibility( View.VISIBLE );

        	valText3.setVisibility( View.INVISIBLE );
        	buyLayout2.setVisibility( View.INVISIBLE );
        	checkLayout2.setVisibility( View.VISIBLE );

        	valText4.setVisibility( View.INVISIBLE );
        	buyLayout3.setVisibility( View.INVISIBLE );
        	checkLayout3.setVisibility( View.VISIBLE );

        	valText5.setVisibility( View.INVISIBLE );
        	buyLayout4.setVisibility( View.INVISIBLE );
        	checkLayout4.setVisibility( View.VISIBLE );
        }

        button = (Button)dialog.findViewById(R.id.build_event_buiding);
        // The build button gets the stage computed above, so it also sees the castle override.
        button.setOnClickListener( new ValentineBuildClickListener(this, stage) );

        button = (Button)dialog.findViewById(R.id.info);
        button.setOnClickListener( new ValentineInfoClickListener(this) );

        button = (Button)dialog.findViewById(R.id.cancel_event_button);
        button.setOnClickListener( new ValentineCancelClickListener(this) );

        dialog.show();
	}

	static void closeDialog(ValentineDialog d)
	{
		// Plays the click sound, dismisses, and clears the flag at once instead of waiting for the
		// dismiss listener's runnable.
		SoundManager.playSound( R.raw.mouse_click );
		d.dialog.dismiss();
		sDialogShowing = false;
	}

	/**
	 * Re-reads the four counts, as the other buy listeners do, so the purchase uses current amounts.
	 */
	static void closeBeforePurchase(ValentineDialog d)
	{
		// Nothing here dismisses the dialog. Counts are stored before the views are coloured, and
		// the posted CountUpdater sets the texts and reads the counts once more when it runs.
		ResourceStore rs = GameState.getInstance().getResourceStore();
		d.heartCount = (int) rs.getAmount("heart");
		d.cocktailCount = (int) rs.getAmount("cocktail");
		d.lipsCount = (int) rs.getAmount("lips");
		d.ringsCount = (int) rs.getAmount("rings");
		c.h().e().post( new CountUpdater(d, d.colorCount(R.id.count_heart, d.heartCount, 50), d.heartCount + "/50",
				d.colorCount(R.id.count_cocktail, d.cocktailCount, 75), d.cocktailCount + "/75",
				d.colorCount(R.id.count_lips, d.lipsCount, 125), d.lipsCount + "/125",
				d.colorCount(R.id.count_rings, d.ringsCount, 150), d.ringsCount + "/150", rs) );
	}

	private TextView colorCount(int id, int count, int target)
	{
		// Returns the view after colouring it so calls can nest inside the CountUpdater arguments;
		// a count equal to the target, such as 75 of 75, is green.
		TextView view = (TextView)dialog.findViewById(id);
		view.setTextColor( count < target ? Color.argb(255, 220, 20, 60) : Color.argb(255, 0, 153, 0) );
		return view;
	}

	/**
	 * Prices amount of the resource at the shop's "money2" and asks before buying, like the other buy listeners.
	 */
	static void buyResource(ValentineDialog d, String name, int amount)
	{
		// Stays 0 when no shop entry has this name; otherwise the unit price text times the
		// amount, so "4" and 20 give 80.
		int cost = 0;
		Iterator it = ConfigManager.getInstance().getResourcesShop().iterator();
		while( it.hasNext() )
		{
			HashMap table = (HashMap) it.next();
			if( ((String) table.get("name")).equals(name) )
			{
				cost = Integer.parseInt((String) table.get("money2")) * amount;
				break;
			}
		}
		// The negated cost is checked; a refusal shows the not-enough-money dialog and returns
		// before any alert.
		if( !GameState.getInstance().canSpendPiastres(-cost) )
		{
			GameState.showNotEnoughMoneyDialog( 1 );
			return;
		}
		c.h();
		Activity app = c.b();
		// The display name comes from the string resource keyed by ResourceStore.toKey(name) in
		// the app package.
		String resName = app.getString(app.getResources().getIdentifier(ResourceStore.toKey(name), "string", "com.garsanex.android.vegas"));
		String text = String.format(app.getString( R.string.resourcesBuyingText ), resName, amount, cost);
		// OK is bound to a ValentineBuyConfirmCallback holding the cost, name and amount; the two
		// arguments after the cancel label are null.
		AlertDialog2.showThreeButtonAlert( app.getString( R.string.resourcesBuyingTitle ), text, app.getString( R.string.buttonOkText ),
				new ValentineBuyConfirmCallback(d, cost, name, amount), app.getString( R.string.buttonCancelText ), null, null );
	}
}
