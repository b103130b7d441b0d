/*
 * Shows the marathon reward screen in two steps. The static show stores the day rewards, extra
 * bonuses and pumpkin count in static fields, then posts a MarathonDialogTask whose run calls the
 * constructor. The constructor registers three registration observers and fills the header totals,
 * five day slots, two bonus slots and the VK button before showing the dialog. When an observer
 * fires, claimBonus credits GameState, raises the shown total and redraws that bonus button
 * through setBonusButton. The static fields are shared by every instance, so show must set them
 * before the constructor or claimBonus reads them.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class MarathonDialog {
	/**
	 * Only static state is set here; posting the task defers building the dialog until that task
	 * runs.
	 */
	public static void show(int totalMoney, MoneyType totalMoneyType, int curPirasters, ArrayList dayRewards, ArrayList extraBonuses) {
		MarathonDialog.totalMoney = totalMoney;
		MarathonDialog.dayRewards = dayRewards;
		MarathonDialog.extraBonuses = extraBonuses;
		int flags = GameState.getInstance().getFlags();
		// Bit 0x01000000 of the game flags gives a pumpkin count of 2, otherwise 0.
		if ((flags & 0x01000000) > 0)
			pumpkinCount = 2;
		else
			pumpkinCount = 0;

		c.h().e().post(new MarathonDialogTask(totalMoney, totalMoneyType, curPirasters));
	}

	/**
	 * Expects dayRewards to hold at least five maps and extraBonuses at least two, each with got,
	 * money and moneyType entries; a missing entry throws when unboxed.
	 */
	public MarathonDialog(int totalMoney, MoneyType totalMoneyType, int curPirasters) {
		EventManager manager = EventManager.getInstance();
		// Each observer holds this instance and works on its dialog views when its notification
		// name fires.
		registrationListeners[0] = new FacebookRegistrationListener(this, "NOTIFICATION_FBREGISTRATION_CHANGED");
		registrationListeners[1] = new TwitterRegistrationListener(this, "NOTIFICATION_TWITTERREGISTRATION_CHANGED");
		registrationListeners[2] = new VkRegistrationListener(this, "NOTIFICATION_VKREGISTRATION_CHANGED");
		manager.addObserver(registrationListeners[0]);
		manager.addObserver(registrationListeners[1]);
		manager.addObserver(registrationListeners[2]);

		c.h();
		Activity gameActivity = c.b();
		dialog = new Dialog(gameActivity, R.style.SettingsDialogTheme);
		dialog.setContentView(R.layout.marathon_view);
		dialog.setOnKeyListener(new MarathonMenuKeyListener(this));

		RelativeLayout layoutBucks = (RelativeLayout) dialog.findViewById(R.id.bucks_layout);
		RelativeLayout layoutPiastre = (RelativeLayout) dialog.findViewById(R.id.piastre_layout);
		TextView textMoney1 = (TextView) dialog.findViewById(R.id.text_money1);
		TextView textMoney2 = (TextView) dialog.findViewById(R.id.text_money2);
		ImageView moneyImage = (ImageView) dialog.findViewById(R.id.image_money1);

		// The header shows gold_s for MONEY_TYPE1 and money_s otherwise; a total of zero or below
		// removes the slot with GONE.
		if (totalMoney > 0) {
			int resource;
			if (totalMoneyType == MoneyType.MONEY_TYPE1)
				resource = R.drawable.gold_s;
			else
				resource = R.drawable.money_s;
			
			moneyImage.setImageResource(resource);
			layoutBucks.setVisibility(View.VISIBLE);
			textMoney1.setText("" + totalMoney);
		} else {
			layoutBucks.setVisibility(View.GONE);
		}
		
		if (curPirasters > 0) {
			layoutPiastre.setVisibility(View.VISIBLE);
			textMoney2.setText("" + curPirasters);
		} else {
			layoutPiastre.setVisibility(View.GONE);
		}

		TextView textPumpkins = (TextView) dialog.findViewById(R.id.pumpkins_text);
		ImageView imgPumpkins = (ImageView) dialog.findViewById(R.id.pumpkins_img);
		
		// Zero pumpkins hides the counter but keeps its space, and its text is still set to 0.
		if (pumpkinCount == 0) {
			textPumpkins.setVisibility(View.INVISIBLE);
			imgPumpkins.setVisibility(View.INVISIBLE);
		}
		textPumpkins.setText("" + pumpkinCount);

		int[] moneyDayIDs 			= { R.id.text_money_day1, R.id.text_money_day2, R.id.text_money_day3, R.id.text_money_day4, R.id.text_money_day5 };
		int[] moneySackIDs 			= { R.id.moneysack_day1, R.id.moneysack_day2, R.id.moneysack_day3, R.id.moneysack_day4, R.id.moneysack_day5 };
		int[] moneyDayCheckIDs 		= { R.id.marathon_check_day1, R.id.marathon_check_day2, R.id.marathon_check_day3, R.id.marathon_check_day4, R.id.marathon_check_day5 };
		int[] moneyDayImageIDs 		= { R.id.img_money_day1, R.id.img_money_day2, R.id.img_money_day3, R.id.img_money_day4, R.id.img_money_day5 };
		int[] moneyDayTextIDs 		= { R.id.day1_text, R.id.day2_text, R.id.day3_text, R.id.day4_text, R.id.day5_text };

		// Index day picks the same slot in every id array; the label is marathonDayText formatted
		// with day+1, so day 0 reads as 1.
		for (int day = 0; day < 5; day++) {
			HashMap oneDayDict = (HashMap) dayRewards.get(day);
			boolean isGetedOneDay = ((Boolean) oneDayDict.get("got")).booleanValue();
			// By the id arrays, moneyCheckImage is the sack view and moneySackImage the check
			// mark: a collected day gets the collector image and a visible check.
			ImageView moneyCheckImage = (ImageView) dialog.findViewById(moneySackIDs[day]);
			ImageView moneySackImage = (ImageView) dialog.findViewById(moneyDayCheckIDs[day]);
			
			if (isGetedOneDay) {
				moneyCheckImage.setImageResource(R.drawable.collector);
				moneySackImage.setVisibility(View.VISIBLE);
			}

			TextView dayTextView = (TextView) dialog.findViewById(moneyDayTextIDs[day]);
			c.h();
			String day_text_fmt = c.b().getString(R.string.marathonDayText);
			dayTextView.setText(String.format(day_text_fmt, day+1));

			// Money
			int money = (Integer) oneDayDict.get("money");
			TextView dayMoneyText = (TextView) dialog.findViewById(moneyDayIDs[day]);
			dayMoneyText.setText("" + money);

			// Set icon
			int moneyType = (Integer) oneDayDict.get("moneyType");
			// moneyType 0 maps to MONEY_TYPE1 and gold_s; any other value maps to MONEY_TYPE2 and
			// money_s.
			MoneyType mt = moneyTypeOf(moneyType);
			ImageView dayMoneyImage = (ImageView) dialog.findViewById(moneyDayImageIDs[day]);
			dayMoneyImage.setImageResource(mt == MoneyType.MONEY_TYPE1 ? R.drawable.gold_s : R.drawable.money_s);
		}

		int[] extraBonusTextIDs 	= { R.id.facebook_text, R.id.twitter_text };
		int[] extraBonusImageIDs 	= { R.id.facebook_money, R.id.twitter_money };
		int[] extraBonusCheckIDs 	= { R.id.facebook_check, R.id.twitter_check };

		// Index 0 is the facebook bonus and 1 the twitter bonus, the same mapping claimBonus uses.
		for (int bonus = 0; bonus < 2; bonus++) {
			HashMap oneBonusDict = (HashMap) extraBonuses.get(bonus);
			boolean bonusGeted = ((Boolean) oneBonusDict.get("got")).booleanValue();
			ImageView checkMarkImage = (ImageView) dialog.findViewById(extraBonusCheckIDs[bonus]);
			
			if (bonusGeted)
				checkMarkImage.setVisibility(View.VISIBLE);
			
			// got is passed as setBonusButton's enabled flag, so a collected bonus gets the plain
			// image on a disabled view and an uncollected one the _disabled image on an enabled
			// view.
			setBonusButton(bonus == 0 ? ExtraBonusType.EXTRA_BONUS_FACEBOOK : ExtraBonusType.EXTRA_BONUS_TWITTER, bonusGeted);

			// VK start ///////////////////////////////////////////////////
			RelativeLayout 	imgVkLayout = (RelativeLayout) dialog.findViewById(R.id.vk_layout);
			int flags = GameState.getInstance().getFlags();
			// Bit 0x00000800 works the same way: when set, the view shows vk_button but is
			// disabled. The check shows only when the bit is set and the language is ru, and any
			// other language hides the whole VK layout.
			boolean enabledVkButton = (flags & 0x00000800) > 0;
			GameState.getInstance();
			boolean isRussian = GameState.getLanguage().equals("ru");
			ImageView imgVkView = (ImageView) dialog.findViewById(R.id.vk_img);
			ImageView imgVkCheck = (ImageView) dialog.findViewById(R.id.vk_check);			
			int resource = enabledVkButton ? R.drawable.vk_button : R.drawable.vk_button_disabled;
			
			imgVkView.setImageResource(resource);
			imgVkView.setEnabled(!enabledVkButton);

			if (enabledVkButton && isRussian) {
				imgVkCheck.setVisibility(View.VISIBLE);
			} else
				imgVkCheck.setVisibility(View.INVISIBLE);

			imgVkView.setOnClickListener(new VkButtonListener(this));
			
			if (!isRussian) {
				imgVkLayout.setVisibility(View.GONE);
			}
			// VK end /////////////////////////////////////////////////////
			
			// Money
			int money = (Integer) oneBonusDict.get("money");
			TextView bonusMoneyText = (TextView) dialog.findViewById(extraBonusTextIDs[bonus]);
			bonusMoneyText.setText("" + money);

			// Set icon
			int moneyType = (Integer) oneBonusDict.get("moneyType");
			MoneyType mt = moneyTypeOf(moneyType);
			ImageView bonusCurrImage = (ImageView) dialog.findViewById(extraBonusImageIDs[bonus]);
			int getedResource = mt == MoneyType.MONEY_TYPE1 ? R.drawable.gold_s : R.drawable.money_s;
			bonusCurrImage.setImageResource(getedResource);
		}
		// Close button
		Button closeButton = (Button) dialog.findViewById(R.id.but_close);
		closeButton.setOnClickListener(new MarathonCloseButtonListener(this));
		// Android calls the dismiss listener after a cancel as well, so DialogDismissHandler sees
		// every close, while MarathonCancelListener sees only cancels.
		dialog.setOnDismissListener(new DialogDismissHandler(this));
		dialog.setOnCancelListener(new MarathonCancelListener(this));		
		dialog.show();
	}

	/**
	 * One observer per service, in facebook, twitter, vk order, filled by the constructor.
	 */
	MessageBox[] registrationListeners = new MessageBox[3];
	/**
	 * Set by show and shared by all instances; claimBonus reads extraBonuses and adds to
	 * totalMoney.
	 */
	private static ArrayList dayRewards;
	private static ArrayList extraBonuses;
	private static int totalMoney;
	private static int pumpkinCount;
	/**
	 * The dialog this instance builds; every listener reaches its views through this field.
	 */
	Dialog dialog;

	/**
	 * Uses index 0 for EXTRA_BONUS_FACEBOOK and 1 otherwise; moneyType 0 goes to addBucks and any
	 * other value to addPiastres. Then text_money1 shows the running total, so a total of 500 plus
	 * a bonus of 100 shows 600.
	 */
	void claimBonus(ExtraBonusType type) {
		int idx = type == ExtraBonusType.EXTRA_BONUS_FACEBOOK ? 0 : 1;
		HashMap bonus = (HashMap) extraBonuses.get(idx);
		int typeint = (Integer) bonus.get("moneyType");
		MoneyType bonusType = moneyTypeOf(typeint);
		int amount = (Integer) bonus.get("money");
		if (bonusType == MoneyType.MONEY_TYPE1) {
			GameState.getInstance().addBucks(amount);
		} else {
			GameState.getInstance().addPiastres(amount);
		}
		TextView moneyText = (TextView) dialog.findViewById(R.id.text_money1);
		totalMoney += amount;
		moneyText.setText("" + totalMoney);
		View view = dialog.findViewById(R.id.text_money1);
		view = dialog.findViewById(R.id.image_money1);
		org.cocos2d.a.f.v.a(
				org.cocos2d.a.f.u.b(0.4f, 1.4f),
				org.cocos2d.a.f.u.b(0.4f, 1.0f));
		org.cocos2d.a.f.v.a(
				org.cocos2d.a.f.u.b(0.4f, 1.4f),
				org.cocos2d.a.f.u.b(0.4f, 1.0f));
		// Passing true gives the claimed bonus the plain image on a disabled view, the same as a
		// bonus already collected when the dialog opened.
		setBonusButton(type, true);
	}

	/**
	 * The flag is inverted: true picks the plain image but disables the view; each call also
	 * replaces the click listener with a new one.
	 */
	private void setBonusButton(ExtraBonusType type, boolean enabled) {
		boolean enable = !enabled;
		if (type == ExtraBonusType.EXTRA_BONUS_FACEBOOK) {
			int resource = enabled ? R.drawable.facebook_button : R.drawable.facebook_button_disabled;
			ImageView imgView = (ImageView) dialog.findViewById(R.id.facebook_img);
			imgView.setEnabled(enable);
			imgView.setImageResource(resource);
			imgView.setOnClickListener(new FacebookButtonListener(this));
		} else {
			int resTwitter = enabled ? R.drawable.twitter_button : R.drawable.twitter_button_disabled;
			ImageView imgTwitterView = (ImageView) dialog.findViewById(R.id.twitter_img);
			imgTwitterView.setEnabled(enable);
			imgTwitterView.setImageResource(resTwitter);
			imgTwitterView.setOnClickListener(new TwitterButtonListener(this));
		}
	}

	private static MoneyType moneyTypeOf(int idx) {
		return idx == 0 ? MoneyType.MONEY_TYPE1 : MoneyType.MONEY_TYPE2;
	}
}
