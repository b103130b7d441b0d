/*
 * Builds a scaled overlay of layers: home and gift buttons, an optional vote button, a friend card
 * with a friendliness bar, count, level, name and avatar, and a reputation block with two progress
 * bars. Reputation values come from the social object in GameState and are redrawn by
 * refreshReputation, both during construction and whenever the friendliness notification reaches
 * the listener that c_ and e_ attach and detach. Voting passes through helper classes: actionVote
 * opens a confirm alert, LikeConfirmCallback calls submitVote, and ReputationLoadCallback with
 * ReloadRunnable brings a success back to showVotingPopup. showVotingPopup shows a DelayedDialog,
 * rewrites the count label, hides the vote menu and shifts the button row.
 */
package com.garsanex.android.vegas.buildmenu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.GiftsDialog;
import com.garsanex.android.vegas.dialogs.SocialDialog;
import com.garsanex.android.vegas.social.SocialServerClient;

import org.cocos2d.a.d_2;

public final class GuestPanel
  extends org.cocos2d.e.b
{
  /**
   * Read once from org.cocos2d.g.c.h().i(); its a places the friend layer and its b places the
   * reputation layer.
   */
  private org.cocos2d.m.g winSize;
  /**
   * Building scale from GameState, applied with e to each of the five layers built in the
   * constructor and multiplied into the button row offsets 164 and 82.
   */
  private float scale;
  /**
   * Holds the gift menu; its x is j().a minus 164 or 82 times scale, depending on whether the vote
   * button exists.
   */
  private org.cocos2d.g.i buttonRow;
  private org.cocos2d.g.i votePanel;
  private org.cocos2d.f.a_2 homeMenu;
  private org.cocos2d.f.a_2 giftMenu;
  /**
   * Stays null unless the constructor offered the vote button; hideRightPanel dereferences it.
   */
  private org.cocos2d.f.a_2 voteMenu;
  /**
   * Set from GameState.getSocial(), the same call that fills reputationManager; this field serves
   * vote counts and the friend count.
   */
  private SocialServerClient socialManager;
  /**
   * Set from getSocialUserId and used as the key for the vote count, the friendliness bar and the
   * gifts dialog.
   */
  private String guestId;
  private SocialManager reputationManager;
  private d_2 profileReputationBar;
  private d_2 selfReputationBar;
  d_2 friendReputationBar;
  /**
   * Created once in the constructor and kept so that c_ and e_ add and remove the same object.
   */
  private MessageBox friendlinessListener;
  /**
   * Text is the isFriend value for the current user; showVotingPopup rewrites it after a
   * successful vote.
   */
  org.cocos2d.g.d friendCountLabel;
  
  public GuestPanel()
  {
    this.winSize = org.cocos2d.g.c.h().i();
    GameState.getInstance();
    this.scale = GameState.getBuildingScale();
    this.reputationManager = GameState.getInstance().getSocial();
    this.guestId = GameState.getInstance().getSocialUserId();
    this.socialManager = GameState.getInstance().getSocial();
    d(0.0F, 0.0F);
    org.cocos2d.g.i homeLayer = org.cocos2d.g.i.T();
    homeLayer.e(this.scale);
    this.votePanel = org.cocos2d.g.i.T();
    this.votePanel.e(this.scale);
    this.votePanel.a(org.cocos2d.g.c.h().j().a, 0.0F);
    a(this.votePanel);
    a(homeLayer);
    this.homeMenu = org.cocos2d.f.a_2.b();
    this.homeMenu.e(org.cocos2d.m.e.a());
    homeLayer.a(this.homeMenu);
    org.cocos2d.g.o homeSprite = org.cocos2d.g.o.a("home.png");
    // The handler string matches actionGoHome(Object) further down, with this panel as the target;
    // the gift and vote buttons follow the same pattern.
    org.cocos2d.f.g homeButton = org.cocos2d.f.g.a(homeSprite, homeSprite, this, "actionGoHome");
    homeButton.d(0.0F, 0.0F);
    homeButton.e(1.3F);
    homeButton.a(0.0F, 0.0F);
    this.homeMenu.a(homeButton);
    this.buttonRow = org.cocos2d.g.i.T();
    this.buttonRow.e(this.scale);
    a(this.buttonRow);
    this.giftMenu = org.cocos2d.f.a_2.b();
    this.giftMenu.e(org.cocos2d.m.e.a(0.0F, 0.0F));
    this.buttonRow.a(this.giftMenu);
    org.cocos2d.g.o giftSprite = org.cocos2d.g.o.a("gifts.png");
    org.cocos2d.f.g giftButton = org.cocos2d.f.g.a(giftSprite, giftSprite, this, "actionGift");
    giftButton.d(0.0F, 0.0F);
    giftButton.a(0.0F, 0.0F);
    this.giftMenu.a(giftButton);
    org.cocos2d.g.i friendLayer = org.cocos2d.g.i.T();
    friendLayer.d(0.0F, 0.0F);
    // Friend layer x is half of winSize.a, e.g. 400 when winSize.a is 800.
    friendLayer.a(this.winSize.a / 2.0F, 0.0F);
    friendLayer.e(this.scale);
    a(friendLayer);
    org.cocos2d.g.o friendButton = org.cocos2d.g.o.a("butt_friend.png");
    friendButton.d(0.5F, 0.0F);
    friendButton.e(org.cocos2d.m.e.a(0.0F, -30.0F));
    friendLayer.a(friendButton);
    org.cocos2d.g.o friendReputationBack = org.cocos2d.g.o.a("friend_reputation_back.png");
    friendReputationBack.d(0.5F, 0.0F);
    friendReputationBack.e(org.cocos2d.m.e.a(0.0F, 27.0F));
    friendLayer.a(friendReputationBack);
    this.friendReputationBar = d_2.a("friend_reputation.png");
    this.friendReputationBar.a(2);
    // Starts at 0 and is overwritten below with the guest's friendliness level.
    this.friendReputationBar.a(0.0F);
    this.friendReputationBar.d(0.5F, 0.0F);
    this.friendReputationBar.e(org.cocos2d.m.e.a(0.0F, 27.0F));
    friendLayer.a(this.friendReputationBar);
    Log.e("guestPanel", "" + this.guestId);
    // Friendliness level times 20, e.g. level 3 gives 60; refreshReputation scales the profile bar
    // by the same factor.
    this.friendReputationBar.a((float) (this.reputationManager.getFriendlinessLevelFor(this.guestId) * 20));
    GameState gameState = GameState.getInstance();
    String userId = gameState.getSocialUserId();
    // The Integer from isFriend becomes the text of friendCountLabel; showVotingPopup reads it
    // again after a vote.
    Integer friendCount = gameState.getSocial().isFriend(userId);
    int experience = gameState.getSocial().getExp(userId);
    // The level shown in levelLabel is derived from experience through getLevelForExp.
    Integer level = GameState.getInstance().getLevelForExp(experience);
    String userName = gameState.getSocial().getAvatarId(userId);
    this.friendCountLabel = org.cocos2d.g.d.a(friendCount.toString(), "Arial", 12.0F);
    this.friendCountLabel.d(org.cocos2d.m.e.a(0.0F, 0.0F));
    this.friendCountLabel.e(org.cocos2d.m.e.a(37.0F, 94.0F));
    this.friendCountLabel.a(org.cocos2d.m.j.a(0, 0, 0));
    friendButton.a(this.friendCountLabel);
    org.cocos2d.g.d levelLabel = org.cocos2d.g.d.a(level.toString(), "Arial", 12.0F);
    levelLabel.d(org.cocos2d.m.e.a(0.5F, 0.0F));
    levelLabel.e(org.cocos2d.m.e.a(195.0F, 94.0F));
    levelLabel.a(org.cocos2d.m.j.a(0, 0, 0));
    friendButton.a(levelLabel);
    org.cocos2d.g.d nameLabel = org.cocos2d.g.d.a(userName, "Arial", 16.0F);
    nameLabel.d(org.cocos2d.m.e.a(0.5F, 0.0F));
    nameLabel.e(org.cocos2d.m.e.a(0.0F, 4.0F));
    nameLabel.a(org.cocos2d.m.j.a(0, 0, 0));
    friendLayer.a(nameLabel);
    org.cocos2d.g.o avatar = null;
    String faceId = gameState.getSocial().getNick(userId);
    Bitmap faceBitmap = null;
    // A NumberFormatException anywhere in this block leaves avatar null, so no avatar is added;
    // when faceId is null the bitmap stays null and the key becomes "avatar_null".
    try
    {
      if (faceId != null)
      {
        int faceResource = GameState.getFaceDrawable(faceId);
        org.cocos2d.g.c.h();
        faceBitmap = BitmapFactory.decodeResource(org.cocos2d.g.c.b().getResources(), faceResource);
      }
      avatar = org.cocos2d.g.o.a(faceBitmap, "avatar_" + faceId);
    }
    catch (NumberFormatException localNumberFormatException) {}
    if (avatar != null)
    {
      // Scale factor is 92 divided by F().a, e.g. 2.0 when F().a is 46.
      avatar.e(92.0F / avatar.F().a);
      avatar.d(0.5F, 0.0F);
      avatar.e(org.cocos2d.m.e.a(0.0F, 52.0F));
      friendLayer.a(avatar);
    }
    org.cocos2d.g.i reputationLayer = org.cocos2d.g.i.T();
    reputationLayer.d(0.0F, 0.0F);
    // y is winSize.b minus a quarter of it, e.g. 360 when winSize.b is 480.
    reputationLayer.a(0.0F, this.winSize.b - this.winSize.b / 4.0F);
    reputationLayer.e(this.scale);
    a(reputationLayer);
    org.cocos2d.g.o reputationGlow = org.cocos2d.g.o.a("butt_reputation_blik.png");
    reputationGlow.d(0.5F, 0.5F);
    reputationGlow.e(org.cocos2d.m.e.a(0.0F, 0.0F));
    reputationLayer.a(reputationGlow);
    org.cocos2d.g.o reputationButton = org.cocos2d.g.o.a("butt_reputation.png");
    reputationButton.d(0.0F, 0.5F);
    reputationButton.e(org.cocos2d.m.e.a(0.0F, 0.0F));
    reputationLayer.a(reputationButton);
    org.cocos2d.g.o profileReputationBack = org.cocos2d.g.o.a("profileReputation_back.png");
    profileReputationBack.d(0.5F, 0.0F);
    profileReputationBack.e(org.cocos2d.m.e.a(85.0F, 31.0F));
    reputationButton.a(profileReputationBack);
    org.cocos2d.g.o selfReputationBack = org.cocos2d.g.o.a("selfReputationBar_back.png");
    selfReputationBack.d(0.5F, 0.0F);
    selfReputationBack.e(org.cocos2d.m.e.a(87.0F, 19.0F));
    reputationButton.a(selfReputationBack);
    this.profileReputationBar = d_2.a("profileReputation.png");
    this.profileReputationBar.a(2);
    this.profileReputationBar.a(0.0F);
    this.profileReputationBar.d(0.5F, 0.0F);
    this.profileReputationBar.e(org.cocos2d.m.e.a(85.0F, 31.0F));
    reputationButton.a(this.profileReputationBar);
    this.selfReputationBar = d_2.a("selfReputationBar.png");
    this.selfReputationBar.a(2);
    this.selfReputationBar.a(0.0F);
    this.selfReputationBar.d(0.5F, 0.0F);
    this.selfReputationBar.e(org.cocos2d.m.e.a(87.0F, 19.0F));
    reputationButton.a(this.selfReputationBar);
    // Must run after both bars are assigned above, because refreshReputation writes to them.
    refreshReputation();
    org.cocos2d.g.d reputationLabel = org.cocos2d.g.d.a(org.cocos2d.g.c.a.getString(R.string.player_reputation),
        "Arial", 14.0F);
    reputationLabel.d(org.cocos2d.m.e.a(0.5F, 0.0F));
    reputationLabel.e(org.cocos2d.m.e.a(85.0F, 3.0F));
    reputationLabel.a(org.cocos2d.m.j.a(0, 0, 0));
    reputationButton.a(reputationLabel);
    // the vote button is offered only while no vote has been cast for this guest
    if (this.socialManager.getVoteCount(this.guestId, "1") == 0)
    {
      // voteMenu is created only in this branch.
      this.voteMenu = org.cocos2d.f.a_2.b();
      this.voteMenu.e(org.cocos2d.m.e.a());
      this.votePanel.a(this.voteMenu);
      org.cocos2d.g.o voteSprite = org.cocos2d.g.o.a("vote.png");
      org.cocos2d.f.g voteButton = org.cocos2d.f.g.a(voteSprite, voteSprite, this, "actionVote");
      voteButton.d(1.0F, 0.0F);
      voteButton.a(-5.0F, 0.0F);
      this.voteMenu.a(voteButton);
      // With the vote button, the row sits 164 * scale left of j().a, e.g. 636 for a j().a of 800
      // and a scale of 1.0; the else branch uses 82, giving 718.
      this.buttonRow.a(org.cocos2d.g.c.h().j().a - 164.0F * this.scale, 0.0F);
    }
    else
    {
      this.buttonRow.a(org.cocos2d.g.c.h().j().a - 82.0F * this.scale, 0.0F);
    }
    EventManager localEventManager = EventManager.getInstance();
    // Calls refreshReputation whenever the notificationFriendlinessChanged event arrives.
    this.friendlinessListener = new NotificationListener(this, "notificationFriendlinessChanged");
    localEventManager.addObserver(this.friendlinessListener);
  }
  
  /**
   * The listener is taken off in e_ and put back in c_, so a panel off the scene stops refreshing.
   */
  @Override
  public final void c_()
  {
    EventManager.getInstance().addObserver(this.friendlinessListener);
    super.c_();
  }
  
  @Override
  public final void e_()
  {
    EventManager.getInstance().removeObserver(this.friendlinessListener);
    super.e_();
  }
  
  public final void actionWall(Object paramObject)
  {
    SocialDialog.show(false);
  }
  
  public final void refreshReputation()
  {
    // the self reputation progress comes back through the array
    int[] selfReputation = new int[1];
    // Returns the friendliness level while the self bar value is written into selfReputation[0].
    int friendlinessLevel = this.reputationManager.getFriendlinessLevel(selfReputation);
    // The level is pushed as the count_reputation achievement counter on every refresh.
    AchievementManager.getInstance().setCounter(friendlinessLevel, "count_reputation");
    this.selfReputationBar.a((float) selfReputation[0]);
    // Profile bar uses the level times 20, e.g. level 5 gives 100, the same scaling as the friend
    // bar.
    this.profileReputationBar.a((float) (friendlinessLevel * 20));
  }
  
  protected final void showVotingPopup()
  {
    String userId = GameState.getInstance().getSocialUserId();
    SocialServerClient social = GameState.getInstance().getSocial();
    org.cocos2d.g.c.h();
    Resources resources = org.cocos2d.g.c.b().getResources();
    String title = resources.getString(R.string.soc_voting_title);
    String message = resources.getString(R.string.soc_voting_done);
    String buttonText = resources.getString(R.string.buttonOkText);
    // The alert is wrapped in DelayedDialog and passed to this panel's a with 1.0F; DelayedDialog
    // shows it when its a(float) runs.
    a(new DelayedDialog(this, title, message, buttonText), 1.0F);
    // isFriend is read again after the vote and its value rewrites friendCountLabel.
    Integer friendCount = social.isFriend(userId);
    this.friendCountLabel.a((CharSequence) friendCount.toString());
    // hideRightPanel, then 0.4F, then moveToRight are combined and passed to a; hideRightPanel
    // needs voteMenu, which exists whenever the vote button was offered.
    a(org.cocos2d.a.f.v.a(org.cocos2d.a.e.a_2.a(this, "hideRightPanel"), org.cocos2d.a.f.e.c(0.4F),
        org.cocos2d.a.e.a_2.a(this, "moveToRight")));
  }
  
  public final void hideRightPanel()
  {
    this.voteMenu.d(false);
  }
  
  /**
   * The button row takes the place it has when no vote button is offered.
   */
  public final void moveToRight()
  {
    this.buttonRow.a(org.cocos2d.g.c.h().j().a - 82.0F * this.scale, 0.0F);
  }
  
  protected final void submitVote()
  {
    String userId = GameState.getInstance().getSocialUserId();
    // Casts vote "1", the same key the constructor checks with getVoteCount; only onSuccess
    // continues to showVotingPopup, because onError does nothing, so a failed vote leaves the
    // button in place.
    GameState.getInstance().getSocial().sendVote(userId, "1", new ReputationLoadCallback(this));
  }
  
  public final void actionVote(Object paramObject)
  {
    org.cocos2d.g.c.h();
    Resources resources = org.cocos2d.g.c.b().getResources();
    String title = resources.getString(R.string.soc_voting_title);
    String message = resources.getString(R.string.soc_voting_like_message);
    String likeText = resources.getString(R.string.soc_voting_like_it);
    String closeText = resources.getString(R.string.buttonCloseText);
    // likeText is passed with LikeConfirmCallback, whose onCancelled calls submitVote; closeText
    // is passed with null.
    AlertDialog2.showTwoButtonAlert(title, message, likeText, new LikeConfirmCallback(this), closeText, null);
  }
  
  public final void actionGoHome(Object paramObject)
  {
    SoundManager.playSound(R.raw.mouse_click);
    GameState.getInstance().resetEvents();
  }
  
  public final void actionGift(Object paramObject)
  {
    SoundManager.playSound(R.raw.mouse_click);
    // The gifts dialog opens for guestId, the id taken from getSocialUserId.
    GiftsDialog.open(this.guestId);
  }
}
