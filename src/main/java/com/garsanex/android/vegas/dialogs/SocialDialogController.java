/*
 * Adds a social share panel to a dialog and decides what it posts when the dialog closes. A
 * constructor fixes the mode through byId, and init inflates the panel, restores the three
 * checkboxes from GameState, wires the click listeners and registers three observers that call
 * updateVisibility. updateVisibility chooses, for each network, between its connect layout and its
 * checkbox from bits of GameState.getFlags(). release is meant for dialog close: it posts the
 * Facebook, Twitter and VK share runnables for networks that are flagged, ticked and visible, then
 * removes the observers that init added.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.ConfigHolder;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class SocialDialogController {
	  private Dialog dialog;
	  /**
	   * Key for the achievement shares. Only the String constructor sets it; otherwise it stays
	   * null.
	   */
	  String socialKey;
	  /**
	   * Passed to both Twitter shares and shown as text in text_money_twitter.
	   */
	  int moneyAmount;
	  /**
	   * Passed to the level-up shares; it is 0 in the socialKey mode.
	   */
	  int secondaryAmount;
	  /**
	   * Three observers in the order Facebook, Twitter, VK. release removes the same instances
	   * that init added.
	   */
	  com.garsanex.android.common.MessageBox[] socialListeners;
	  /**
	   * True for the (int, int) constructor, which makes the runnables use level-up shares with
	   * secondaryAmount. False makes them use achievement shares with socialKey.
	   */
	  boolean byId;

	  /**
	   * Level-up mode: keeps both amounts and leaves socialKey null.
	   */
	  public SocialDialogController(Dialog dialog, int moneyAmount, int secondaryAmount) {
	    byId = true;
	    init(dialog, moneyAmount, secondaryAmount);
	  }

	  /**
	   * Achievement mode: secondaryAmount is forced to 0.
	   */
	  public SocialDialogController(Dialog dialog, String socialKey, int moneyAmount) {
	    this.socialKey = socialKey;
	    byId = false;
	    init(dialog, moneyAmount, 0);
	  }

	  /**
	   * Expects the dialog to hold social_layout and, once social_cell is inflated, every id
	   * looked up below. A missing view makes the following casts or calls throw
	   * NullPointerException.
	   */
	  private void init(Dialog dialog, int moneyAmount, int secondaryAmount) {
	    this.dialog = dialog;
	    this.moneyAmount = moneyAmount;
	    this.secondaryAmount = secondaryAmount;
	    socialListeners = new com.garsanex.android.common.MessageBox[3];

	    com.garsanex.android.common.EventManager eventManager = com.garsanex.android.common.EventManager.getInstance();
	    // Each observer carries the notification name it answers to, and all three simply call
	    // updateVisibility.
	    socialListeners[0] = new ShareFacebookRegistrationListener(this, "NOTIFICATION_FBREGISTRATION_CHANGED");
	    socialListeners[1] = new ShareTwitterRegistrationListener(this, "NOTIFICATION_TWITTERREGISTRATION_CHANGED");
	    socialListeners[2] = new ShareVkRegistrationListener(this, "NOTIFICATION_VKREGISTRATION_CHANGED");

	    // release removes these three in the same order. Without a release call, they stay
	    // registered with the EventManager.
	    eventManager.addObserver(socialListeners[0]);
	    eventManager.addObserver(socialListeners[1]);
	    eventManager.addObserver(socialListeners[2]);
	    RelativeLayout socialLayout = (RelativeLayout)dialog.findViewById(R.id.social_layout);
	    c.h();
	    // social_cell is inflated with attachToRoot false and then added explicitly, so its views
	    // can be found through dialog after this step.
	    socialLayout.addView(((LayoutInflater)c.b().getSystemService("layout_inflater")).inflate(R.layout.social_cell, socialLayout, false));
	    RelativeLayout vkBox = (RelativeLayout)dialog.findViewById(R.id.vk_box);
	    // The VK row is hidden unless the game language is exactly "ru". release repeats this
	    // check before posting the VK share.
	    if (!GameState.getInstance().getLanguage().equals("ru"))
	      vkBox.setVisibility(View.GONE);
	    final CheckBox fbChecked = (CheckBox)dialog.findViewById(R.id.facebook_checkbox);
	    final CheckBox twChecked = (CheckBox)dialog.findViewById(R.id.twitter_checkbox);
	    final CheckBox vkChecked = (CheckBox)dialog.findViewById(R.id.vk_checkbox);

	    // Checkbox states are restored from the values last stored by the check listeners.
	    fbChecked.setChecked(GameState.getInstance().levelUpFacebookChecked);
	    twChecked.setChecked(GameState.getInstance().levelUpTwitterChecked);
	    vkChecked.setChecked(GameState.getInstance().levelUpVkChecked);

	    // The check listeners write back to GameState on each click. The button listeners below
	    // tick boxes programmatically, which does not trigger these listeners.
	    fbChecked.setOnClickListener(new FacebookCheckListener(this, fbChecked));
	    twChecked.setOnClickListener(new TwitterCheckListener(this, twChecked));
	    vkChecked.setOnClickListener(new VkCheckListener(this, vkChecked));
	    ((Button)dialog.findViewById(R.id.facebook)).setOnClickListener(new ShareFacebookButtonListener(this, fbChecked));
	    ((Button)dialog.findViewById(R.id.twitter)).setOnClickListener(new ShareTwitterButtonListener(this, twChecked));
	    ((Button)dialog.findViewById(R.id.vk)).setOnClickListener(new ShareVkButtonListener(this, vkChecked));
	    // Runs after wiring so the first layout already matches the current flags.
	    updateVisibility();
	    // Config values are cast to Integer, so a missing key or a value of another type throws
	    // here.
	    int fbAwardCoins = ((Integer)ConfigHolder.getInstance().get("facebookCoins")).intValue();
	    int twAwardCoins = ((Integer)ConfigHolder.getInstance().get("twitterCoins")).intValue();
	    int vkAwardCoins = ((Integer)ConfigHolder.getInstance().get("vkCoins")).intValue();

	    TextView bottomText = (TextView)dialog.findViewById(R.id.bottom_twit);

	    c.h();
	    String fbStr = c.b().getString(R.string.connectToFacebook2);
	    c.h();
	    String twStr = c.b().getString(R.string.connectToTwitter2);
	    c.h();
	    String vkStr = c.b().getString(R.string.connectToVk2);

	    // Each format string receives its own network's coin count, but only the Twitter text is
	    // placed in bottom_twit.
	    String facebookLink = String.format(fbStr , new Object[] { Integer.valueOf(fbAwardCoins) });
	    String twitterLink = String.format(twStr, new Object[] { Integer.valueOf(twAwardCoins) });
	    String vkLink = String.format(vkStr, new Object[] { Integer.valueOf(vkAwardCoins) });
	    bottomText.setText(twitterLink);

	    TextView moneyText = (TextView)dialog.findViewById(R.id.text_money_twitter);
	    // Concatenating with "" produces the decimal text of the amount; for example, 150 becomes
	    // "150".
	    moneyText.setText(""+moneyAmount);
	}

	/**
	 * For each network, a set flag bit hides the connect layout and shows the checkbox, and a
	 * clear bit does the reverse.
	 */
	final void updateVisibility() {
	    int fbFlag = GameState.getInstance().getFlags();
	    GameState.getInstance();

	    // Example: flags 0x300 contain bits 0x200 and 0x100, so Facebook and Twitter show
	    // checkboxes, while VK (0x800 clear) shows its connect layout.
	    boolean fbFlagSet = (fbFlag & 0x200) > 0;
	    int twFlag = GameState.getInstance().getFlags();
	    GameState.getInstance();
	    boolean twFlagSet = (twFlag & 0x100) > 0;
	    int vkFlag = GameState.getInstance().getFlags();
	    GameState.getInstance();
	    boolean vkFlagSet = (vkFlag & 0x800) > 0;

	    RelativeLayout fbLayout = (RelativeLayout)dialog.findViewById(R.id.social_layout_facebook);
	    RelativeLayout twLayout = (RelativeLayout)dialog.findViewById(R.id.social_layout_twitter);
	    RelativeLayout vkLayout = (RelativeLayout)dialog.findViewById(R.id.social_layout_vk);

	    CheckBox fbCheck = (CheckBox)dialog.findViewById(R.id.facebook_checkbox);
	    CheckBox twCheck = (CheckBox)dialog.findViewById(R.id.twitter_checkbox);
	    CheckBox vkCheck = (CheckBox)dialog.findViewById(R.id.vk_checkbox);

	    // Only Twitter has a reward layout, and it is shown or hidden together with the Twitter
	    // checkbox.
	    RelativeLayout twitterReward = (RelativeLayout)dialog.findViewById(R.id.award_twitter_layout);

	    if (fbFlagSet) {
	      fbLayout.setVisibility(View.GONE);
	      fbCheck.setVisibility(View.VISIBLE);
	    } else {
	      fbLayout.setVisibility(View.VISIBLE);
	      fbCheck.setVisibility(View.GONE);
	    }

	    if (twFlagSet) {
	      twLayout.setVisibility(View.GONE);
	      twCheck.setVisibility(View.VISIBLE);
	      twitterReward.setVisibility(View.VISIBLE);
	    } else {
	      twLayout.setVisibility(View.VISIBLE);
	      twCheck.setVisibility(View.GONE);
	      twitterReward.setVisibility(View.GONE);
	    }

	    if (vkFlagSet) {
	      vkLayout.setVisibility(View.GONE);
	      vkCheck.setVisibility(View.VISIBLE);
	    }
	    else {
	      vkLayout.setVisibility(View.VISIBLE);
	      vkCheck.setVisibility(View.GONE);
	    }
	}

	/**
	 * Call once when the dialog closes. A share is posted only when its flag bit is set and its
	 * box is both ticked and visible. The runnables read socialKey, moneyAmount and
	 * secondaryAmount when they run.
	 */
	public final void release() {
	    CheckBox fbCheck = (CheckBox)dialog.findViewById(R.id.facebook_checkbox);
	    CheckBox twCheck = (CheckBox)dialog.findViewById(R.id.twitter_checkbox);
	    CheckBox vkCheck = (CheckBox)dialog.findViewById(R.id.vk_checkbox);

	    int fbGame = GameState.getInstance().getFlags();
	    GameState.getInstance();
	    boolean fbGameFlag = (fbGame & 0x200) > 0;
	    boolean fbChecked = fbCheck.isChecked();
	    // The visibility check means a ticked box still counts as unchosen while it is hidden.
	    boolean fbVisible = fbCheck.getVisibility() == View.VISIBLE;

	    if ((fbGameFlag) && (fbChecked) && (fbVisible)) {
	      c.h().e().post(new ApplyEarnedCoins(this));
	    }

	    int twGame = GameState.getInstance().getFlags();
	    GameState.getInstance();
	    boolean twGameFlag = (twGame & 0x100) > 0;
	    boolean twChecked = twCheck.isChecked();
	    boolean twVisible = twCheck.getVisibility() == View.VISIBLE;

	    if ((twGameFlag) && (twChecked) && (twVisible))
	      c.h().e().post(new AwardBonusTask(this));
	    int vkGame = GameState.getInstance().getFlags();
	    GameState.getInstance();
	    boolean vkGameFlag = (vkGame & 0x800) > 0;
	    boolean vkChecked = vkCheck.isChecked();
	    boolean vkVisible = vkCheck.getVisibility() == View.VISIBLE;

	    if ((vkGameFlag) && (vkChecked) && (vkVisible)) {
	      GameState.getInstance();
	      // VK also requires the "ru" language, matching the row that init hides otherwise.
	      if (GameState.getLanguage().equals("ru")) {
	        c.h().e().post(new ApplyRewardTask(this));
	      }

	    }

	    // Observers are removed only after the shares are posted, in the order they were added.
	    com.garsanex.android.common.EventManager manager = com.garsanex.android.common.EventManager.getInstance();
	    manager.removeObserver(socialListeners[0]);
	    manager.removeObserver(socialListeners[1]);
	    manager.removeObserver(socialListeners[2]);
	}
}
