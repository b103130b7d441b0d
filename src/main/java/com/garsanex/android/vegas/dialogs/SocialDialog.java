/*
 * Builds and runs the game's tabbed social dialog: the player's profile, community and friends
 * lists, a services page for friend, gift and referral codes, and a message wall. show() only
 * queues a ReopenSettingsTask, and the constructor does the building: it inflates the list,
 * services menu, service page and, for the own profile, the profile view into one container, then
 * wires click listeners and EventManager observers before showing the dialog. The static tabIndex
 * chooses one of five radio tabs. updateTabs switches visibility between the list, profile and
 * service panes and refreshes the one it shows. Static fields such as currentList, tabIndex,
 * referralCode and scrollPosition outlive a single dialog, so later instances and static helpers
 * see them.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.vegas.ConfigHolder;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.social.EmailWork;
import com.garsanex.android.vegas.social.SocialServerClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

/**
 * Each instance owns one Android Dialog and its inflated views. Much of the tab, list and referral
 * state is static, so a newly built dialog starts from whatever the previous one left there,
 * except for the fields that show() and the constructor reset.
 */
public final class SocialDialog {

    /**
     * Drawable for the profile mail button. updateSocialButtons swaps it for the enabled drawable
     * when the mail registration bit is set.
     */
    private int mailIcon = R.drawable.mail_button_disabled;
    private boolean mailLinked = false;
    /**
     * Wall messages, each a map that carries an "id" key, which indexOfMessage matches on.
     * loadWall resets this to null, and on the wall tab updateTabs treats null as "no messages".
     */
    ArrayList<HashMap<String, Object>> messages;
    /**
     * Re-entry guard for the two name-change prompts. While it is true, changeIslandName and
     * changePlayerName return without doing anything.
     */
    boolean busy;
    /**
     * Read once at construction. Only the exact value "ru" keeps the VK buttons visible.
     */
    private String language;
    Dialog dialog;
    /**
     * The list that updateList built most recently: random users for tab 0, friends for tab 1,
     * otherwise a new empty list. It is static so that indexOfFriend can search it without an
     * instance.
     */
    static ArrayList currentList;
    ListView friendsList;
    CommunityListAdapter adapter;
    private View servicesView;
    private View profileView;
    View servicesAllView;
    boolean ownProfile;
    SocialManager profile = GameState.getInstance().getSocial();
    /**
     * Static, but the constructor assigns it through the instance, so it always points at the text
     * view of the most recently built dialog.
     */
    static TextView noFriendsTextView;
    MessageBox friendsListener;
    MessageBox communityListener;
    MessageBox avatarListener;
    /**
     * Holds the three registration observers in the order Facebook, Twitter, VK. The constructor
     * always creates and registers them, whether or not the dialog shows the own profile.
     */
    MessageBox[] notificationListeners;
    /**
     * Profile-button drawables for each service. updateSocialButtons recomputes all of them from
     * the GameState flag bits.
     */
    private int facebookIcon = R.drawable.facebook_button_disabled;
    private int twitterIcon = R.drawable.twitter_button_disabled;
    private int vkIcon = R.drawable.vk_button_disabled;
    /**
     * Maps tabIndex to a radio button id. Going by updateList and updateTabs: 0 is random users, 1
     * is friends, 2 is the profile, 3 is services and 4 is the wall.
     */
    final int[] tabButtonIds = new int[] {R.id.RB01, R.id.RB02, R.id.RB03, R.id.RB04, R.id.RB05};
    private final int tab_first = R.id.RB01;
    private final int tab_second = R.id.RB02;
    private final int tab_third = R.id.RB03;
    private final int tab_four = R.id.RB04;
    private final int tab_fiveth = R.id.RB05;
    /**
     * Re-entry guard for show(). It is true from the moment a dialog is queued until onDialogDismissed
     * resets it.
     */
    static boolean opening = false;

    /**
     * Static, so a profile dialog reopens on the tab used last time. The constructor overwrites it
     * with 3 for a non-profile dialog. It must stay within 0..4, because every read indexes
     * tabButtonIds with it.
     */
    static int tabIndex = 0;
    /**
     * Services-page mode. 0 shows the service menu, 1 the friend-code page, 2 the gift-code page
     * and 3 the referral page. The constructor resets it to 0 on every build.
     */
    static int serviceMode = 0;

    /**
     * Linked flags for the profile buttons. updateSocialButtons overwrites them from the GameState
     * flag bits each time it runs.
     */
    boolean facebookLinked = false;
    boolean twitterLinked = false;
    boolean vkLinked = false;
    static int lastTabIndex = 0;
    /**
     * Referral state used by the share methods and setupServiceAll. The code is static and shared
     * between instances; the ready flag belongs to each instance. Every share method refuses to
     * share unless the code is non-null and the flag is true.
     */
    boolean referralReady = false;
    static String referralCode = null;

    /**
     * Static list selection. show() resets it to -1 before each new dialog.
     */
    static int selectedPosition = -1;
    /**
     * Row that updateList scrolls to. show() resets it to -1, and setScrollPosition changes it
     * from outside.
     */
    private static int scrollPosition = -1;

