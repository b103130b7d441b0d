/*
 * Holds the player's own numbers and helper models and links them to the map, the dialogs and the
 * social client. getInstance creates the single instance on first use. onGameLoaded needs gameMap
 * already set, because both loading and a new game write through it; onGameStarted then hooks the
 * achievement listener and the notification observers. Spending uses check-then-add pairs or pay,
 * which opens the not-enough-money dialog on failure. Saves are a map written as JSON and read
 * back through MapDeserializer. During a friend visit the home map waits in cachedMap.
 */
package com.garsanex.android.vegas;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import com.garsanex.android.common.MapDeserializer;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.BlockDialog;
import com.garsanex.android.vegas.dialogs.LevelUpDialog;
import com.garsanex.android.vegas.dialogs.MarathonDialog;
import com.garsanex.android.vegas.dialogs.MoneyType;
import com.garsanex.android.vegas.events.StatSender;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.shop.items.ChipPurchaseItem;
import com.garsanex.android.vegas.shop.items.RegionItem;
import com.garsanex.android.vegas.social.PhotoShare;
import com.garsanex.android.vegas.social.SocialServerClient;
import com.garsanex.android.vegas.social.TwitterShare;
import com.garsanex.android.vegas.social.VkLogin;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import org.cocos2d.g.c;

/**
 * The game's own state: currencies, experience, action energy, flags and the models it creates and
 * saves. Amounts passed to add and canSpend are deltas, negative for spending.
 */
public final class GameState {
	/**
	 * checkVersion rejects saves and profiles whose version is above this number; for a local
	 * save, a new game then starts.
	 */
	private static final int SAVE_VERSION = 1;
	private static final String SAVE_FILE = "game.sav";
	private static final int START_BUCKS = 5000, START_PIASTRES = 10, START_CHIPS = 10;
	private static final int MAX_ACTION_POINTS = 10;
	/**
	 * These are in the units of TimeManager.getCurrentTime: 14400 between own chests, 3600 for how
	 * long a chest stays, 86400 between a friend's chests.
	 */
	private static final int CHEST_INTERVAL = 14400, CHEST_LIFETIME = 3600, FRIEND_CHEST_INTERVAL = 86400;
	/**
	 * getRemainingLuckSlots returns the smaller of what remains for this friend and for the day.
	 */
	private static final int LUCK_PER_FRIEND = 5, LUCK_PER_DAY = 20;
	/**
	 * Bits of flags: one per social login, plus the Halloween event. setFlag sets and clears them.
	 */
	private static final int FLAG_TWITTER = 0x100, FLAG_FACEBOOK = 0x200, FLAG_MAIL = 0x400, FLAG_VK = 0x800, FLAG_HALLOWEEN = 0x01000000;

	private static GameState instance;
	public static boolean fullEffects;

	CityMapLayer gameMap;
	SocialServerClient social;
	private final com.garsanex.android.vegas.events.EventManager events;
	private final ShopData warehouse;
	private final ResourceStore resources;
	private final PackRegistry contentPacks;
	private final DiscountTable discounts;
	private final BonusRegistry buildingStats;
	private final StatSender missions;
	private final SlotManager dailyTasks;
	private final ActionPointRefillTimer refillTimer;

	/**
	 * True while a friend's map is shown. The building checks, canBuy and car taps refuse while it
	 * is set.
	 */
	boolean usingCachedMap;
	/**
	 * The home map taken when a visit starts. buildMapSave writes it instead of the visited map,
	 * so saves made during a visit keep the home map.
	 */
	HashMap cachedMap;
	public boolean friendChangePending;
	/**
	 * showWaitDialog opens or retitles the blocking dialog only while this is true;
	 * processPendingChange clears it and dismisses pendingRequest.
	 */
	boolean awaitingRequest;
	BlockDialog pendingRequest;
	public boolean pumpkinDropFound;
	public boolean levelUpFacebookChecked, levelUpTwitterChecked, levelUpVkChecked;

	/**
	 * level starts at 1, so the first threshold checked by addExp is expForLevel(2) = 100.
	 */
	private int bucks, piastres, money3, exp, level = 1, flags;
	private long actionEnergy;
	private int chestShowTime, chestExpireTime;
	private boolean daytime = true, hiDetail, mapLocked, gameStarted;
	private int tutorialStep, extraCounter;
	private float multiplier = 1.0f;
	private double xmasShowEnd;
	private String socialUserId;
	private HashMap pendingSave;
	private ArrayList payments = new ArrayList();
	private final HashMap<String, Integer> piastrePurchases = new HashMap<String, Integer>();
	private MessageBox[] observers;

	public static GameState getInstance() {
		if (instance == null) {
			// The constructor stores itself in instance, so the new object is not assigned here.
			new GameState();
		}
		return instance;
	}

	private GameState() {
		instance = this;
		social = new SocialServerClient();
		events = new com.garsanex.android.vegas.events.EventManager();
		warehouse = new ShopData();
		resources = new ResourceStore();
		contentPacks = new PackRegistry();
		discounts = new DiscountTable();
		buildingStats = new BonusRegistry();
		missions = new StatSender();
		dailyTasks = new SlotManager();
		refillTimer = new ActionPointRefillTimer();
	}

	private static void post(String name, Object data) {
		com.garsanex.android.common.EventManager.getInstance().postNotification(name, null, data);
	}

	private static String text(int id) {
		return c.a.getString(id);
	}

	/**
	 * Values from saves and configs may be any Number or numeric text. Anything else, null
	 * included, gives 0, and text that is not an integer, such as "2.5", throws.
	 */
	static int intOf(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return value instanceof String ? Integer.parseInt((String) value) : 0;
	}

	// ---- lifecycle

