/*
 * Turns one achievement id per list row into a filled achievement_cell view. getView reads
 * AchievementManager for the achieved state, progress, level data and info flags of the id at that
 * row. It then draws either up to seven level chips or a single cup, followed by the description,
 * progress text and bar, caption, rewards and icon. Chips and cup are decoded from assets on every
 * call. The icon is decoded once and kept in bitmapCache under a soft reference keyed by row
 * position, and is decoded again after the garbage collector clears it.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.cocos2d.g.c;

/**
 * List adapter for the achievements dialog. A row position is looked up in manager.items to
 * get the achievement id, and the whole row is built from that id.
 */
public final class AchievementAdapter extends BaseAdapter {
	
	/**
	 * Owning dialog whose items list maps row positions to achievement ids.
	 */
	final AchievementDialog manager;
	/**
	 * Maps an Integer row position to a SoftReference of that row's icon, so the cache only
	 * matches while manager.items keeps its order.
	 */
	HashMap bitmapCache = new HashMap();
	private Context context;

	public AchievementAdapter(AchievementDialog manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	public final int getCount() {
		return AchievementDialog.access$400(manager);
	}

	public final Object getItem(int arg0) {
		// Rows are not exposed as items; getView reads manager.items directly.
		return null;
	}

	public final long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Reuses the recycled view when one is given, otherwise inflates achievement_cell without
	 * attaching it, since the list attaches the returned view itself.
	 */
	public final View getView(int lv, View gettedView, ViewGroup parent) {
		if (gettedView == null) {
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gettedView = inflater.inflate(R.layout.achievement_cell, parent, false);
		}
		TextView captionView			= (TextView)gettedView.findViewById(R.id.achiv_caption);
		TextView descView				= (TextView)gettedView.findViewById(R.id.achiv_desc);
		ImageView imageView				= (ImageView)gettedView.findViewById(R.id.image);
		
		RelativeLayout rewardM1Layout	= (RelativeLayout)gettedView.findViewById(R.id.layout_money1);
		TextView rewardM1Text			= (TextView)gettedView.findViewById(R.id.text_money1);
		RelativeLayout rewardM2Layout	= (RelativeLayout)gettedView.findViewById(R.id.layout_money2);
		TextView rewardM2Text			= (TextView)gettedView.findViewById(R.id.text_money2);
		RelativeLayout rewardXpLayout	= (RelativeLayout)gettedView.findViewById(R.id.layout_xp);
		TextView rewardXpText			= (TextView)gettedView.findViewById(R.id.text_xp);
		
		ProgressBar progressBar			= (ProgressBar)gettedView.findViewById(R.id.cell_progress);

		// The id feeds every AchievementManager lookup and also builds asset and string resource
		// names.
		String achievementId			= (String)manager.items.get(lv);
		boolean isEnabled				= AchievementManager.getInstance().isAchieved(achievementId);
		HashMap four					= AchievementManager.getInstance().getProgress(achievementId);
		// Example: medalsEarned 2 gives curLevel 3; on a 3-level achievement that reaches
		// maxLevel, so the clamp below sets it to 2 and raises m.
		int	curLevel					= (Integer)four.get("medalsEarned") + 1;
		int maxLevel					= Integer.valueOf(AchievementManager.getInstance().getLevelCount(achievementId));
		RelativeLayout chipsLayout		= (RelativeLayout)gettedView.findViewById(R.id.layout_chip);
		RelativeLayout cupTrophyLayout	= (RelativeLayout)gettedView.findViewById(R.id.cup_layout);
		
		// m marks that every level is done; it later forces the last chip, the full description
		// and a full progress value.
		boolean m = false;
		if (curLevel >= maxLevel) {
			curLevel = maxLevel-1;
			m = true;
		}
		// Multi-level achievements show a row of chips, single-level ones a cup
		if (maxLevel != 1) {
			chipsLayout.setVisibility(View.VISIBLE);
			cupTrophyLayout.setVisibility(View.GONE);
			// Only seven chip slots exist in chipIds; a slot past maxLevel is hidden with GONE.
			for (int i = 0; i < 7; i++) {
				ImageView chip = (ImageView)gettedView.findViewById(chipIds[i]);
				try {					
					if (i + 1 <= maxLevel) chip.setVisibility(View.VISIBLE);
					else chip.setVisibility(View.GONE);
					
					String chipName;
					// A chip shows its numbered image while i+1 <= curLevel; curLevel 2 gives
					// chip1.png, chip2.png, then chip_none.png for the rest.
					if (i + 1 <= curLevel && curLevel != 0) chipName = String.format("chip%d.png", i + 1);
					else chipName = "chip_none.png";
					
					InputStream inputStream = c.a.getAssets().open(chipName);
					chip.setImageBitmap(BitmapFactory.decodeStream(inputStream));
					inputStream.close();
				} catch (Exception e) {}
			}
			
			// All levels completed: the last chip is shown as earned too
			if (m) {
				// After the clamp curLevel is maxLevel-1, so the loop left the last chip as
				// chip_none; this redraws it as chip<maxLevel>.png.
				ImageView chip = (ImageView)gettedView.findViewById(chipIds[maxLevel - 1]);
				try {
					String chipName = String.format("chip%d.png", maxLevel);
					InputStream inputStream = c.a.getAssets().open(chipName);
					chip.setImageBitmap(BitmapFactory.decodeStream(inputStream));
					inputStream.close();
				} catch (Exception e) {}
			}
		} else {
			chipsLayout.setVisibility(View.GONE);
			cupTrophyLayout.setVisibility(View.VISIBLE);
			// Any asset or decode failure is swallowed and leaves the cup image unchanged.
			try {			
				ImageView cup = (ImageView)gettedView.findViewById(R.id.cup_image);
				Bitmap loadedBitmap = null;
				if (isEnabled) {
					InputStream inputStream = c.a.getAssets().open("cup1.png");
					loadedBitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				}
				else {
					InputStream inputStream = c.a.getAssets().open("cup_none.png");
					loadedBitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				}
				
				cup.setImageBitmap(loadedBitmap);
			} catch (Exception e) {}
		}
		
		// Level data for curLevel supplies the target value and the rewards drawn below.
		HashMap levelInfo		= AchievementManager.getInstance().getLevel(achievementId, curLevel);
		int maxValue			= (Integer)levelInfo.get("value");
		HashMap map				= AchievementManager.getInstance().getAchievementInfo(achievementId);
		// Only the presence of the hidden key matters, not its value.
		boolean isHidden = map.containsKey("hidden");		
		
		String str = null;
		// Hidden achievements keep the generic hiddenAchiv text until every level is done.
		if (isHidden && !m) {
			c.h();
			str = c.b().getString(R.string.hiddenAchiv);
		} else {
			// The resource name uses curLevel + 1: id abc at curLevel 1 looks up achi_abc2_desc,
			// whose text is then a format filled with maxValue.
			String fmt = String.format("achi_%s%d_desc", achievementId, curLevel + 1);
			c.h();
			Resources r = c.b().getResources();
			// getIdentifier returns 0 for an unknown name and getString then throws, so each id
			// and level needs a matching string resource.
			String formatString = r.getString(r.getIdentifier(fmt, "string", c.a.getPackageName()));
			str = String.format(formatString, maxValue);
		}
		descView.setText(str);
		
		int l3;
		// A finished achievement shows the full target instead of curValue.
		if (curLevel >= maxLevel || m == true) {
			l3 = maxValue;
		} else {
			l3 = (Integer)four.get("curValue");
		}
		
		String format = null;
		// A format value that is not a String throws ClassCastException, which is caught and
		// leaves format null.
		try {
			format = (String)four.get("format");
		} catch (Exception e) {}
		
		// The format "none" skips the progress text and bar, while a null format still goes
		// through formatRatio.
		if (format == null || (!format.equals("none")))
		{			
			String progressString = GameUtils.formatRatio(format, l3, maxValue);
			TextView progressText = (TextView)gettedView.findViewById(R.id.progress_cell_text);
			progressText.setText(progressString);
	
			// The percentage is truncated toward zero: 3 of 8 gives 0.375 * 100 = 37.5, stored as
			// 37.
			int per = (int)((float)l3 / (float)maxValue * 100);
			progressBar.setProgress(per);
			
			// Hidden achievements, and those whose info has a hideprogress key, use INVISIBLE,
			// which keeps the space of the text and bar.
			if (!isHidden && !AchievementManager.getInstance().getAchievementInfo(achievementId).containsKey("hideprogress")) {
				progressBar.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
				
			} else {
				progressBar.setVisibility(View.INVISIBLE);
				progressText.setVisibility(View.INVISIBLE);
			}
		}
		
		c.h();
		Resources r = c.b().getResources();
		// Same achi_<id><curLevel+1> pattern as the description, ending in _caption.
		String caption = "achi_" + achievementId + (curLevel + 1) + "_caption";
		String captionString = r.getString(r.getIdentifier(caption, "string", c.a.getPackageName()));		
		captionView.setText(captionString);
		captionView.setTextColor(isEnabled ? r.getColor(R.color.enabled_text) : r.getColor(R.color.disabled_text));
		
		int expV = 0;
		// Each reward may be stored as an Integer or a numeric String; an absent value or any
		// other type counts as 0, and a non-numeric String throws NumberFormatException.
		Object expItem = levelInfo.get("exp");
		if (expItem instanceof Integer) expV = (Integer)expItem;
		else if (expItem instanceof String) expV = Integer.parseInt((String)expItem);
		
		int curr1 = 0;
		Object curr1Obj = levelInfo.get("money1");
		if (curr1Obj instanceof Integer) curr1 =  (Integer)curr1Obj;
		else if (curr1Obj instanceof String) curr1 = Integer.parseInt((String)curr1Obj);
		
		int curr2 = 0;
		Object curr2Obj = levelInfo.get("money2");
		if (curr2Obj instanceof Integer) curr2 =  (Integer)curr2Obj;
		else if (curr2Obj instanceof String) curr2 = Integer.parseInt((String)curr2Obj);
		
		// Only positive rewards are shown; INVISIBLE keeps each slot's space, so the other reward
		// slots do not shift.
		if (expV > 0)
		{
			rewardXpLayout.setVisibility(View.VISIBLE);
			rewardXpText.setText("" + expV);
		}
		else rewardXpLayout.setVisibility(View.INVISIBLE);
		
		if (curr1 > 0)
		{
			rewardM1Layout.setVisibility(View.VISIBLE);
			rewardM1Text.setText("" + curr1);
		}
		else rewardM1Layout.setVisibility(View.INVISIBLE);
		
		if (curr2 > 0)
		{ 
			rewardM2Layout.setVisibility(View.VISIBLE);
			rewardM2Text.setText("" + curr2);
		}
		else rewardM2Layout.setVisibility(View.INVISIBLE);
		
		try {
			// The int position autoboxes to the same Integer key that put uses below.
			SoftReference reference = (SoftReference)(bitmapCache.get(lv));
			Bitmap loadedBitmap = null;
			if (reference != null) loadedBitmap = (Bitmap)reference.get();
			// Decodes achiev/<id>.png when there is no entry or the soft reference has been
			// cleared, then caches the new bitmap.
			if (loadedBitmap == null) {
				InputStream inputStream = c.a.getAssets().open("achiev/" + manager.items.get(lv) + ".png");
				loadedBitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				reference = new SoftReference(loadedBitmap);
				bitmapCache.put(lv, reference);
			}
			imageView.setImageBitmap(loadedBitmap);
			if (!isEnabled) {
				ColorMatrix bgColor = new ColorMatrix();
				// Saturation 0 draws unachieved icons in grayscale; achieved rows clear the
				// filter, because a recycled view may still carry it.
				bgColor.setSaturation(0.0f);
				imageView.setColorFilter(new ColorMatrixColorFilter(bgColor));
			} else {
				imageView.setColorFilter(null);
			}
			
			ImageView newIcon = (ImageView)gettedView.findViewById(R.id.is_new);
			// The new badge follows only the presence of a new key in the achievement info.
			if (map.containsKey("new")) {
				newIcon.setVisibility(View.VISIBLE);
			} else {
				newIcon.setVisibility(View.INVISIBLE);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return gettedView;
	}
	
	/**
	 * View ids of the chip slots, indexed by level minus one.
	 */
	private final int[] chipIds = {R.id.chipimage_1, R.id.chipimage_2, R.id.chipimage_3, R.id.chipimage_4, R.id.chipimage_5, R.id.chipimage_6, R.id.chipimage_7};	
}