    /**
     * Returns the index of the first entry in currentList that matches uid, or -1 when currentList
     * is null or nothing matches. For example, with currentList ["a","b"] and uid "b" the result
     * is 1.
     */
    public static int indexOfFriend(String uid) {
        int result = -1;
        if (currentList != null) {
            for (int i = 0; i < currentList.size(); ++i) {
                // The reference test lets a null uid match a null entry. The equals test handles
                // equal strings held in different objects.
                if (currentList.get(i) == uid || (uid != null && uid.equals(currentList.get(i)))) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Clears the re-entry guard so that the next show() call can queue a new dialog.
     */
    static void onDialogDismissed() {
        opening = false;
    }

    public static void show() {
        SocialDialog.show(true);
    }

    /**
     * Does nothing while a dialog is already queued or open, while BuildingDialog is open, or
     * before the tutorial has finished. In each of those cases the opening flag stays unchanged.
     */
    public static void show(boolean isVisible) {
        if (!opening) {
            if (!BuildingDialog.isOpen()) {
                // Selection and scroll are reset, so a new dialog starts at the top of its list.
                selectedPosition = -1;
                scrollPosition = -1;
                if (TutorialManager.getInstance().isFinished()) {
                    // Set before posting so that a second show() arriving before the posted task
                    // runs is ignored. onDialogDismissed is what clears it again.
                    opening = true;
                    org.cocos2d.c.d.b().a(false);
                    c.h().q();
                    // The dialog is built later, on the posted task, and not inside this call.
                    // isVisible is handed to that task unchanged.
                    c.h().e().post(new ReopenSettingsTask(isVisible));
                }
            }
        }
    }

    /**
     * Delegates straight to GameState's Twitter wall share and uses no dialog state.
     */
    public static void openInvite() {
        GameState.getInstance().shareTwitterWall();
    }

    /**
     * Builds the whole dialog and shows it at the end. isProfile decides whether the profile view,
     * its buttons and the friends, community and avatar observers exist. Without it, only the
     * services tab is reachable.
     */
    public SocialDialog(boolean isProfile) {
        this.busy = false;
        GameState state = GameState.getInstance();
        this.language = GameState.getLanguage();
        c.h();
        Activity activity = c.b();
        this.dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        this.dialog.setContentView(R.layout.soc_view);
        // The key listener gets this instance, so key handling can act on the dialog's own state.
        this.dialog.setOnKeyListener(new SearchKeyListener(this));
        this.noFriendsTextView = this.dialog.findViewById(R.id.noFriendsText);
        // Each new dialog opens the services tab on its menu page rather than on the last code
        // page used.
        this.serviceMode = 0;

        RelativeLayout root = this.dialog.findViewById(R.id.container_layout);
        this.friendsList = this.dialog.findViewById(R.id.listview);
        ListView list = this.friendsList;
        c.h();
        activity = c.b();
        this.adapter = new CommunityListAdapter(this, activity);
        CommunityListAdapter adapter = this.adapter;
        list.setAdapter(adapter);
        // Dividers are removed, both the drawable and its height, so that list rows sit flush.
        list.setDivider(null);
        list.setDividerHeight(0);

        c.h();
        activity = c.b();
        String inflService = Context.LAYOUT_INFLATER_SERVICE;
        Object obj = activity.getApplicationContext().getSystemService(inflService);
        LayoutInflater inflater = (LayoutInflater) obj;
        int resId = R.layout.service_view;
        // Inflated with no parent and attached by hand to the container. Each pane is then shown
        // or hidden by visibility alone.
        this.servicesView = inflater.inflate(resId, null, false);

        RelativeLayout contRoot = root;
        View servicesView = this.servicesView;
        contRoot.addView(servicesView);

        c.h();
        activity = c.b();
        inflService = Context.LAYOUT_INFLATER_SERVICE;
        obj = activity.getApplicationContext().getSystemService(inflService);
        inflater = (LayoutInflater) obj;
        resId = R.layout.serv_all_view;
        // The service page is inflated here but added to the container only after its four share
        // buttons are wired.
        this.servicesAllView = inflater.inflate(resId, null, false);

        servicesView = this.servicesView;
        resId = R.id.ibtn_serv1;
        View view = servicesView.findViewById(resId);
        ImageView ibtn1 = (ImageView) view;
        // Each of the three menu buttons gets its own listener bound to this dialog.
        SelectModeOneListener listener = new SelectModeOneListener(this);
        ibtn1.setOnClickListener(listener);

        servicesView = this.servicesView;
        resId = R.id.ibtn_serv2;
        view = servicesView.findViewById(resId);
        ImageView ibtn2 = (ImageView) view;
        SelectModeTwoListener listener1 = new SelectModeTwoListener(this);
        ibtn2.setOnClickListener(listener1);

        servicesView = this.servicesView;
        resId = R.id.ibtn_serv3;
        view = servicesView.findViewById(resId);
        ImageView ibtn3 = (ImageView) view;
        SelectModeThreeListener listener2 = new SelectModeThreeListener(this);
        ibtn3.setOnClickListener(listener2);

        // Share buttons on the referral page: Facebook, Twitter, VK and mail, each with its own
        // listener.
        servicesView = this.servicesAllView;
        resId = R.id.fb_button;
        view = servicesView.findViewById(resId);
        ImageView fb_button = (ImageView) view;
        SubmitClickListener listener3 = new SubmitClickListener(this);
        fb_button.setOnClickListener(listener3);

        servicesView = this.servicesAllView;
        resId = R.id.twt_button;
        view = servicesView.findViewById(resId);
        ImageView twt_button = (ImageView) view;
        SocialCloseClickListener listener4 = new SocialCloseClickListener(this);
        twt_button.setOnClickListener(listener4);

        servicesView = this.servicesAllView;
        resId = R.id.vk_button;
        view = servicesView.findViewById(resId);
        ImageView vk_button = (ImageView) view;
        ResetClickListener listener5 = new ResetClickListener(this);
        vk_button.setOnClickListener(listener5);

        // The VK share button is hidden for every language except "ru". For example, "en" removes
        // it from the layout.
        if (!this.language.equals("ru")){
            vk_button.setVisibility(View.GONE);
        }

        servicesView = this.servicesAllView;
        resId = R.id.mail_button;
        view = servicesView.findViewById(resId);
        ImageView mail_button = (ImageView) view;
        ShareClickListener listener6 = new ShareClickListener(this);
        mail_button.setOnClickListener(listener6);

        RelativeLayout container = root;
        View servicesAllView = this.servicesAllView;
        container.addView(servicesAllView);

        this.ownProfile = isProfile;

        if(!isProfile)
        {
            // A non-profile dialog is always forced onto the services tab, whatever tabIndex held
            // before.
            tabIndex = 3;
        } else {
            // profileView is inflated only in this branch, so it stays null in a non-profile
            // dialog. That is why updateTabs checks ownProfile before it touches profileView.
            final String profileService = Context.LAYOUT_INFLATER_SERVICE;

            c.h();
            activity = c.b();
            obj = activity.getApplicationContext().getSystemService(profileService);
            inflater = (LayoutInflater) obj;
            resId = R.layout.profile_view;
            this.profileView = inflater.inflate(resId, null, false);

            servicesView = this.profileView;
            resId = R.id.namechange_but;
            view = servicesView.findViewById(resId);
            Button namechange_button = (Button) view;
            BackClickListener listener7 = new BackClickListener(this);
            namechange_button.setOnClickListener(listener7);

            servicesView = this.profileView;
            resId = R.id.islnamechange_but;
            view = servicesView.findViewById(resId);
            Button islnamechange_button = (Button) view;
            NextClickListener listener8 = new NextClickListener(this);
            islnamechange_button.setOnClickListener(listener8);

            servicesView = this.profileView;
            resId = R.id.addmoney_but;
            view = servicesView.findViewById(resId);
            Button addmoney_button = (Button) view;
            OpenHelpClickListener listener9 = new OpenHelpClickListener(this);
            addmoney_button.setOnClickListener(listener9);

            servicesView = this.profileView;
            resId = R.id.facebook_img;
            view = servicesView.findViewById(resId);
            ImageView facebook_button = (ImageView) view;
            SocialRefreshClickListener listener10 = new SocialRefreshClickListener(this);
            facebook_button.setOnClickListener(listener10);

            servicesView = this.profileView;
            resId = R.id.twitter_img;
            view = servicesView.findViewById(resId);
            ImageView twitter_button = (ImageView) view;
            ClearClickListener listener11 = new ClearClickListener(this);
            twitter_button.setOnClickListener(listener11);

            servicesView = this.profileView;
            resId = R.id.vk_img;
            view = servicesView.findViewById(resId);
            ImageView vk_button1 = (ImageView) view;
            SaveClickListener listener12 = new SaveClickListener(this);
            vk_button1.setOnClickListener(listener12);

            if (!this.language.equals("ru"))
                vk_button1.setVisibility(View.GONE);

            servicesView = this.profileView;
            resId = R.id.mail_img;
            view = servicesView.findViewById(resId);
            ImageView mail_button1 = (ImageView) view;
            SocialToggleClickListener listener13 = new SocialToggleClickListener(this);
            mail_button1.setOnClickListener(listener13);

            // updateSocialButtons only looks up children of profileView, so it can run before that
            // view is added to the container.
            this.updateSocialButtons();
            servicesView = this.profileView;
            resId = R.id.avatarchange_but;
            view = servicesView.findViewById(resId);
            Button avatarchange_button = (Button) view;
            ReloadClickListener listener14 = new ReloadClickListener(this);
            avatarchange_button.setOnClickListener(listener14);

            RelativeLayout container1 = root;
            View profileView = this.profileView;
            container1.addView(profileView);

            // These three observers exist only for the own profile. Each one is tied to one
            // notification name and to this dialog.
            this.friendsListener = new TabRB02Listener(this, "NotificationFriendsChanged");

            EventManager eventMan = EventManager.getInstance();
            MessageBox observer = this.friendsListener;
            eventMan.addObserver(observer);

            this.communityListener = new TabRB01Listener(this, "NotificationCommunityChanged");

            eventMan = EventManager.getInstance();
            observer = this.communityListener;
            eventMan.addObserver(observer);

            this.avatarListener = new TabRB03Listener(this, "NotificationAvatarChanged");

            eventMan = EventManager.getInstance();
            observer = this.avatarListener;
            eventMan.addObserver(observer);
        }

        // The registration observers are registered for both kinds of dialog.
        this.notificationListeners = new MessageBox[3];

        EventManager eventManager = EventManager.getInstance();

        MessageBox box1 = new TabRefreshListener(this, "NOTIFICATION_FBREGISTRATION_CHANGED");
        MessageBox box2 = new TabUpdateListener(this, "NOTIFICATION_TWITTERREGISTRATION_CHANGED");
        MessageBox box3 = new TabRedrawListener(this, "NOTIFICATION_VKREGISTRATION_CHANGED");
        this.notificationListeners[0] = box1;
        this.notificationListeners[1] = box2;
        this.notificationListeners[2] = box3;
        eventManager.addObserver(box1);
        eventManager.addObserver(box2);
        eventManager.addObserver(box3);

        // updateTabs runs before the radio group is checked, so the panes already match tabIndex
        // when the dialog appears.
        this.updateTabs();
        resId = R.id.tabs;
        view = this.dialog.findViewById(resId);
        RadioGroup tabsGroup = (RadioGroup) view;

        // Every tab child gets its own click listener, which also holds the group, instead of
        // relying on a change listener on the group.
        for(int i = 0; i < tabsGroup.getChildCount(); ++i) {
            servicesView = tabsGroup.getChildAt(i);
            RadioChangeListener listener15 = new RadioChangeListener(this, tabsGroup);
            servicesView.setOnClickListener(listener15);

            // In a non-profile dialog only child 3, the services tab, stays visible. The others
            // are set to GONE.
            if (!isProfile) {
                int tabFourth = 3;
                if (i != tabFourth) {
                    servicesView.setVisibility(View.GONE);
                }
            }
        }

        resId = this.tabButtonIds[this.tabIndex];
        tabsGroup.check(resId);

        if (!isProfile) {
            // LayoutParams width is in pixels, so the single remaining tab makes the bar 300 px
            // wide.
            tabsGroup.getLayoutParams().width = 300;
        }

        resId = R.id.but_close;
        view = this.dialog.findViewById(resId);
        Button closeButton = (Button) view;
        SocialCancelClickListener closeListener = new SocialCancelClickListener(this);
        closeButton.setOnClickListener(closeListener);

        resId = R.id.but_invfriend;
        view = this.dialog.findViewById(resId);
        Button inviteButton = (Button) view;
        ConfirmClickListener actionListener = new ConfirmClickListener(this);
        inviteButton.setOnClickListener(actionListener);

        // The dismiss listener receives the list view as well as the dialog.
        SocialDialogDismissListener dismissListener = new SocialDialogDismissListener(this, list);
        this.dialog.setOnDismissListener(dismissListener);

        SocialDialogCancelListener cancelListener = new SocialDialogCancelListener(this);
        this.dialog.setOnCancelListener(cancelListener);

        // The dialog is shown only after every view, listener and observer is in place.
        this.dialog.show();
    }

    /**
     * Delegates to GameState's Facebook wall share.
     */
    public static void openFriendsInvite() {
        GameState.getInstance().shareFacebookWall();
    }

    /**
     * Delegates to GameState's VK wall share.
     */
    public static void openLeaderboard() {
        GameState.getInstance().shareVkWall();
    }

    /**
     * Opens a text-input prompt built from four string resources. TextInputHandler receives what
     * the player types.
     */
    public final void inviteByEmail() {
        c.h();
        Resources mResources = c.b().getResources();
        String mTitle = mResources.getString(R.string.soc_emailTitle);
        String primaryText = mResources.getString(R.string.soc_emailText1);
        String placeholder = mResources.getString(R.string.soc_emailText2);
        String placeholderText = mResources.getString(R.string.soc_emailPlaceholder);
        TextInputHandler inputHandler = new TextInputHandler(this);
        TextInputDialog.show(mTitle, primaryText, placeholder, placeholderText, inputHandler);
    }

    /**
     * Shows an error alert and returns when no referral code has been loaded or it is not marked
     * ready.
     */
    public final void shareFacebook() {
        if(this.referralCode == null || !this.referralReady) {

            c.h();
            Activity mContext = c.b();
            String title = mContext.getString(R.string.error);
            String textOk = mContext.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, mContext.getString(R.string.no_referal_code_fbtw_error), textOk, null);
            return;
        }

        // The message is the common share text, a newline, the "my code" label, a space and the
        // code. With code ABC it reads "<common>\n<label> ABC".
        String message = c.a.getString(R.string.soc_shareCodeCommon);
        StringBuilder referralCodeBuilder = new StringBuilder();
        referralCodeBuilder.append(message);

        String lang = "\n" + c.a.getString(R.string.serv_referal_MyCode) + " ";
        referralCodeBuilder.append(lang);

        if(this.referralCode != null) {
            lang = this.referralCode;
        } else {
            lang = "";
        }

        message = referralCodeBuilder
                .append(lang)
                .toString();

        GameState state = GameState.getInstance();
        String folder = "vegas.png";
        boolean msg = true;
        // Shares the message together with the image name "vegas.png" and a true flag.
        state.shareOnFacebook(message, folder, msg);
    }

    /**
     * Uses the same guard as shareFacebook. The code is inserted with String.format into the
     * Twitter-specific resource.
     */
    public final void shareTwitter() {
        if(this.referralCode == null || !this.referralReady) {

            c.h();
            Activity mContext = c.b();
            String title = mContext.getString(R.string.error);
            String textOk = mContext.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, mContext.getString(R.string.no_referal_code_fbtw_error), textOk, null);
            return;
        }

        Object[] vars = new Object[1];
        if(this.referralCode != null) {
            vars[0] = this.referralCode;
        } else {
            vars[0] = "";
        }
        String message = String.format(c.a.getString(R.string.soc_shareCodeTwitter), vars);
        GameState state = GameState.getInstance();
        int num = 0;
        int itemCount = 1;
        // itemCount is 1, so the third argument is always true. The second is always 0.
        state.shareTwitter(message, num, itemCount != 0);
    }

    public final void shareVk() {
        if(this.referralCode == null || !this.referralReady) {

            c.h();
            Activity mContext = c.b();
            String title = mContext.getString(R.string.error);
            String textOk = mContext.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, mContext.getString(R.string.no_referal_code_fbtw_error), textOk, null);
            return;
        }

        // Builds the same message as shareFacebook: common text, newline, label, space, code.
        String message = c.a.getString(R.string.soc_shareCodeCommon);
        StringBuilder referralCodeBuilder = new StringBuilder();
        referralCodeBuilder.append(message);

        String lang = "\n" + c.a.getString(R.string.serv_referal_MyCode) + " ";
        referralCodeBuilder.append(lang);

        if(this.referralCode != null) {
            lang = this.referralCode;
        } else {
            lang = "";
        }

        message = referralCodeBuilder
                .append(lang)
                .toString();

        GameState state = GameState.getInstance();
        int flags = state.getFlags();
        // True when the VK bit 0x800 is clear. For example, flags 0x800 gives 2048, which is not
        // <= 0, so the value is false; flags 0 gives true.
        boolean vkLinked = (flags & 2048) <= 0;
        GameState state1 = GameState.getInstance();
        String folder = "vegas.png";
        boolean msg = true;
        state1.shareVk(message, folder, msg, vkLinked);
    }