	public final void onGameLoaded() {
		fullEffects = c.h().i().a >= 480.0f;
		hiDetail = fullEffects;
		HashMap save = readSave();
		boolean loaded = false;
		if (save != null) {
			// A save that fails partway is dropped and a new game starts. newGame resets the
			// fields it covers, while social, time, refill and event state keep whatever was
			// loaded before the failure.
			try {
				loadState(save);
				loaded = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!loaded) {
			newGame();
		}
		post("NOTIFICATION_GAME_LOAD", null);
	}

	public final void onGameStarted() {
		gameStarted = true;
		AchievementManager.getInstance().setListener(new AchievementAwardCallback());
		// Call this once per run. Each call makes new observer objects, and addObserver only skips
		// the same object, so a second call would register every name again.
		observers = new MessageBox[] {new DataCallback(this, "ActionShowMessage"), new DelayedDataCallback(this, "ActionSocRequestStarted"),
				new PostedCallback(this, "ActionSocRequestFinished"), new RefreshCallback(this, "NotificationFriendsChanged"),
				new ChangeCallback(this, "NotificationTimecheatDetected"), new HideCallback(this, "ActionHideShop"), new ShowCallback(this, "ActionShowShop")};
		for (MessageBox observer : observers) {
			com.garsanex.android.common.EventManager.getInstance().addObserver(observer);
		}
		// The refill timer only needs to run while energy is below the cap of 10.
		if (actionEnergy < getMaxActionPoints()) {
			refillTimer.startTimer();
		}
		c.h().e().a(new PendingTask(this));
	}

	public final boolean isGameStarted() {
		return gameStarted;
	}

	/**
	 * Step 0 means the tutorial never started; any other saved step resumes there. The daytime
	 * post is not animated, so layers just take the saved state.
	 */
	static void processPending(GameState g) {
		if (g.tutorialStep == 0) {
			TutorialManager.getInstance().startTutorial();
		} else {
			TutorialManager.getInstance().setStep(g.tutorialStep);
		}
		g.postDaytime(false);
	}

	public final boolean handleBackKey(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			c.h().e().a(new ExtraActionRunnable(this));
			return true;
		}
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// During a visit, the back key goes home instead of asking to quit.
		if (usingCachedMap) {
			resetEvents();
		} else {
			AlertDialog2.showTwoButtonAlert(text(R.string.warningTitleText), text(R.string.exitGameText), text(R.string.buttonYesText),
					new ExitCallback(this), text(R.string.buttonNoText), null);
		}
		return true;
	}

	static void exitGame(GameState g) {
		g.saveGame();
	}

	public final void onPlaceCancelled() {
		c.h().e().a(new CancelPlaceRunnable(this));
	}

	static void doNothingA() {
	}

	static void doNothingB() {
	}

	static void showWaitDialog(GameState g, String text, Object request) {
		// Once processPendingChange has run, awaitingRequest is false and no dialog opens. This
		// covers a reply that comes before the wait dialog.
		if (!g.awaitingRequest) {
			return;
		}
		if (text == null) {
			text = text(R.string.pleaseWaitText);
		}
		// Only one dialog exists at a time; a later request only changes its title.
		if (g.pendingRequest == null) {
			g.pendingRequest = new BlockDialog(new ClearPendingCallback(g, request), text);
		} else {
			g.pendingRequest.setTitle(text);
		}
	}

	static void processPendingChange(GameState g) {
		g.awaitingRequest = false;
		if (g.pendingRequest != null) {
			g.pendingRequest.dismiss();
			g.pendingRequest = null;
		}
	}

	static void showDialogFromMap(HashMap msg) {
		String title = resourceText((String) msg.get("titleId"));
		// Literal text wins over textId. titleId and textId name string resources and are shown
		// as-is when no such resource exists.
		String message = msg.get("text") != null ? (String) msg.get("text") : resourceText((String) msg.get("textId"));
		AlertDialog2.showAlert(title, message, text(R.string.buttonOkText), null);
	}

	private static String resourceText(String name) {
		// A null name gives id 0, so resourceText returns null for it.
		int id = name == null ? 0 : c.a.getResources().getIdentifier(name, "string", c.a.getPackageName());
		return id != 0 ? c.a.getString(id) : name;
	}

	public static void showTimecheatWarning(int cheats) {
		// The threshold comes from config and must be an Integer. Counts at or above it show the
		// warning; lower counts show nothing.
		if (cheats >= (Integer) ConfigHolder.getInstance().get("timecheatThreshold")) {
			AlertDialog2.showAlert(text(R.string.warningTitleText), text(R.string.timeCheatText), text(R.string.buttonOkText), new ResetCallback(getInstance()));
		}
	}

	static void handleServerData(GameState g, Object data) {
		if (data instanceof HashMap) {
			g.missions.handleReply((HashMap) data);
		}
	}

	static void handleServerError(GameState g) {
		AlertDialog2.showAlert(text(R.string.error), text(R.string.networkErrorText), text(R.string.buttonOkText), null);
	}

	// ---- currencies and purchases

	public final int getBucks() {
		return bucks;
	}

	public final void addBucks(int delta) {
		bucks += delta;
	}

	/**
	 * Amounts are deltas: with 250 bucks, canSpendBucks(-300) is false because 250 - 300 < 0.
	 */
	public final boolean canSpendBucks(int delta) {
		return bucks + delta >= 0;
	}

	public final int getPiastres() {
		return piastres;
	}

	public final void addPiastres(int delta) {
		piastres += delta;
	}

	public final boolean canSpendPiastres(int delta) {
		return piastres + delta >= 0;
	}

	public final int getMoney3() {
		return money3;
	}

	public final void addMoney3(int delta) {
		money3 += delta;
	}

	public final boolean canSpendMoney3(int delta) {
		return money3 + delta >= 0;
	}

	public static void showNotEnoughMoneyDialog(int currency) {
		AlertDialog2.showTwoButtonAlert(text(R.string.warningTitleText), text(currency == 0 ? R.string.notEnoughMoney1Error : R.string.notEnoughMoney2Error),
				text(R.string.depositMoneyText), currency == 0 ? new LoadingHideCallback() : new CashPurchaseCallback(), text(R.string.buttonCloseText), null);
	}

	public static void showNotEnoughResourcesDialog() {
		AlertDialog2.showTwoButtonAlert(text(R.string.warningTitleText), text(R.string.notEnoughResourcesError), text(R.string.buttonToShop),
				new OpenShopCallback(), text(R.string.buttonCloseText), null);
	}

	public final float getMultiplier() {
		return multiplier;
	}

	public final void setMultiplier(float m) {
		multiplier = m;
	}

	public final HashMap<String, Integer> getPiastrePurchases() {
		return piastrePurchases;
	}

	public final void processPurchase(ChipPurchaseItem item) {
		// Both prices are checked before anything is taken, so a failure spends nothing. The
		// dialog gets 0 (bucks) when bucks are short, otherwise 1 (piastres).
		if (!canSpendBucks(-item.getCoinPrice()) || !canSpendPiastres(-item.getDollarPrice())) {
			showNotEnoughMoneyDialog(canSpendBucks(-item.getCoinPrice()) ? 1 : 0);
			return;
		}
		addBucks(-item.getCoinPrice());
		addPiastres(-item.getDollarPrice());
		// The item's chip count is added to money3.
		addMoney3(item.getChips());
		saveGame();
	}

	public final void addFakePayment(String productId) {
		payments.add(productId);
		HashMap info = PurchaseInfo.getInstance().getInfo(productId);
		// A stored amount in piastrePurchases takes precedence. Otherwise each count is scaled and
		// truncated on its own: base 100 and bonus 15 at multiplier 1.5 give 150 + 22 = 172.
		if (piastrePurchases.containsKey(productId)) {
			addPiastres(piastrePurchases.get(productId));
		} else if (info != null) {
			// as PurchaseDialog shows it: each count times the multiplier
			int amount = (int) (intOf(info.get("basecount")) * multiplier) + (int) (intOf(info.get("bonuscount")) * multiplier);
			// Products listed by getDollars pay out in bucks, all others in piastres. An unknown
			// product adds nothing but is still recorded and saved.
			if (PurchaseInfo.getInstance().getDollars().contains(productId)) addBucks(amount); else addPiastres(amount);
		}
		saveGame();
		c.h().e().a(new ReloadTask(this));
	}