    /**
     * Uses the same guard, then hands the formatted message to EmailWork with a recipient and a
     * subject taken from string resources.
     */
    public final void shareMail() {
        if(this.referralCode == null || !this.referralReady) {

            c.h();
            Activity mContext = c.b();
            String title = mContext.getString(R.string.error);
            String textOk = mContext.getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, mContext.getString(R.string.no_referal_code_fbtw_error), textOk, null);
            return;
        }

        Object[] vars = new Object[1];
        if(this.referralCode != null) {
            vars[0] = this.referralCode;
        } else {
            vars[0] = "";
        }
        String message = String.format(c.a.getString(R.string.soc_email_text), vars);
        String emailTo = c.a.getString(R.string.soc_enteremail);
        String subject = c.a.getString(R.string.soc_email_subject);
        EmailWork.sendEmail(emailTo, subject, message);
    }

    /**
     * Opens the island-name prompt once; busy blocks repeat calls while it is set. The prefilled
     * value is getCurrentAvatarId, and the price depends on the public-name change counter.
     */
    protected final void changeIslandName() {
        if(!this.busy) {
            this.busy = true;
            SocialServerClient socManager = GameState.getInstance().getSocial();
            Object freeNameChangeLimit = ConfigHolder.getInstance().get("freeNameChangeLimit");
            // Unboxing needs the config value to be a non-null Integer. Anything else throws here.
            int freeLimit = (Integer) freeNameChangeLimit;
            int nameCost = 0;
            int nChanged = socManager.getPublicNameChanges();
            // Changes are free until the count reaches the configured limit. With a limit of 2,
            // counts 0 and 1 cost 0, while count 2 costs nameChangeCost.
            if(nChanged >= freeLimit) {
                Object costValue = ConfigHolder.getInstance().get("nameChangeCost");
                nameCost = ((Integer) (costValue));
            }

            Dialog mDialog = this.dialog;
            Context mContext = mDialog.getContext();
            String title = mContext.getString(R.string.soc_profile_ChangeIslandName);
            Dialog dialog = this.dialog;
            Context mContext2 = dialog.getContext();
            String inputDescr = mContext2.getString(R.string.soc_profile_EnterIslandName);
            Dialog dialog2 = this.dialog;
            Context mContext3 = dialog2.getContext();
            String header = mContext3.getString(R.string.soc_publicNameDesc);
            Dialog dialog3 = this.dialog;
            Context mContext4 = dialog3.getContext();
            String buttonText = mContext4.getString(R.string.soc_profile_EditIslandName);
            String name = socManager.getCurrentAvatarId();
            // The input handler gets the computed cost and the social client, so it can act on the
            // name the player enters.
            NameChangeInput nameChangeInput = new NameChangeInput(this, nameCost, socManager);
            ChangePlayerNameDialog.showChangePlayerName(title, inputDescr, header, buttonText, name, nameCost, nameChangeInput);
        }
    }

    /**
     * Same flow as changeIslandName, but it counts private name changes and prefills
     * getCompanyName.
     */
    protected final void changePlayerName() {
        if(!this.busy) {
            this.busy = true;
            SocialServerClient socManager = GameState.getInstance().getSocial();
            Object freeNameChangeLimit = ConfigHolder.getInstance().get("freeNameChangeLimit");
            int freeLimit = ((Integer) freeNameChangeLimit).intValue();
            int nameCost = 0;
            int nChanged = socManager.getPrivateNameChanges();
            if(nChanged >= freeLimit) {
                Object costValue = ConfigHolder.getInstance().get("nameChangeCost");
                nameCost = ((Integer) costValue).intValue();
            }
            int cost = nameCost;
            Dialog titleDialog = this.dialog;
            Context titleContext = titleDialog.getContext();
            String title = titleContext.getString(R.string.soc_profile_ChangePlayerName);
            Dialog promptDialog = this.dialog;
            Context promptContext = promptDialog.getContext();
            String inputDescr = promptContext.getString(R.string.soc_profile_EnterPlayerName);
            Dialog headerDialog = this.dialog;
            Context headerContext = headerDialog.getContext();
            String header = headerContext.getString(R.string.soc_uniqueNameDesc);
            Dialog buttonDialog = this.dialog;
            Context buttonContext = buttonDialog.getContext();
            String buttonText = buttonContext.getString(R.string.soc_profile_EditPlayerName);
            String name = socManager.getCompanyName();
            ClanNameInput nameInput = new ClanNameInput(this, cost, socManager);
            ChangePlayerNameDialog.showChangePlayerName(title, inputDescr, header, buttonText, name, cost, nameInput);
        }
    }

    /**
     * Refreshes whichever list tab is active. The wall tab is handed off to loadWall. Tabs 0 and 1
     * load users from the social manager, and any other index gets an empty list.
     */
    public final void updateList() {
        boolean showEmptyText = true;
        boolean visible = false;
        int selectedTab = this.tabButtonIds[this.tabIndex];
        int wallTab = R.id.RB05;
        if(selectedTab == wallTab) {
            this.loadWall();
        } else {
            SocialManager social = GameState.getInstance().getSocial();
            ArrayList users;
            switch(this.tabIndex) {
                case 0:
                    users = social.getRandomUsers();
                    break;
                case 1:
                    users = social.getFriends();
                    break;
                default:
                    users = new ArrayList();
            }

            // currentList is replaced first. The adapter is then cleared and invalidated, so rows
            // from the previous tab are dropped.
            this.currentList = users;
            CommunityListAdapter listAdapter = this.adapter;
            listAdapter.clear();
            CommunityListAdapter invalidatedAdapter = this.adapter;
            invalidatedAdapter.notifyDataSetInvalidated();
            ListView listView = this.friendsList;
            int position = scrollPosition;
            // Scrolls to the stored row with a 10 px offset from the top.
            listView.setSelectionFromTop(position, 10);
            // The empty-state text stays only on the friends tab when the list is empty. For
            // example, tab 1 with 0 friends shows it, while tab 0 with 0 users hides it.
            if(this.tabButtonIds[this.tabIndex] != R.id.RB02 || this.currentList.size() != 0) {
                showEmptyText = false;
            }

            Dialog listDialog = this.dialog;
            int emptyTextId = R.id.noFriendsText;
            View emptyText = listDialog.findViewById(emptyTextId);
            if(showEmptyText) {
                visible = true;
            }

            // 0 is View.VISIBLE and 8 is View.GONE.
            int visibility = visible?0:8;
            emptyText.setVisibility(visibility);
        }
    }

    /**
     * Hides both service panes and shows the action button. It then picks the pane for the current
     * tab and refreshes it. Last, it sets the action button label and the empty-state text for the
     * wall tab or for the other tabs.
     */
    final void updateTabs() {
        Dialog tabsDialog = this.dialog;
        int inviteButtonId = R.id.but_invfriend;
        Button actionButton = (Button) tabsDialog.findViewById(inviteButtonId);
        View services = this.servicesView;
        boolean showNoMessages = false;
        byte servicesGone = 8;
        services.setVisibility(servicesGone);
        View servicesAll = this.servicesAllView;
        byte servicesAllGone = 8;
        servicesAll.setVisibility(servicesAllGone);
        byte buttonVisible = 0;
        actionButton.setVisibility(buttonVisible);
        int selectedTab = this.tabButtonIds[this.tabIndex];
        int profileTab = R.id.RB03;
        // The profile tab shows only the profile pane and repaints it with fillProfile. This
        // relies on profileView, which exists only in an own-profile dialog.
        if(selectedTab == profileTab) {
            View profile = this.profileView;
            byte profileVisible = 0;
            profile.setVisibility(profileVisible);
            ListView list = this.friendsList;
            byte listGone = 8;
            list.setVisibility(listGone);
            byte buttonGone = 8;
            actionButton.setVisibility(buttonGone);
            this.fillProfile();
        } else {
            int currentTab = this.tabButtonIds[this.tabIndex];
            int servicesTab = R.id.RB04;
            if(currentTab == servicesTab) {
                ListView list = this.friendsList;
                byte listGone = 8;
                list.setVisibility(listGone);
                // the profile view is only inflated for the own profile
                if(this.ownProfile) {
                    View profile = this.profileView;
                    byte profileGone = 8;
                    profile.setVisibility(profileGone);
                }
                byte buttonGone = 8;
                actionButton.setVisibility(buttonGone);
                // Mode 0 shows the service menu. Any other mode shows the detail page and fills it
                // through setupServiceAll.
                if(this.serviceMode == 0) {
                    View servicesMenu = this.servicesView;
                    byte menuVisible = 0;
                    servicesMenu.setVisibility(menuVisible);
                } else {
                    View servicesPage = this.servicesAllView;
                    byte pageVisible = 0;
                    servicesPage.setVisibility(pageVisible);
                    this.setupServiceAll();
                }
            } else {
                if(this.ownProfile) {
                    View profile = this.profileView;
                    byte profileGone = 8;
                    profile.setVisibility(profileGone);
                }

                // Tabs 0, 1 and 4 use the list. On tab 4, updateList goes on to loadWall.
                ListView list = this.friendsList;
                byte listVisible = 0;
                list.setVisibility(listVisible);
                this.updateList();
            }
        }

        int activeTab = this.tabButtonIds[this.tabIndex];
        int wallTab = R.id.RB05;
        if(activeTab == wallTab) {
            actionButton.setText(R.string.soc_action_post);
            this.noFriendsTextView.setText(R.string.soc_noMessages);
            // On the wall tab, updateList has just run loadWall, which sets messages to null. So
            // the "no messages" text is visible right after this call.
            if(this.messages == null) {
                showNoMessages = true;
            }

            TextView emptyText = this.noFriendsTextView;
            int emptyVisibility = showNoMessages?0:8;
            emptyText.setVisibility(emptyVisibility);
        } else {
            // For the other tabs only the texts change. The empty-text visibility stays as
            // updateList left it.
            actionButton.setText(R.string.soc_inviteFriendTitle);
            this.noFriendsTextView.setText(R.string.soc_inviteFriendDescription);
        }
    }

    /**
     * Fills the shared service page for the current serviceMode. Caption, hint, body text and send
     * handler differ for modes 1 and 2. Mode 3 swaps the input row for the referral share layout.
     * Modes other than 1–3 change only the defaults and the cancel handler.
     */
    final void setupServiceAll() {
        View captionParent = this.servicesAllView;
        int captionId = R.id.serv_all_caption;
        View captionFound = captionParent.findViewById(captionId);
        TextView captionText = (TextView) captionFound;
        View bodyParent = this.servicesAllView;
        int bodyId = R.id.serv_all_text;
        View bodyFound = bodyParent.findViewById(bodyId);
        TextView bodyText = (TextView) bodyFound;
        View editParent = this.servicesAllView;
        int editId = R.id.serv_all_edit;
        View editFound = editParent.findViewById(editId);
        EditText codeEdit = (EditText) editFound;
        View sendParent = this.servicesAllView;
        int sendId = R.id.serv_all_btn_send;
        View sendFound = sendParent.findViewById(sendId);
        Button sendButton = (Button) sendFound;
        View cancelParent = this.servicesAllView;
        int cancelId = R.id.serv_all_btn_cancel;
        View cancelFound = cancelParent.findViewById(cancelId);
        Button cancelButton = (Button) cancelFound;
        Dialog layoutDialog = this.dialog;
        int layoutId = R.id.serv_all_layout_soc;
        View layoutFound = layoutDialog.findViewById(layoutId);
        RelativeLayout socialLayout = (RelativeLayout) layoutFound;
        // The defaults are restored on every call. The same views serve all modes, so a switch
        // from mode 3 to mode 1 must show the input and send button again.
        byte editVisible = 0;
        codeEdit.setVisibility(editVisible);
        byte sendVisible = 0;
        sendButton.setVisibility(sendVisible);
        byte layoutGone = 8;
        socialLayout.setVisibility(layoutGone);
        int mode = this.serviceMode;
        int friendCodeMode = 1;
        if(mode == friendCodeMode) {
            String title = c.a.getString(R.string.serv_friend_enterCodeTitle);
            captionText.setText(title);
            StringBuilder hintBuilder = new StringBuilder();
            // The hint is the resource text wrapped in angle brackets. For example, "code" becomes
            // "<code>". setHint gets plain text, so the brackets show as typed.
            String hintOpen = "<";
            hintBuilder.append(hintOpen);
            String hintText = c.a.getString(R.string.serv_friend_Code_TextBox);
            hintBuilder.append(hintText);
            String hintClose = ">";
            hintBuilder.append(hintClose);
            String hint = hintBuilder.toString();
            codeEdit.setHint(hint);
            String mainText = c.a.getString(R.string.serv_friend_maintext);
            // The body resource is parsed as HTML, so any markup in it is rendered as styled text.
            Spanned mainHtml = Html.fromHtml(mainText);
            bodyText.setText(mainHtml);
            ServerSubmitClickListener submitListener = new ServerSubmitClickListener(this);
            sendButton.setOnClickListener(submitListener);
        } else {
            byte giftCodeMode = 2;
            int currentMode = this.serviceMode;
            if(currentMode == giftCodeMode) {
                String title = c.a.getString(R.string.serv_giftcode_enterCodeTitle);
                captionText.setText(title);
                StringBuilder hintBuilder = new StringBuilder();
                String hintOpen = "<";
                hintBuilder.append(hintOpen);
                String hintText = c.a.getString(R.string.serv_giftcode_textboxText);
                hintBuilder.append(hintText);
                String hintClose = ">";
                hintBuilder.append(hintClose);
                String hint = hintBuilder.toString();
                codeEdit.setHint(hint);
                String mainText = c.a.getString(R.string.serv_giftcode_fbAndTwitter);
                Spanned mainHtml = Html.fromHtml(mainText);
                bodyText.setText(mainHtml);
                ServerEditClickListener editListener = new ServerEditClickListener(this);
                // Mode 2 uses its own send handler in place of the friend-code one.
                sendButton.setOnClickListener(editListener);
            } else {
                byte referralMode = 3;
                int referralCheck = this.serviceMode;
                boolean needsCode;
                if(referralCheck == referralMode) {
                    byte editGone = 8;
                    codeEdit.setVisibility(editGone);
                    byte sendGone = 8;
                    sendButton.setVisibility(sendGone);
                    byte layoutVisible = 0;
                    socialLayout.setVisibility(layoutVisible);
                    String code = this.referralCode;
                    // A code is requested when there is none or it is not marked ready. With a
                    // code present and ready == true, no request is sent.
                    if(code != null) {
                        needsCode = !this.referralReady;
                    } else {
                        needsCode = true;
                    }

                    // The caption shows the "your code" label followed by the loading text in a
                    // coloured span. Then the referral code is requested, and ReferralCodeCallback
                    // receives the result.
                    if(needsCode) {
                        View loadingParent = this.servicesAllView;
                        int loadingId = R.id.serv_all_caption;
                        View loadingFound = loadingParent.findViewById(loadingId);
                        TextView loadingCaption = (TextView) loadingFound;
                        StringBuilder loadingBuilder = new StringBuilder();
                        String yourCode = c.a.getString(R.string.serv_referal_YourCode);
                        loadingBuilder.append(yourCode);
                        String fontOpen = " <font color=\"#b8000a\">";
                        loadingBuilder.append(fontOpen);
                        c.h();
                        Activity activity = c.b();
                        int loadingTextId = R.string.serv_referal_loading;
                        String loadingText = activity.getString(loadingTextId);
                        loadingBuilder.append(loadingText);
                        String fontClose = "</font>";
                        loadingBuilder.append(fontClose);
                        String loadingHtml = loadingBuilder.toString();
                        Spanned loadingSpanned = Html.fromHtml(loadingHtml);
                        loadingCaption.setText(loadingSpanned);
                        GameState state = GameState.getInstance();
                        SocialServerClient social = state.getSocial();
                        ReferralCodeCallback callback = new ReferralCodeCallback(this);
                        social.getReferralCode(callback);
                    }
                    // Runs in every mode-3 call, straight after any request. It redraws the
                    // caption with the stored code, or with the loading text when the code is
                    // still null.
                    this.showReferralCode();
                }
            }
        }

        // The cancel button's handler is replaced on every call, whatever the mode.
        ResetPageClickListener cancelListener = new ResetPageClickListener(this);
        cancelButton.setOnClickListener(cancelListener);
    }

    /**
     * Caption is "your code" plus the code in a coloured span, or the loading text if referralCode
     * is null. The body is the referral description, rendered as HTML.
     */
    final void showReferralCode() {
        View captionParent = this.servicesAllView;
        int captionId = R.id.serv_all_caption;
        View captionFound = captionParent.findViewById(captionId);
        TextView captionText = (TextView) captionFound;
        View bodyParent = this.servicesAllView;
        int bodyId = R.id.serv_all_text;
        View bodyFound = bodyParent.findViewById(bodyId);
        TextView bodyText = (TextView) bodyFound;
        StringBuilder codeBuilder = new StringBuilder();
        String yourCode = c.a.getString(R.string.serv_referal_YourCode);
        codeBuilder.append(yourCode);
        String fontOpen = " <font color=\"#b8000a\">";
        codeBuilder.append(fontOpen);
        String code = this.referralCode;
        if(code != null) {
            String currentCode = this.referralCode;
            codeBuilder.append(currentCode);
        } else {
            c.h();
            Activity activity = c.b();
            int loadingId = R.string.serv_referal_loading;
            String loadingText = activity.getString(loadingId);
            codeBuilder.append(loadingText);
        }

        String fontClose = "</font>";
        codeBuilder.append(fontClose);
        String captionHtml = codeBuilder.toString();
        Spanned captionSpanned = Html.fromHtml(captionHtml);
        captionText.setText(captionSpanned);
        String bigText = c.a.getString(R.string.serv_referal_bigText);
        Spanned bigSpanned = Html.fromHtml(bigText);
        bodyText.setText(bigSpanned);
    }

    /**
     * Sends the given string as a referral code to the social server. ServerActionsCallback, bound
     * to this dialog, handles the reply.
     */
    public final void addFriend(String friendName) {
        GameState state = GameState.getInstance();
        SocialServerClient social = state.getSocial();
        ServerActionsCallback callback = new ServerActionsCallback(this);
        social.applyReferralCode(friendName, callback);
    }

    /**
     * Sends the given string as a redeem code. ActionsBatchCallback, bound to this dialog, handles
     * the reply.
     */
    public final void removeFriend(String friendName) {
        GameState state = GameState.getInstance();
        SocialServerClient social = state.getSocial();
        ActionsBatchCallback callback = new ActionsBatchCallback(this);
        social.applyRedeemCode(friendName, callback);
    }

    /**
     * Repaints every field of the profile pane from GameState and the social client. It ends by
     * refreshing the service buttons. It needs profileView, so it works only in an own-profile
     * dialog.
     */
    final void fillProfile() {
        GameState state = GameState.getInstance();
        SocialServerClient social = state.getSocial();
        View nameParent = this.profileView;
        int nameId = R.id.socnamedesc;
        View nameFound = nameParent.findViewById(nameId);
        TextView nameText = (TextView) nameFound;
        // The player-name row shows getCompanyName, and the island row shows getCurrentAvatarId.
        String playerName = social.getCompanyName();
        nameText.setText(playerName);
        View islandParent = this.profileView;
        int islandId = R.id.islandname_desc;
        View islandFound = islandParent.findViewById(islandId);
        TextView islandText = (TextView) islandFound;
        String islandName = social.getCurrentAvatarId();
        islandText.setText(islandName);
        View levelParent = this.profileView;
        int levelId = R.id.lvltxt;
        View levelFound = levelParent.findViewById(levelId);
        TextView levelText = (TextView) levelFound;
        GameState levelState = GameState.getInstance();
        int level = levelState.getLevel();
        String levelString = String.valueOf(level);
        levelText.setText(levelString);
        View xpParent = this.profileView;
        int xpId = R.id.text_xp;
        View xpFound = xpParent.findViewById(xpId);
        TextView xpText = (TextView) xpFound;
        GameState xpState = GameState.getInstance();
        long exp = xpState.getExp();
        String expString = String.valueOf(exp);
        // The string round trip yields the same long. formatCount then receives the raw experience
        // value.
        long expValue = Long.valueOf(expString).longValue();
        String expFormatted = GameUtils.formatCount(expValue);
        xpText.setText(expFormatted);
        View bucksParent = this.profileView;
        int bucksId = R.id.text_money1;
        View bucksFound = bucksParent.findViewById(bucksId);
        TextView bucksText = (TextView) bucksFound;
        GameState bucksState = GameState.getInstance();
        long bucks = bucksState.getBucks();
        String bucksString = String.valueOf(bucks);
        long bucksValue = Long.valueOf(bucksString).longValue();
        String bucksFormatted = GameUtils.formatCount(bucksValue);
        bucksText.setText(bucksFormatted);
        View piastresParent = this.profileView;
        int piastresId = R.id.text_money2;
        View piastresFound = piastresParent.findViewById(piastresId);
        TextView piastresText = (TextView) piastresFound;
        GameState piastresState = GameState.getInstance();
        long piastres = piastresState.getPiastres();
        String piastresString = String.valueOf(piastres);
        long piastresValue = Long.valueOf(piastresString).longValue();
        String piastresFormatted = GameUtils.formatCount(piastresValue);
        piastresText.setText(piastresFormatted);
        View avatarParent = this.profileView;
        int avatarId = R.id.avatar;
        View avatarFound = avatarParent.findViewById(avatarId);
        ImageView avatarImage = (ImageView) avatarFound;
        String avatar = social.getCurrentNick();
        // The avatar image is the face drawable that GameState maps from getCurrentNick.
        int avatarDrawable = GameState.getFaceDrawable(avatar);
        avatarImage.setImageResource(avatarDrawable);
        View friendsParent = this.profileView;
        int friendsId = R.id.friendsdesc;
        View friendsFound = friendsParent.findViewById(friendsId);
        TextView friendsText = (TextView) friendsFound;
        int friendsCount = social.countFriends();
        String friendsString = String.valueOf(friendsCount);
        friendsText.setText(friendsString);
        View likesParent = this.profileView;
        int likesId = R.id.text_like;
        View likesFound = likesParent.findViewById(likesId);
        TextView likesText = (TextView) likesFound;
        String userId = social.getPlayerId();
        // The like field shows String.valueOf of isFriend called with the player's own id.
        likesText.setText(String.valueOf(social.isFriend(userId)));
        Dialog reputationDialog = this.dialog;
        int reputationId = R.id.selfreputation_pro;
        View reputationFound = reputationDialog.findViewById(reputationId);
        ProgressBar reputationBar = (ProgressBar) reputationFound;
        SocialManager profile = this.profile;
        // The bar is set to 20 per friendliness level. For example, level 3 gives progress 60. A
        // null array is passed as the argument.
        int friendliness = profile.getFriendlinessLevel((int[]) null);
        int progress = 20 * friendliness;
        reputationBar.setProgress(progress);
        this.updateSocialButtons();
    }

    /**
     * Recomputes the four linked flags from the GameState bits and repaints the profile's service
     * buttons. For example, flags 0x300 mark Facebook and Twitter as linked and leave VK and mail
     * unlinked.
     */
    private void updateSocialButtons() {
        // registration flags: 0x200 Facebook, 0x100 Twitter, 0x800 VK, 0x400 mail
        int flags = GameState.getInstance().getFlags();
        GameState gameState = GameState.getInstance();
        this.facebookLinked = ((flags & 512) != 0);

        flags = GameState.getInstance().getFlags();
        gameState = GameState.getInstance();
        this.twitterLinked = (flags & 256) != 0;

        flags = GameState.getInstance().getFlags();
        gameState = GameState.getInstance();
        this.vkLinked = (flags & 2048) != 0;

        flags = GameState.getInstance().getFlags();
        gameState = GameState.getInstance();
        this.mailLinked = (flags & 1024) != 0;

        ConfigHolder holder = ConfigHolder.getInstance();
        // The config bonuses must be Integer values. Each label is "+" and the number, so 50
        // becomes "+50".
        int bonusFacebook = (Integer) holder.get("facebookCoins");

        holder = ConfigHolder.getInstance();
        int bonusTwitter = (Integer) holder.get("twitterCoins");

        holder = ConfigHolder.getInstance();
        int bonusMail = (Integer) holder.get("mailCoins");

        TextView facebookText = this.profileView.findViewById(R.id.facebook_text);
        TextView twitterText = this.profileView.findViewById(R.id.twitter_text);
        TextView mailText = this.profileView.findViewById(R.id.mail_text);

        String facebookBonus = "+";
        facebookText.setText(facebookBonus + bonusFacebook);

        String twitterBonus = "+";
        twitterText.setText(twitterBonus + bonusTwitter);

        String mailBonus = "+";
        mailText.setText(mailBonus + bonusMail);

        ImageView facebookCheck = this.profileView.findViewById(R.id.facebook_check);
        ImageView facebookButton = this.profileView.findViewById(R.id.facebook_img);
        // A linked service gets the full-colour icon, a disabled button and a visible check mark.
        // An unlinked one stays tappable with the disabled-style icon.
        this.facebookIcon = this.facebookLinked ? R.drawable.facebook_button : R.drawable.facebook_button_disabled;
        facebookButton.setImageResource(this.facebookIcon);

        facebookButton.setEnabled(!this.facebookLinked);
        if (this.facebookLinked) {
            facebookCheck.setVisibility(View.VISIBLE);
        } else {
            facebookCheck.setVisibility(View.INVISIBLE);
        }

        ImageView twitterCheck = this.profileView.findViewById(R.id.twitter_check);
        ImageView twitterButton = this.profileView.findViewById(R.id.twitter_img);
        this.twitterIcon = this.twitterLinked ? R.drawable.twitter_button : R.drawable.twitter_button_disabled;
        twitterButton.setImageResource(this.twitterIcon);
        twitterButton.setEnabled(!this.twitterLinked);
        if (this.twitterLinked) {
            twitterCheck.setVisibility(View.VISIBLE);
        } else {
            twitterCheck.setVisibility(View.INVISIBLE);
        }

        ImageView vkCheck = this.profileView.findViewById(R.id.vk_check);
        ImageView vkButton = this.profileView.findViewById(R.id.vk_img);
        this.vkIcon = this.vkLinked ? R.drawable.vk_button : R.drawable.vk_button_disabled;
        vkButton.setImageResource(this.vkIcon);

        vkButton.setEnabled(!this.vkLinked);
        // The VK check mark appears only when VK is linked and the language is "ru". Otherwise it
        // stays INVISIBLE, which keeps its space in the layout.
        if (this.vkLinked) {
            gameState = GameState.getInstance();
            if (gameState.getLanguage().equals("ru")) {
                vkCheck.setVisibility(View.VISIBLE);
            } else
                vkCheck.setVisibility(View.INVISIBLE);
        } else
            vkCheck.setVisibility(View.INVISIBLE);

        ImageView mailCheck = this.profileView.findViewById(R.id.mail_check);
        ImageView mailButton = this.profileView.findViewById(R.id.mail_img);
        this.mailIcon = this.mailLinked ? R.drawable.mail_button : R.drawable.mail_button_disabled;
        mailButton.setImageResource(this.mailIcon);

        boolean mailEnabled = !this.mailLinked;
        mailButton.setEnabled(mailEnabled);
        if (this.mailLinked) {
            mailCheck.setVisibility(View.VISIBLE);
        } else {
            mailCheck.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks Facebook linked and repaints the profile. fillProfile ends in updateSocialButtons,
     * which recomputes facebookLinked from the flag bits, so what is shown follows GameState. The
     * same holds for updateTab and redrawTab.
     */
    static void refreshTab(SocialDialog socialDialog) {
        socialDialog.facebookLinked = true;
        socialDialog.fillProfile();
    }

    static void updateTab(SocialDialog socialDialog) {
        socialDialog.twitterLinked = true;
        socialDialog.fillProfile();
    }

    static void redrawTab(SocialDialog socialDialog) {
        socialDialog.vkLinked = true;
        socialDialog.fillProfile();
    }

    /**
     * Only plays the click sound.
     */
    static void onDialogCancelled() {
        SoundManager.playSound(R.raw.mouse_click);
    }

    /**
     * Asks for confirmation; only the positive button triggers FriendDeleteConfirm, and the close
     * button has no listener.
     */
    static void confirmRemoveFriend(SocialDialog socialDialog, String userId) {
        c.h();
        Activity mContext = c.b();
        Resources mResources = mContext.getResources();
        String mTitle = mResources.getString(R.string.soc_removeFriendTitle);
        String primaryText = mResources.getString(R.string.soc_removeFriendText);
        String positiveButton = mResources.getString(R.string.soc_action_remove);
        FriendDeleteConfirm mPositiveListener = new FriendDeleteConfirm(socialDialog, userId);
        String negativeButton = mResources.getString(R.string.buttonCloseText);
        AlertDialog2.showThreeButtonAlert(mTitle, primaryText, positiveButton, mPositiveListener, negativeButton, null, null);
    }

    /**
     * Opens a text prompt for the complaint reason. A single space is passed as the third text,
     * and MessagePostInput, bound to the user id, receives the input.
     */
    static void complain(SocialDialog socialDialog, String userId) {
        c.h();
        Activity mContext = c.b();
        Resources mResources = mContext.getResources();
        String mTitle = mResources.getString(R.string.soc_complain);
        String primaryText = mResources.getString(R.string.soc_enter_reason);
        // A one-space string is passed where the other prompts pass a description.
        String positiveButton = " ";
        String negativeButton = mResources.getString(R.string.soc_enter_reason_here);
        MessagePostInput textInputHandler = new MessagePostInput(socialDialog, userId);
        TextInputDialog.show(mTitle, primaryText, positiveButton, negativeButton, textInputHandler);
    }

    /**
     * Clears messages and the adapter, then asynchronously requests the wall of the chosen user.
     * FriendListCallback gets the reply.
     */
    public final void loadWall() {
        this.messages = null;
        CommunityListAdapter adapter = this.adapter;
        adapter.clear();
        adapter = this.adapter;
        adapter.notifyDataSetInvalidated();
        String uid = null;

        String socialId = null;
        // The own profile loads the player's own wall. Otherwise the wall of the user stored in
        // GameState is loaded.
        if(this.ownProfile) {
            GameState gst1 = GameState.getInstance();
            SocialServerClient manager = gst1.getSocial();
            socialId = manager.getPlayerId();
        } else {
            GameState gst2 = GameState.getInstance();
            socialId = gst2.getSocialUserId();
        }
        uid = socialId;

        // If no user id is known, the player's own wall is loaded instead.
        if(uid == null) {
            GameState gst3 = GameState.getInstance();
            SocialServerClient client = gst3.getSocial();
            uid = client.getPlayerId();
        }

        GameState gst5 = GameState.getInstance();
        SocialServerClient client2 = gst5.getSocial();
        FriendListCallback callback = new FriendListCallback(this);
        client2.getStrangerIds().getWallMessages(uid, callback);
    }

    /**
     * Returns the index of the first message whose "id" matches messageId, by reference or equals,
     * or -1. For example, ids ["m1","m2"] with "m2" give 1. It returns -1 while messages is null.
     */
    public final int indexOfMessage(String messageId) {
        int result = -1;
        if(this.messages != null) {
            for(int index = 0; index < this.messages.size(); ++index) {
                Object message = this.messages.get(index);
                Object id = ((HashMap) message).get("id");
                if(id == messageId || (id != null && id.equals(messageId))) {
                    return index;
                }
            }
        }

        return result;
    }

    /**
     * The stored row is used by the next updateList. show() resets it to -1.
     */
    public static void setScrollPosition(int position) {
        scrollPosition = position;
    }

    /**
     * Plays a click and then asks for confirmation with the "confirm delete" text. Only the Yes
     * button has a handler, a FriendBlockConfirm for userId. The No button gets null.
     */
    static void showProfile(SocialDialog socialDialog, String userId) {
        SoundManager.playSound(R.raw.mouse_click);
        c.h();
        Activity mContext = c.b();
        String mTitle = mContext.getString(R.string.warningTitleText);
        c.h();
        Activity textContext = c.b();
        int textId = R.string.confirm_message_delete;
        String primaryText = textContext.getString(textId);
        c.h();
        Activity yesContext = c.b();
        int yesId = R.string.buttonYesText;
        String positiveButton = yesContext.getString(yesId);
        FriendBlockConfirm mPositiveListener = new FriendBlockConfirm(socialDialog, userId);
        c.h();
        Activity noContext = c.b();
        int noId = R.string.buttonNoText;
        String negativeButton = noContext.getString(noId);
        AlertDialog2.showDualAlert(mTitle, primaryText, positiveButton, mPositiveListener, negativeButton, null);
    }

    /**
     * Asks GameState to visit the user first, then dismisses this dialog.
     */
    static void visitFriend(SocialDialog socialDialog, String userId) {
        GameState state = GameState.getInstance();
        state.visitUser(userId);
        socialDialog.dialog.dismiss();
    }

    /**
     * Error alert for an empty name. It has only a close button and no listener.
     */
    static void onEmptyInput() {
        c.h();
        Activity mContext = c.b();
        Resources mResources = mContext.getResources();
        String mTitle = mResources.getString(R.string.error);
        String primaryText = mResources.getString(R.string.soc_E_emptyNameText);
        String positiveButton = mResources.getString(R.string.buttonCloseText);
        AlertDialog2.showAlert(mTitle, primaryText, positiveButton, null);
    }

    /**
     * Error alert for an empty message. It has only a close button and no listener.
     */
    static void onEmptyMessage() {
        c.h();
        Activity mContext = c.b();
        Resources mResources = mContext.getResources();
        String mTitle = mResources.getString(R.string.error);
        String primaryText = mResources.getString(R.string.empty_message);
        String positiveButton = mResources.getString(R.string.buttonCloseText);
        AlertDialog2.showAlert(mTitle, primaryText, positiveButton, null);
    }

    /**
     * The action button opens the wall-post prompt on the wall tab and the invite-by-name prompt
     * on every other tab.
     */
    public final void onActionButton() {
        int buttonId = this.tabButtonIds[tabIndex];
        int wallBtnId = R.id.RB05;

        if(buttonId == wallBtnId) {
            c.h();
            Activity mContext = c.b();
            Resources mResources = mContext.getResources();
            String mTitle = mResources.getString(R.string.soc_wallWrite);
            String primaryText = mResources.getString(R.string.soc_newMessageDescriptionText);
            String inputDescr = mResources.getString(R.string.soc_wallPlaceholder);
            WallPostInput mInputHandler = new WallPostInput(this);
            // The wall prompt passes null for the input description.
            TextInputDialog.show(mTitle, primaryText, null, inputDescr, mInputHandler);
        } else {
            c.h();
            Activity mContext = c.b();
            Resources mResources = mContext.getResources();
            String mTitle = mResources.getString(R.string.soc_inviteFriendTitle);
            String primaryText = mResources.getString(R.string.soc_inputFriendName);
            String inputDescr = mResources.getString(R.string.soc_friendsDesc);
            String placeholderText = mResources.getString(R.string.soc_friendNamePlaceholder);
            FriendRequestInput inputHandler = new FriendRequestInput(this);
            TextInputDialog.show(mTitle, primaryText, inputDescr, placeholderText, inputHandler);
        }
    }

    /**
     * Only opens AvatarDialog and touches no SocialDialog state.
     */
    protected static void clearState() {
        AvatarDialog.show();
    }

    /**
     * Forwards the user id and the answer value to the social server unchanged.
     */
    static void answerFriendRequest(String userId, int value) {
        GameState state = GameState.getInstance();
        SocialServerClient social = state.getSocial();
        social.answerFriendRequest(userId, value);
    }

    /**
     * Static, so a wall comment prompt can open without a SocialDialog. WallCommentInput receives
     * the text together with the target user id.
     */
    public static void postToWall(String userId) {
        c.h();
        Activity activity = c.b();
        Resources resources = activity.getResources();
        String title = resources.getString(R.string.soc_wallWrite);
        String description = resources.getString(R.string.soc_newMessageDescriptionText);
        String inputDescr = null;
        String placeholder = resources.getString(R.string.soc_wallPlaceholder);
        WallCommentInput inputHandler = new WallCommentInput(userId);
        TextInputDialog.show(title, description, inputDescr, placeholder, inputHandler);
    }
}