	public final String getProductsSummary() {
		HashMap<String, Integer> counts = new HashMap<String, Integer>();
		// Counts repeats per id: payments [a, b, a] give "a:2,b:1", in whatever order the HashMap
		// yields its keys.
		for (Object id : payments) {
			Integer n = counts.get(id);
			counts.put((String) id, n == null ? 1 : n + 1);
		}
		StringBuilder sb = new StringBuilder();
		for (String id : counts.keySet()) {
			sb.append(sb.length() > 0 ? "," : "").append(id).append(':').append(counts.get(id));
		}
		return sb.toString();
	}

	/** Sends the recorded payments to the stats server; its callers name it refreshUi. */
	final void refreshUi() {
		missions.send("p", true, null);
	}

	public final boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) c.a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public final void sendSocialRequest(String point, boolean force, ArrayList metrics) {
		missions.send(point, force, metrics);
	}

	public final DiscountTable getDiscounts() {
		return discounts;
	}

	// ---- experience and level

	private static int expForLevel(int lvl) {
		// Total exp needed to reach a level: 0 for level 1, 100 for 2, 400 for 3, 900 for 4.
		return 100 * (lvl - 1) * (lvl - 1);
	}

	public final int getExp() {
		return exp;
	}

	public final int getLevel() {
		return level;
	}

	/**
	 * Returns the highest level whose threshold does not exceed value: 450 gives 3, since 400 <=
	 * 450 < 900.
	 */
	public final Integer getLevelForExp(int value) {
		int lvl = 1;
		while (expForLevel(lvl + 1) <= value) {
			++lvl;
		}
		return lvl;
	}

	public final float getLevelProgress() {
		int from = expForLevel(level);
		// Fraction of the way from this level's threshold to the next: level 3 with 650 exp gives
		// (650 - 400) / (900 - 400) = 0.5.
		return (float) (exp - from) / (float) (expForLevel(level + 1) - from);
	}

	public final void addExp(int amount) {
		exp += amount;
		// One gain can pass several levels, and each pays its own bonus and shows its own dialog:
		// from 0 exp at level 1, adding 450 reaches level 3 and pays 200 + 300 bucks and 2
		// piastres. Negative amounts never lower the level.
		while (exp >= expForLevel(level + 1)) {
			++level;
			int bonus = getBucksBonus(level);
			addBucks(bonus);
			addPiastres(1);
			LevelUpDialog.show(level, bonus, 1);
		}
	}

	public final void gainNextLevel() {
		// Adds exactly the gap to the next threshold: 250 exp at level 2 adds 150 to reach 400.
		addExp(expForLevel(level + 1) - exp);
	}

	public final int getBucksBonus(int lvl) {
		return 100 * lvl;
	}

	public final float getExpMultiplier(int lvl) {
		return 1.0f + 0.1f * lvl;
	}

	// ---- action energy and power

	public final long getActionEnergy() {
		return actionEnergy;
	}

	public final void addActionEnergy(long amount) {
		// Energy is floored at 0 but may go past the cap. Every call posts NotifyEnergyChanged,
		// and a value under the cap calls startTimer.
		actionEnergy = Math.max(0L, actionEnergy + amount);
		if (actionEnergy < getMaxActionPoints()) {
			refillTimer.startTimer();
		}
		post("NotifyEnergyChanged", null);
	}

	public static int getMaxActionPoints() {
		return MAX_ACTION_POINTS;
	}

	public final void refillActionEnergy() {
		if (actionEnergy < getMaxActionPoints()) {
			// Tops up to exactly the cap: 3 of 10 adds 7.
			addActionEnergy(getMaxActionPoints() - actionEnergy);
		}
	}

	public final void buyActionRefill() {
		// The config value must be numeric text. The price is taken only when piastres cover it.
		int price = Integer.parseInt((String) ConfigManager.getInstance().getConfig().get("refillActionPointsCost"));
		if (canSpendPiastres(-price)) {
			addPiastres(-price);
			refillActionEnergy();
		} else {
			showNotEnoughMoneyDialog(1);
		}
	}

	public final long getActionRefillRemaining() {
		return refillTimer.getSecondsLeft();
	}

	public final int getEnergy() {
		int total = 0;
		// Only built buildings count. Positive totals are supply here and negative ones are use in
		// getUsedEnergy: built totals +10, +5 and -4 give energy 15 and used 4.
		for (Object item : gameMap.getBuildings()) {
			Building b = (Building) item;
			if (isBuilt(b) && b.getEnergyTotal() > 0) {
				total += b.getEnergyTotal();
			}
		}
		return total;
	}

	public final int getUsedEnergy() {
		int used = 0;
		for (Object item : gameMap.getBuildings()) {
			Building b = (Building) item;
			if (isBuilt(b) && b.getEnergyTotal() < 0) {
				used -= b.getEnergyTotal();
			}
		}
		return used;
	}

	public final boolean canSpendEnergy(int delta) {
		// delta is added to supply: with 15 supply and 4 used, canSpendEnergy(-6) passes since 9
		// >= 4.
		return getEnergy() + delta >= getUsedEnergy();
	}

	// ---- map, buildings, warehouse, regions

	private static boolean isBuilt(Building b) {
		int s = b.getState();
		// The inactive, active and destroyed states count as not built; every other state counts.
		return s != Building.STATE_INACTIVE && s != Building.STATE_ACTIVE && s != Building.STATE_DESTROYED;
	}

	public final void setGameMap(CityMapLayer map) {
		gameMap = map;
	}

	public final CityMapLayer getGameMap() {
		return gameMap;
	}

	public final RegionMap getRegions() {
		return gameMap.getRegions();
	}

	public final ShopData getWarehouse() {
		return warehouse;
	}

	public final BonusRegistry getBuildingStats() {
		return buildingStats;
	}

	public final float getAccuracyScale() {
		return 1.0f;
	}

	public final boolean canUpgrade(Building b) {
		return !usingCachedMap && b.canUpgradeNow() && canSpendBucks(-b.getUpgradeCost());
	}

	public final boolean canPurchase(Building b) {
		return !usingCachedMap && b.isUnderRepair() && canSpendBucks(-b.getRepairCost());
	}

	public final boolean canBuildingComplete(Building b) {
		return !usingCachedMap && b.isStateActive();
	}

	public final boolean canMove(Building b) {
		return !usingCachedMap && b.isDraggable() && !b.isStateActive();
	}

	public final boolean canAffordBuilding(Building b) {
		// The bucks price is getDepth. The energy test subtracts only a positive energy total, so
		// a building with a negative total is tested at delta 0, which passes while supply covers
		// use.
		return !usingCachedMap && canSpendBucks(-b.getDepth()) && canSpendEnergy(-Math.max(0, b.getEnergyTotal()));
	}

	private boolean pay(int cost, int currency) {
		// Currency 0 is bucks and any other value is piastres. On shortage nothing is taken and
		// the matching dialog opens.
		if (currency == 0 ? !canSpendBucks(-cost) : !canSpendPiastres(-cost)) {
			showNotEnoughMoneyDialog(currency);
			return false;
		}
		if (currency == 0) {
			addBucks(-cost);
		} else {
			addPiastres(-cost);
		}
		return true;
	}

	public final void upgradeBuilding(Building b) {
		// canUpgradeNow is tested before paying, so a refused upgrade costs nothing; the state
		// changes only after payment succeeds.
		if (b.canUpgradeNow() && pay(b.getUpgradeCost(), 0)) {
			b.setState(Building.STATE_UPGRADING);
		}
	}

	public final void repairBuilding(Building b) {
		// Paying the repair cost counts one repair for achievements and then calls startDestroy.
		if (b.isUnderRepair() && pay(b.getRepairCost(), 0)) {
			AchievementManager.getInstance().addToCounter(1, "count_repair");
			b.startDestroy();
		}
	}

	public final void speedupInstant(Building b) {
		// This speedup costs piastres (currency 1). At tutorial step 10 it also advances the
		// tutorial.
		if (b.isStateActive() && pay(b.getSpeedupTier(), 1)) {
			b.speedupRepair();
			if (TutorialManager.getInstance().getStep() == 10) {
				TutorialManager.getInstance().advanceStep();
			}
		}
	}

	public final void speedup1(Building b) {
		// The two timed speedups charge bucks and grant exp from other cost getters: this one pays
		// getRepairSpeedupCost and adds getUpgradeSpeedupCost as exp.
		if (b.isStateActive() && pay(b.getRepairSpeedupCost(), 0)) {
			addExp(b.getUpgradeSpeedupCost());
			b.speedupOneHour();
		}
	}

	public final void speedup5(Building b) {
		if (b.isStateActive() && pay(b.getSpeedup5hCost(), 0)) {
			addExp(b.getRepairRefundCost());
			b.speedupFiveHours();
		}
	}

	public final void moveBuilding(Building b) {
		relocateBuilding(b);
	}

	public static void relocateBuilding(Building b) {
		post("ActionRelocateBuilding", b);
	}

	public static void logRelocation(Building b, IntPoint origin) {
		getInstance().saveGame();
	}

	public final void demolishBuilding(Building b) {
		// Energy is checked before paying, so a refusal costs nothing. The price is getDepth in
		// bucks.
		if (canSpendEnergy(-Math.max(0, b.getEnergyTotal())) && pay(b.getDepth(), 0)) {
			removeBuilding(b);
		}
	}

	public final void harvestBuilding(Building b) {
		// Only a building in STATE_DESTROYING is reverted, and it refunds getDepth bucks.
		if (b.getState() == Building.STATE_DESTROYING) {
			b.revertState();
			addBucks(b.getDepth());
		}
	}

	public final void removeBuilding(Building b) {
		b.startRepair();
	}

	public static boolean canCollect(Building b) {
		return b.isReadyToProfit();
	}

	public final void collectBuilding(Building b) {
		if (!canCollect(b)) {
			return;
		}
		// Profit is paid in piastres when the building has them, otherwise in bucks. A drop adds
		// piastres and chips on top: profit 40 in bucks with a drop of money2 2 gives 40 bucks and
		// 2 piastres.
		int profit = b.getProfit();
		int cash = b.hasPiastres() ? 0 : profit;
		int gold = b.hasPiastres() ? profit : 0;
		int chips = 0;
		HashMap drop = b.getDrop();
		if (drop != null) {
			gold += intOf(drop.get("money2"));
			chips += intOf(drop.get("money3"));
		}
		// Exp is read from the current steps before breakOrRepair changes the building; the reward
		// display shows the same numbers.
		int gained = b.getCurrentSteps();
		addBucks(cash);
		addPiastres(gold);
		addMoney3(chips);
		addExp(gained);
		b.breakOrRepair();
		gameMap.showRewardAtBuilding(b, cash, gold, gained, null);
		SoundManager.playSound(b.getClickSound());
		if (TutorialManager.getInstance().getStep() == 6) {
			TutorialManager.getInstance().advanceStep();
		}
	}

	public final void setPlaced(Building b, boolean isNew) {
		// Only re-placing a built building adds its bonuses here. New buildings add them in
		// onConstructionFinished.
		if (!isNew && isBuilt(b)) {
			buildingStats.addBonuses(b.getBonuses());
		}
	}

	public final void clearPlacement(Building b) {
		if (isBuilt(b)) {
			buildingStats.removeBonuses(b.getBonuses());
		}
	}

	public final void onBuildingPurchased(Building b) {
		if (b.getState() == Building.STATE_INACTIVE) {
			// Costs are taken only from STATE_INACTIVE and only for a building not already
			// present. ActionBuildingBuy is posted in every case.
			if (!b.isPresent()) {
				addBucks(-b.getMoney1Income());
				addPiastres(-b.getMoney2Income());
				HashMap cost = b.getResources2();
				if (cost != null) {
					for (Object name : cost.keySet()) {
						resources.subtract((String) name, intOf(cost.get(name)));
					}
				}
			}
			b.setState(Building.STATE_ACTIVE);
		}
		post("ActionBuildingBuy", b);
	}

	public final void onConstructionFinished(Building b) {
		b.finishConstruction();
		buildingStats.addBonuses(b.getBonuses());
		AchievementManager.getInstance().addToCounter(1, "count_total_" + b.getItemName());
		int gained = b.getExpGain();
		addExp(gained);
		gameMap.showRewardAt(b, 0, gained);
		post("ACTION_BUILDING_CONSTRUCTED", b);
		if (TutorialManager.getInstance().getStep() == 20) {
			TutorialManager.getInstance().advanceStep();
		}
	}

	public final void onUpgradeFinished(Building b) {
		b.upgrade();
		int gained = b.getUpgradeCashBase();
		addExp(gained);
		gameMap.showRewardAt(b, 0, gained);
	}

	public final void onBuildingDestroyed(Building b) {
		buildingStats.removeBonuses(b.getBonuses());
		addExp(b.getDestroyRefund());
	}

	public final void onRepairFinished(Building b) {
		b.finishDestroy();
	}

	public final boolean isUnlocked(String buildingId) {
		HashMap info = BuildingCatalog.getInstance().getBuildingInfo(buildingId);
		// A building missing from the catalog counts as unlocked; otherwise its level must be at
		// most the player's.
		return info == null || intOf(info.get("level")) <= level;
	}

	public final boolean canBuy(String buildingId) {
		HashMap info = BuildingCatalog.getInstance().getBuildingInfo(buildingId);
		if (usingCachedMap || info == null || !isUnlocked(buildingId)) {
			return false;
		}
		// The bucks price is scaled by the discount and rounded: 1000 at discount 0.8 needs 800.
		// Each shortage shows its own dialog and stops the checks.
		if (!canSpendBucks(-Math.round(intOf(info.get("money1")) * discounts.getDiscount(buildingId)))) {
			showNotEnoughMoneyDialog(0);
			return false;
		}
		if (!canSpendPiastres(-intOf(info.get("money2")))) {
			showNotEnoughMoneyDialog(1);
			return false;
		}
		HashMap cost = (HashMap) info.get("resources");
		if (cost != null) {
			for (Object name : cost.keySet()) {
				// Every listed resource must be held in the needed count. The first one short
				// opens the shop dialog and ends the check.
				if (!resources.hasAtLeast((String) name, intOf(cost.get(name)))) {
					showNotEnoughResourcesDialog();
					return false;
				}
			}
		}
		return true;
	}

	public final String getBuildingDescription(String buildingId) {
		HashMap info = BuildingCatalog.getInstance().getBuildingInfo(buildingId);
		if (info == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Parts are joined with <br> and bold labels for HTML display. The cash line appears only
		// when max_cash is positive, and the energy line only when energy is non-zero.
		int descId = c.a.getResources().getIdentifier(buildingId + "_desc", "string", c.a.getPackageName());
		if (descId != 0) {
			sb.append(c.a.getString(descId)).append("<br>");
		}
		if (intOf(info.get("max_cash")) > 0) {
			sb.append("<b>").append(text(R.string.cashText)).append("</b> ").append(intOf(info.get("max_cash"))).append("<br>");
		}
		if (intOf(info.get("energy")) != 0) {
			sb.append("<b>").append(text(R.string.energyText)).append("</b> ").append(intOf(info.get("energy"))).append("<br>");
		}
		return sb.toString();
	}

	public final int getExtraCounter() {
		return extraCounter;
	}

	public final void setExtraCounter(int v) {
		extraCounter = v;
	}

	public final void setMapLocked(boolean locked) {
		mapLocked = locked;
	}

	public final boolean isMapLocked() {
		return mapLocked;
	}

	public final void onRegionPurchased(RegionItem item) {
		// With friends pending, the missing friend count is charged in piastres. Otherwise both
		// prices are checked first, so pay cannot take bucks and then fail on piastres.
		boolean paid = RegionItem.isFriendPending() ? pay(RegionItem.getMissingFriends(), 1)
				: canSpendBucks(-item.getCoinPrice()) && canSpendPiastres(-item.getDollarPrice()) && pay(item.getCoinPrice(), 0) && pay(item.getDollarPrice(), 1);
		if (paid) {
			getRegions().unlock(item.regionId);
			saveGame();
		}
	}

	/** Collects every building's profit (ExtraDialog's collect-all; B is its callers' name). */
	public final void B() {
		gameMap.collectRent();
	}

	/** Repairs every broken building for their summed cost (ExtraDialog's repair-all; C is its callers' name). */
	public final void C() {
		// Sums the cost of all buildings under repair and pays once. If bucks fall short, nothing
		// is repaired.
		int total = 0;
		for (Object item : gameMap.getBuildings()) {
			Building b = (Building) item;
			if (b.isUnderRepair()) {
				total += b.getRepairCost();
			}
		}
		if (pay(total, 0)) {
			gameMap.repairAll();
		}
	}

	/** Starts a new game (ExtraDialog's new-game; R is its callers' name). */
	public final void R() {
		// Ready events are dismissed one by one before clearAll. Then newGame resets the state,
		// and the new state is saved at once.
		for (Object event : events.getReadyEvents()) {
			events.dismissEvent(((com.garsanex.android.vegas.events.EventInfo) event).getEventId());
		}
		events.clearAll();
		newGame();
		post("ActionNewGame", null);
		TutorialManager.getInstance().startTutorial();
		c.h().e().a(new RestartRunnable(this));
		saveGame();
	}

	/**
	 * Needs gameMap set. It starts at 5000 bucks, 10 piastres, 10 chips and full energy, with the
	 * first chest one interval from now.
	 */
	private void newGame() {
		bucks = START_BUCKS;
		piastres = START_PIASTRES;
		money3 = START_CHIPS;
		exp = 0;
		level = 1;
		flags = 0;
		actionEnergy = MAX_ACTION_POINTS;
		daytime = true;
		tutorialStep = 0;
		payments = new ArrayList();
		chestShowTime = (int) TimeManager.getCurrentTime() + CHEST_INTERVAL;
		chestExpireTime = chestShowTime + CHEST_LIFETIME;
		warehouse.loadState(new HashMap());
		resources.clear();
		contentPacks.packs.clear();
		discounts.setDiscounts(new HashMap());
		buildingStats.clear();
		AchievementManager.getInstance().reset();
		gameMap.newGame();
	}

	public final void collectResource() {
		AchievementManager.getInstance().addToCounter(1, "count_resources_collected");
	}

	public final void applyReward(HashMap reward, org.cocos2d.m.e position) {
		HashMap drops = (HashMap) reward.get("resources");
		// Each resource in the reward is added and shown at position with its drop icon. A reward
		// without a resources map does nothing.
		if (drops != null) {
			for (Object name : drops.keySet()) {
				int count = intOf(drops.get(name));
				resources.add((String) name, count);
				gameMap.showSpriteWithText("resources/" + ResourceStore.getDropIcon((String) name), position, (String) name);
			}
		}
	}

	public final void addResource(int cash, int gold) {
		addBucks(cash);
		addPiastres(gold);
		saveGame();
	}

	public final void makeScreenshot() {
		ShopController.getInstance().setCallback(new ScreenshotCallback(this));
	}

	// ---- resources and packs

	public final ResourceStore getResourceStore() {
		return resources;
	}

	public final PackRegistry getContentPacks() {
		return contentPacks;
	}

	// ---- visiting friends, luck and chest

	public final boolean isUsingCachedMap() {
		return usingCachedMap;
	}

	public final String getSocialUserId() {
		return socialUserId;
	}

	public final void visitUser(String userId) {
		// A switch already in progress blocks further visits, and visiting yourself just goes
		// home.
		if (friendChangePending) {
			return;
		}
		if (userId.equals(social.getPlayerId())) {
			resetEvents();
			return;
		}
		friendChangePending = true;
		org.cocos2d.c.d.b().a(false);
		// friendChangePending stays set until onCloudLoaded clears it.
		social.loadUserInfo(userId, new PlayerLoadCallback(this, userId));
	}

	/** Goes back home from a visit (the back key, visitUser of oneself, GuestPanel's home button; resetEvents is its callers' name). */
	public final void resetEvents() {
		c.h().e().a(new SaveRunnable(this));
	}

	static boolean checkVersion(HashMap profile) {
		Object version = profile.get("version");
		// A profile is usable only with a numeric version at most SAVE_VERSION and a map object.
		return version instanceof Number && ((Number) version).intValue() <= SAVE_VERSION && profile.get("map") instanceof HashMap;
	}

	public final void onCloudLoaded(String userId, HashMap profile) {
		// Only the first visit in a chain saves and caches the home map. Going from one friend to
		// another keeps the map already cached.
		if (!usingCachedMap) {
			saveGame();
			cachedMap = gameMap.saveMap();
			usingCachedMap = true;
		}
		socialUserId = userId;
		gameMap.loadMap((HashMap) profile.get("map"));
		friendChangePending = false;
		processPendingChange(this);
		ShopController.getInstance().hideShop();
		post("NotifyMapSwitched", null);
	}

	static void reloadGame(GameState g) {
		// Restores the snapshot from prepareSave if one was taken, otherwise the current profile.
		// During a visit that profile still carries the home map, because buildMapSave reads
		// cachedMap before usingCachedMap is cleared below.
		HashMap save = g.pendingSave != null ? g.pendingSave : g.buildProfileMap();
		boolean visiting = g.usingCachedMap && g.cachedMap != null && !g.cachedMap.isEmpty();
		g.pendingSave = null;
		g.usingCachedMap = false;
		g.cachedMap = null;
		g.socialUserId = null;
		g.loadState(save);
		processPendingChange(g);
		if (visiting) {
			ShopController.getInstance().showShop();
		}
		post("NotifyMapSwitched", null);
	}

	public final int getRemainingLuckSlots() {
		double now = TimeManager.getCurrentTime();
		// The day's total resets once 86400 has passed since the last clean time. This friend's
		// count resets when getFriendliness for them is that old.
		if (now - social.getCleanTime() > 86400.0) {
			social.updateCleanTime();
			social.setTotalCleanCount(0);
		}
		if (now - social.getFriendliness(socialUserId) > 86400.0) {
			social.setCleanCount(socialUserId, 0);
		}
		// With 2 bonuses on this friend and 18 today, min(5 - 2, 20 - 18) = 2. Negative results
		// clamp to 0.
		return Math.max(0, Math.min(LUCK_PER_FRIEND - social.parseJson(socialUserId), LUCK_PER_DAY - social.getTotalCleanCount()));
	}

	public final void triggerLuckBonus(Building b) {
		// Pays a fifth of base profit, at least 1, plus 1 exp (base 12 gives 2 bucks), then raises
		// this friend's count and the day's count.
		int cash = Math.max(1, b.getProfitBase() / 5);
		addBucks(cash);
		addExp(1);
		gameMap.showRewardAt(b, cash, 1);
		social.setCleanCount(socialUserId, social.parseJson(socialUserId) + 1);
		social.getLastActivityTime(socialUserId);
		social.setTotalCleanCount(social.getTotalCleanCount() + 1);
	}

	public final boolean isGuestResetDue() {
		return TimeManager.getCurrentTime() - social.getLastChestTime(socialUserId) > FRIEND_CHEST_INTERVAL;
	}

	public final int getChestShowTime() {
		return chestShowTime;
	}

	public final int getChestExpireTime() {
		return chestExpireTime;
	}

	public final void onChestExpired() {
		chestShowTime = (int) TimeManager.getCurrentTime() + CHEST_INTERVAL;
		chestExpireTime = chestShowTime + CHEST_LIFETIME;
	}

	public final void collectChestBonus() {
		// On a friend's map the friend's chest time is stamped; at home the next own chest is
		// scheduled.
		if (usingCachedMap) {
			social.updateLastChestTime(socialUserId);
		} else {
			onChestExpired();
		}
		int cash = 50 * level;
		// There is a 10% chance of 1 piastre. The reward task runs 500 ms later on a Timer thread.
		int gold = Math.random() < 0.1 ? 1 : 0;
		new Timer().schedule(new ChestEventTask(this, text(R.string.gratsTitleText), text(R.string.resource_collected), "icons/chest.png", cash, gold, cash, gold), 500L);
	}

	public static void resetChestTimers() {
		GameState g = getInstance();
		// Makes the chest due now, open for CHEST_LIFETIME.
		g.chestShowTime = (int) TimeManager.getCurrentTime();
		g.chestExpireTime = g.chestShowTime + CHEST_LIFETIME;
	}

	// ---- social and sharing

	public final SocialServerClient getSocial() {
		return social;
	}

	public final int getFlags() {
		return flags;
	}

	private void setFlag(int flag, boolean on, String notification) {
		// Sets or clears one bit: flags 0x100 with FLAG_VK on becomes 0x900.
		flags = on ? flags | flag : flags & ~flag;
		if (notification != null) {
			post(notification, null);
		}
	}

	/** The first connection (its flag not yet set) pays the config's bonus in bucks, as the connect texts say. */
	private void setRegistered(int flag, String bonusKey, String notification) {
		// The config value must be an Integer. Logging out clears the bit, so connecting again
		// afterwards pays again.
		if ((flags & flag) == 0) {
			addBucks((Integer) ConfigHolder.getInstance().get(bonusKey));
		}
		setFlag(flag, true, notification);
	}

	public final void onFacebookRegistered() {
		setRegistered(FLAG_FACEBOOK, "facebookCoins", "NOTIFICATION_FBREGISTRATION_CHANGED");
	}

	public final void onTwitterRegistered() {
		setRegistered(FLAG_TWITTER, "twitterCoins", "NOTIFICATION_TWITTERREGISTRATION_CHANGED");
	}

	public final void onVkRegistered() {
		setRegistered(FLAG_VK, "vkCoins", "NOTIFICATION_VKREGISTRATION_CHANGED");
	}

	public final void onMailRegistered() {
		setRegistered(FLAG_MAIL, "mailCoins", null);
	}

	public final void logoutFacebook() {
		setFlag(FLAG_FACEBOOK, false, "NOTIFICATION_FBREGISTRATION_CHANGED");
	}

	public final void logoutTwitter() {
		setFlag(FLAG_TWITTER, false, "NOTIFICATION_TWITTERREGISTRATION_CHANGED");
	}

	public final void logoutVkontakte() {
		VkLogin.logout();
		setFlag(FLAG_VK, false, "NOTIFICATION_VKREGISTRATION_CHANGED");
	}

	private static String appName() {
		return text(R.string.app_name);
	}

	private static Bitmap assetBitmap(String path) {
		try {
			return GameUtils.decodeAsset(path);
		} catch (Exception e) {
			// Any read failure gives null instead of an exception.
			return null;
		}
	}

	public static void shareOnFacebook(String message, String picture, boolean referral) {
		PhotoShare.shareFeed(appName(), message, picture, "", new NoOpListener(getInstance()), message, referral);
	}

	public static void shareFacebookWall() {
		shareOnFacebook(appName(), "vegas.png", false);
	}

	public static void shareFacebookBitmap(Bitmap bitmap) {
		PhotoShare.sharePhoto(bitmap, appName());
	}

	public final void shareFacebookLevelUp(int lvl) {
		shareOnFacebook(String.format(text(R.string.shareLevelText), lvl), "vegas.png", false);
	}

	public final void shareFacebookAchievement(String key) {
		shareOnFacebook(text(R.string.shareAchievementText), "vegas.png", false);
	}

	public final void shareTwitter(String message, int bonus, boolean referral) {
		TwitterShare.shareStatus(message, new ScheduleCallback(this, bonus), referral);
	}

	public final void shareTwitterWall() {
		shareTwitter(appName(), 0, false);
	}

	public final void shareTwitterBitmap(Bitmap bitmap) {
		TwitterShare.shareImage(bitmap, appName(), new ScreenshotUploadCallback(this));
	}

	public final void shareTwitterLevelUp(int bonus, int lvl) {
		shareTwitter(String.format(text(R.string.shareLevelText), lvl), bonus, false);
	}

	public final void shareTwitterAchievement(String key, int bonus) {
		shareTwitter(text(R.string.shareAchievementText), bonus, false);
	}

	public final void shareVk(String message, String picture, boolean referral, boolean notLinked) {
		Bitmap bitmap = assetBitmap(picture);
		if (notLinked) {
			VkLogin.getVkSession().login(new VkLoginCallback(this, message, "", "", bitmap, referral));
		} else {
			VkLogin.loginWithOptions(message, "", bitmap, referral, true);
		}
	}

	public final void shareVkWall() {
		VkLogin.login(appName(), "", assetBitmap("vegas.png"), null);
	}

	public static void shareVkBitmap(Bitmap bitmap) {
		VkLogin.loginWithPhoto(appName(), "", bitmap);
	}

	public final void shareVkLevelUp(int lvl) {
		VkLogin.loginWithPhoto(String.format(text(R.string.shareLevelText), lvl), "", assetBitmap("vegas.png"));
	}

	public final void shareVkAchievement(String key) {
		VkLogin.loginWithPhoto(text(R.string.shareAchievementText), "", assetBitmap("vegas.png"));
	}

	public static void shareBitmap(Bitmap bitmap) {
		GameUtils.saveScreenshot(bitmap);
	}

	public static int getFaceDrawable(String faceId) {
		// Face ids come as numeric text. The drawable is looked up as "ava" plus the number, and 0
		// means no such drawable.
		return getFaceDrawable(Integer.parseInt(faceId));
	}

	public static int getFaceDrawable(int faceId) {
		return c.a.getResources().getIdentifier("ava" + faceId, "drawable", c.a.getPackageName());
	}

	public final void updateFriendsCounter() {
		AchievementManager.getInstance().setCounter(social.countFriends(), "count_friends");
	}

	public final void giveMarathon() {
		ArrayList days = new ArrayList();
		// Five days of 100 to 500 bucks (moneyType 0), only the first marked got, plus two extras
		// of 5 in moneyType 1. The first day's 100 is paid here.
		for (int i = 0; i < 5; ++i) {
			HashMap day = new HashMap();
			day.put("got", i == 0);
			day.put("money", 100 * (i + 1));
			day.put("moneyType", 0);
			days.add(day);
		}
		ArrayList extras = new ArrayList();
		for (int i = 0; i < 2; ++i) {
			HashMap extra = new HashMap();
			extra.put("got", false);
			extra.put("money", 5);
			extra.put("moneyType", 1);
			extras.add(extra);
		}
		addBucks(100);
		MarathonDialog.show(100, MoneyType.MONEY_TYPE1, piastres, days, extras);
	}

	// ---- events, promos, seasons

	public final com.garsanex.android.vegas.events.EventManager getEvents() {
		return events;
	}

	public final void applyPromoEvent(int stage, String promo) {
		sendSocialRequest(promo + stage, true, null);
		saveGame();
	}

	public final void startPromo(String promo) {
		CarsManager cars = gameMap.getCarLayer();
		cars.setAutoStart(true);
		cars.refreshHolidayCars(true);
	}

	public final void startPromoWithParams(String promo, HashMap cars) {
		gameMap.getCarLayer().startPatricksDay(intOf(cars.get("activeCars")), intOf(cars.get("commonCars")));
		startPromo(promo);
	}

	public final void finishPromo(String promo, boolean firstTime) {
		gameMap.getCarLayer().stopHolidayCars(promo);
		gameMap.getCarLayer().setAutoStart(false);
		if (firstTime) {
			// A first finish pays a tenth of the level's bucks bonus as exp: level 7 gives 700 /
			// 10 = 70.
			addExp(getBucksBonus(level) / 10);
		}
		saveGame();
	}

	public static void startSeasonTimers() {
		ShopController.getInstance().showSnow();
		// Adding 0 changes nothing, but it posts NotifyEnergyChanged and starts the refill timer
		// when energy is below the cap.
		getInstance().addActionEnergy(0);
	}

	public static void stopSeasonTimers() {
		ShopController.getInstance().hideSnow();
	}

	public final void setHalloweenEvent(boolean on) {
		setFlag(FLAG_HALLOWEEN, on, null);
		pumpkinDropFound = on;
	}

	public final void showHalloweenBuilding() {
		contentPacks.putPackExpiring("halloween_buildings_set", 0);
		AlertDialog2.showTwoButtonAlert(text(R.string.infoTitleText), text(R.string.yourNewFacilitiesText), text(R.string.buttonToShop),
				new PromoCallback(this), text(R.string.buttonCloseText), null);
	}

	/** Starts the xmas show (snow); ChristmasTree and the cheats name it endSeason. */
	public final void endSeason() {
		ShopController.getInstance().addSnow();
	}

	public final void playMusic(String track) {
		if (SoundManager.isMusicEnabled()) {
			SoundManager.stopMusic(false);
			SoundManager.playSoundByName(track);
		}
	}

	/** The xmas show's end time, under the name its callers use. */
	public final double getTimeScale() {
		return xmasShowEnd;
	}

	public final void setTimeScale(double t) {
		xmasShowEnd = t;
	}

	// ---- missions, slot machine

	public final StatSender getMissions() {
		return missions;
	}

	public final SlotManager getDailyTasks() {
		return dailyTasks;
	}

	// ---- save and load

	public final synchronized void saveGame() {
		// prepareSave and commitSave do the same in two steps. The snapshot is kept in
		// pendingSave, which reloadGame also reads and clears.
		writeSave(buildProfileMap());
	}

	static void prepareSave(GameState g) {
		g.pendingSave = g.buildProfileMap();
	}

	static void commitSave(GameState g) {
		g.writeSave(g.pendingSave);
	}

	private void writeSave(HashMap save) {
		try {
			// Gson writes the map as UTF-8 JSON to the app's private file. The writer is closed
			// even when writing fails, and any failure runs SaveFailedToast on the UI thread
			// instead of throwing.
			Writer out = new OutputStreamWriter(c.a.openFileOutput(SAVE_FILE, Context.MODE_PRIVATE), "UTF-8");
			try {
				new Gson().toJson(save, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			c.a.runOnUiThread(new SaveFailedToast(this));
		}
	}

	private HashMap readSave() {
		try {
			Reader in = new InputStreamReader(c.a.openFileInput(SAVE_FILE), "UTF-8");
			try {
				// MapDeserializer keeps whole numbers as Integer or Long, so intOf and the casts
				// in loadState can read them. A missing, unreadable or too-new save gives null.
				HashMap save = (HashMap) new GsonBuilder().registerTypeAdapter(Object.class, new MapDeserializer()).create().fromJson(in, HashMap.class);
				return save != null && checkVersion(save) ? save : null;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public final HashMap buildProfileMap() {
		// The map part comes first, so the profile holds version, map, exp and level plus the
		// rest; TimeManager adds its own keys last.
		HashMap save = buildMapSave();
		save.put("bucks", bucks);
		save.put("piastres", piastres);
		save.put("money3", money3);
		save.put("flags", flags);
		save.put("actionEnergy", actionEnergy);
		save.put("chestShowTime", chestShowTime);
		save.put("chestExpireTime", chestExpireTime);
		save.put("daytime", daytime);
		save.put("tutorialStep", TutorialManager.getInstance().getStep());
		save.put("payments", new ArrayList(payments));
		save.put("warehouse", warehouse.saveState());
		save.put("resources", resources.snapshot());
		save.put("packs", contentPacks.exportPacks());
		save.put("events", events.toMap());
		save.put("actionRefill", refillTimer.saveState());
		save.put("achievements", AchievementManager.getInstance().getSaveData());
		save.put("discounts", discounts.getDiscounts());
		save.put("social", social.saveState());
		TimeManager.getInstance().save(save);
		return save;
	}

	public final HashMap buildMapSave() {
		HashMap save = new HashMap();
		save.put("version", SAVE_VERSION);
		// During a visit the cached home map is written, not the visited one. Before a map is set,
		// an empty map is saved.
		save.put("map", usingCachedMap ? new HashMap(cachedMap) : gameMap != null ? gameMap.saveMap() : new HashMap());
		save.put("exp", exp);
		save.put("level", level);
		return save;
	}

	public final void loadState(HashMap save) {
		bucks = intOf(save.get("bucks"));
		piastres = intOf(save.get("piastres"));
		money3 = intOf(save.get("money3"));
		exp = intOf(save.get("exp"));
		// A missing or zero level loads as 1.
		level = Math.max(1, intOf(save.get("level")));
		flags = intOf(save.get("flags"));
		actionEnergy = intOf(save.get("actionEnergy"));
		chestShowTime = intOf(save.get("chestShowTime"));
		chestExpireTime = intOf(save.get("chestExpireTime"));
		// Only an explicit false makes it night; a missing key means day.
		daytime = !Boolean.FALSE.equals(save.get("daytime"));
		tutorialStep = intOf(save.get("tutorialStep"));
		payments = save.get("payments") != null ? (ArrayList) save.get("payments") : new ArrayList();
		HashMap time = (HashMap) save.get("time");
		if (time != null) {
			// Time values become Double before TimeManager reads them, because whole numbers come
			// back from JSON as Integer or Long. All three keys must be present and numeric.
			for (String key : new String[] {"timeBaseSource", "timeBaseValue", "timeCheat"}) {
				time.put(key, ((Number) time.get(key)).doubleValue());
			}
		}
		TimeManager.getInstance().load(save);
		social.reset();
		social.restoreState((HashMap) save.get("social"));
		warehouse.loadState(save.get("warehouse") != null ? (HashMap) save.get("warehouse") : new HashMap());
		resources.load(save.get("resources") != null ? (HashMap) save.get("resources") : new HashMap());
		// Packs are rebuilt from the list under packs.packs, each entry giving a name and a
		// timeEnd.
		contentPacks.packs.clear();
		HashMap packs = (HashMap) save.get("packs");
		if (packs != null && packs.get("packs") != null) {
			for (Object pack : (ArrayList) packs.get("packs")) {
				contentPacks.putPack((String) ((HashMap) pack).get("name"), intOf(((HashMap) pack).get("timeEnd")));
			}
		}
		discounts.setDiscounts(save.get("discounts") != null ? (HashMap) save.get("discounts") : new HashMap());
		// Achievements are always reset; saved counters load only when present.
		AchievementManager.getInstance().reset();
		HashMap achievements = (HashMap) save.get("achievements");
		if (achievements != null && achievements.get("counters") != null) {
			AchievementManager.getInstance().loadState(achievements);
		}
		HashMap refill = (HashMap) save.get("actionRefill");
		if (refill != null) {
			// mNextRefillTime becomes a Long for the same reason the time values become Double.
			refill.put("mNextRefillTime", ((Number) refill.get("mNextRefillTime")).longValue());
			refillTimer.restoreState(refill);
		}
		// The map must load before bonuses are rebuilt from its built buildings. buildingStats is
		// cleared first so no bonus is counted twice.
		gameMap.loadMap((HashMap) save.get("map"));
		buildingStats.clear();
		for (Object item : gameMap.getBuildings()) {
			if (isBuilt((Building) item)) {
				buildingStats.addBonuses(((Building) item).getBonuses());
			}
		}
		events.load((HashMap) save.get("events"));
	}

	public final void periodicSave() {
		saveGame();
	}

	public final void periodicUpdate() {
		if (social.isRegistered()) {
			social.startSyncing();
		}
		uploadIfNeeded();
	}

	public final void periodicSync() {
		HashMap values = new HashMap();
		values.put("exp", exp);
		values.put("level", level);
		social.sendSync(values);
	}

	public final void uploadMicroSave() {
		social.saveShortInfo(buildMapSave());
	}

	public final void uploadIfNeeded() {
		// Only a registered player's own map is uploaded; nothing goes during a visit.
		if (social.isRegistered() && !usingCachedMap) {
			uploadMicroSave();
		}
	}

	// ---- display and settings

	public static float getBuildingScale() {
		org.cocos2d.m.g size = c.h().i();
		// Scales against a 320 by 480 base using the tighter axis: a = 640 and b = 1200 give
		// min(2, 2.5) = 2.
		return Math.min(size.a / 320.0f, size.b / 480.0f);
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public final boolean isHiDetail() {
		return hiDetail;
	}

	public final boolean isDaytime() {
		return daytime;
	}

	public final void toggleDaytime() {
		daytime = !daytime;
		postDaytime(true);
	}

	/**
	 * animated is true only for toggles; processPending posts false so the start state appears
	 * without animation.
	 */
	private void postDaytime(boolean animated) {
		HashMap data = new HashMap();
		data.put("isDayNow", daytime);
		data.put("animated", animated);
		post("NotificationDaytimeChanged", data);
	}
}
