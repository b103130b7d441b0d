/*
 * Debug cheat menu for the game. Static NamedCallback arrays pair each visible label with a
 * Callback, and static helpers carry out the actions by calling the GameState singleton and its
 * event, content pack and resource stores, or AchievementManager and TutorialManager.
 * showCheatDialog shows the top-level cheatMenuItems list in a fullscreen Dialog, and
 * ItemsCheatClickListener handles clicks on it. showMenu and most other show* helpers only post a
 * task or dialog object through c.h().e().post; showTimeCheats calls TimeCheatDialog.show()
 * directly. Event cheats fill a HashMap of parameters and schedule an event at the current epoch
 * second plus a fixed offset. Resource cheats move a named resource by a fixed 200 either way, and
 * the class keeps no state beyond the arrays built once at class load.
 */
package com.garsanex.android.vegas;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garsanex.android.vegas.dialogs.TimeCheatDialog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class CheatMenu {
    /**
     * Seven friendliness entries. The first only logs the current value (see
     * FriendlinessLogCheat), and the other labels name fixed increments from 5 to 200 or a reset
     * to zero.
     */
    static final NamedCallback[] friendlinessCheats = new NamedCallback[]{
            new NamedCallback("Show My frienliness in LogCat", new FriendlinessLogCheat()),
            new NamedCallback("Add 5 friendliness", new AddFivePointsCheat()),
            new NamedCallback("Add 10 friendliness", new AddTenPointsCheat()),
            new NamedCallback("Add 50 friendliness", new AddFiftyPointsCheat()),
            new NamedCallback("Add 100 friendliness", new AddPoints100Action()),
            new NamedCallback("Add 200 friendliness", new AddPoints200Action()),
            new NamedCallback("Set Zero friendliness", new NegatePointsAction())};
    /**
     * Labelled pair for pumpkins; each label names 200, the same step that addResource and
     * removeResource use.
     */
    static final NamedCallback[] pumpkinCheats = new NamedCallback[]{
            new NamedCallback("Add 200 pumpkins", new PumpkinAction()),
            new NamedCallback("Remove 200 pumpkins", new PumpkinCallback())};
    /**
     * Add/remove pairs for apples, berries, corns and pies, add always first. The first entry,
     * AddAppleCheat, adds 200 to "apple" through the resource store on its own rather than through
     * addResource.
     */
    static final NamedCallback[] foodCheats = new NamedCallback[]{
            new NamedCallback("Add 200 apples", new AddAppleCheat()),
            new NamedCallback("Remove 200 apples", new AppleAddCheat()),
            new NamedCallback("Add 200 berries", new AddBerryCheat()),
            new NamedCallback("Remove 200 berries", new RemoveBerryCheat()),
            new NamedCallback("Add 200 corns", new AddCornCheat()),
            new NamedCallback("Remove 200 corns", new RemoveCornCheat()),
            new NamedCallback("Add 200 pies", new AddPieCheat()),
            new NamedCallback("Remove 200 pies", new RemovePieCheat())
    };
    /**
     * Add/remove pairs for five decoration resources, in the same add-then-remove order as the
     * food list.
     */
    static final NamedCallback[] decorationCheats = new NamedCallback[]{
            new NamedCallback("Add 200 balls", new AddBallCheat()),
            new NamedCallback("Remove 200 balls", new RemoveBallCheat()),
            new NamedCallback("Add 200 bells", new AddBellsCheat()),
            new NamedCallback("Remove 200 bells", new RemoveBellsCheat()),
            new NamedCallback("Add 200 candycanes", new AddCandycaneCheat()),
            new NamedCallback("Remove 200 candycanes", new RemoveCandycaneCheat()),
            new NamedCallback("Add 200 pinecones", new AddPineconeCheat()),
            new NamedCallback("Remove 200 pinecones", new RemovePineconeCheat()),
            new NamedCallback("Add 200 snowballs", new AddSnowballCheat()),
            new NamedCallback("Remove 200 snowballs", new RemoveSnowballCheat())
    };
    /**
     * Add/remove pairs for five valentine resources, again each labelled with a 200 step.
     */
    static final NamedCallback[] valentineCheats = new NamedCallback[]{
            new NamedCallback("Add 200 letter", new AddLetterCheat()),
            new NamedCallback("Remove 200 letter", new RemoveLetterCheat()),
            new NamedCallback("Add 200 heart", new AddHeartCheat()),
            new NamedCallback("Remove 200 heart", new RemoveHeartCheat()),
            new NamedCallback("Add 200 cocktail", new AddCocktailCheat()),
            new NamedCallback("Remove 200 cocktail", new RemoveCocktailCheat()),
            new NamedCallback("Add 200 lips", new AddLipsCheat()),
            new NamedCallback("Remove 200 lips", new RemoveLipsCheat()),
            new NamedCallback("Add 200 rings", new AddRingsCheat()),
            new NamedCallback("Remove 200 rings", new RemoveRingsCheat())
    };
    /**
     * Four holiday groups whose labels match showHalloweenResources, showThanksgivingResources,
     * showValentineResources and showXmasResources below, which post the GroupB, GroupC, GroupE
     * and GroupD dialogs respectively.
     */
    static final NamedCallback[] holidayResourceCheats = new NamedCallback[]{
            new NamedCallback("Halloween resources", new Action4200Task()),
            new NamedCallback("Thanksgivingday resources", new Action4300Task()),
            new NamedCallback("Valentines resources", new Action4400Task()),
            new NamedCallback("XmasResources", new Action4500Task())};
    /**
     * Twenty event entries whose labels describe the same actions as the start*, give*,
     * show*Discount and startMoneyPack helpers below.
     */
    static final NamedCallback[] eventCheats = new NamedCallback[]{
            new NamedCallback("Start lucky star", new Action2200Task()),
            new NamedCallback("Start buy item", new Action3000Task()),
            new NamedCallback("Start buy set", new Action3100Task()),
            new NamedCallback("Show Regions Discount", new PostAction5700Task()),
            new NamedCallback("Show Buildings Discount", new PostAction5800Task()),
            new NamedCallback("Get MoneyPack", new Action5900Task()),
            new NamedCallback("Start Helloween", new Access2300Callback()),
            new NamedCallback("Start TGD", new Access2400Callback()),
            new NamedCallback("Start St Valentines day", new Access2600Callback()),
            new NamedCallback("Start St Patricks day", new Access2700Callback()),
            new NamedCallback("Start Xmas", new Access2500Callback()),
            new NamedCallback("Show Xmas window", new GrantXmasReward()),
            new NamedCallback("Show Patrics window", new GrantReward600()),
            new NamedCallback("Get Xmas Tree", new Access2800Callback()),
            new NamedCallback("Get New buildings(30.12)", new Access2900Callback()),
            new NamedCallback("Get turkie's pack 15min", new Access3400Callback()),
            new NamedCallback("Get xmas pack 15min", new Access3500Callback()),
            new NamedCallback("Get valentine pack 15min", new Access3600Callback()),
            new NamedCallback("Get patrics pack 15min", new Access3700Callback()),
            new NamedCallback("Get haloween gifts for 15min", new Access3800Callback())};
    /**
     * Fifteen currency entries: two are labelled as setting a custom amount, and the rest as fixed
     * gains, losses or set values in dollars, euros and chips. addMoney1, addMoney2 and addChips
     * below forward an amount to addBucks, addPiastres and addMoney3.
     */
    static final NamedCallback[] moneyCheats = new NamedCallback[]{
            new NamedCallback("Set Custom Bucks", new SetModeOneAction()),
            new NamedCallback("Set Custom Gold", new SetModeTwoAction()),
            new NamedCallback("+ $1,000,000", new AdjustBy1000000Action()),
            new NamedCallback("+ $10,000", new AdjustBy10000Action()),
            new NamedCallback("+ $1,000", new AdjustBy1000Action()),
            new NamedCallback("- $5,000", new AdjustByMinus5000Action()),
            new NamedCallback("+ €1", new AdjustBy1Action()),
            new NamedCallback("+ €10", new AdjustBy10Action()),
            new NamedCallback("+ €100", new AdjustBy100Action()),
            new NamedCallback("+ €1000", new AdjustBy1000bAction()),
            new NamedCallback("+ €10000", new AdjustBy10000bAction()),
            new NamedCallback("- €1", new AdjustByMinus1Action()),
            new NamedCallback("- €10", new AdjustByMinus10Action()),
            new NamedCallback("set €15", new AdjustToFifteenAction()),
            new NamedCallback("set 0 chips", new AdjustByNegativeGAction())
    };
    /**
     * Five experience entries: fixed XP gains or a loss of 50, plus one labelled as reaching the
     * next level.
     */
    static final NamedCallback[] xpCheats = new NamedCallback[]{
            new NamedCallback("+ 300,000 XP", new AdjustTime300000Action()),
            new NamedCallback("+ 1,000 XP", new AdjustTime1000Action()),
            new NamedCallback("+ 5,000 XP", new AdjustTime5000Action()),
            new NamedCallback("- 50 XP", new AdjustTimeMinus50Action()),
            new NamedCallback("XP next level", new Access1800Callback())
    };
    /**
     * Top-level list that showCheatDialog binds to its ListView, so row i shows cheatMenuItems[i].
     * The first six labels open submenus and the rest name single actions.
     */
    static final NamedCallback[] cheatMenuItems = new NamedCallback[]{
            new NamedCallback("Money cheats", new Access4800Callback()),
            new NamedCallback("Exp Cheats", new Access4900Callback()),
            new NamedCallback("Events cheats", new Access4700Callback()),
            new NamedCallback("Resources cheats", new Access4100Callback()),
            new NamedCallback("Friendliness cheats", new Access4600Callback()),
            new NamedCallback("Time cheats", new Access1900Callback()),
            new NamedCallback("Add 1000 energy", new Access2000Callback()),
            new NamedCallback("Reset chest time", new Access2100Callback()),
            new NamedCallback("Send full save", new Access3200Callback()),
            new NamedCallback("Send micro save", new UpdateAction()),
            new NamedCallback("Load from /sdcard/islandsaves/save.txt", new Access3300Callback()),
            new NamedCallback("Break all buildings", new Access3900Callback()),
            new NamedCallback("give Marathon", new Access5000Callback()),
            new NamedCallback("Unlock all Achiev", new Access5100Callback()),
            new NamedCallback("Unlock all common Achiev", new Access5200Callback()),
            new NamedCallback("+3 real hour in Achievments", new Access5400Callback()),
            new NamedCallback("Post Achiev to Vkonakte (for Test)", new Access1000Callback()),
            new NamedCallback("logout facebook", new Access1100Callback()),
            new NamedCallback("logout vkontakte", new LogoutVkontakteCheat()),
            new NamedCallback("logout twitter", new LogoutTwitterCheat()),
            new NamedCallback("add Some Payments (will crush at google analytics in Game.java)", new EmptyCallback()),
            new NamedCallback("send payments", new GameCallback()),
            new NamedCallback("add fake payments for all items", new CacheCleaner()),
            new NamedCallback("add truly fake payment", new KekekeCheat()),
            new NamedCallback("Skip Tutorial", new Action5300Trigger())
    };

    /**
     * Public entry point; it only posts a new Action4000Task through c.h().e().post and returns,
     * touching no menu state itself.
     */
    public static void showMenu() {
        c.h().e().post(new Action4000Task());
    }

    /**
     * Passes one fixed badge id to shareVkAchievement, so every call shares the same badge.
     */
    static void postVkAchievementTest() {
        GameState.getInstance().shareVkAchievement("badge_decline1");
    }

    /**
     * Each of the three logout helpers forwards to the matching GameState method;
     * LogoutVkontakteCheat and LogoutTwitterCheat make the same GameState calls directly.
     */
    static void logoutFacebook() {
        GameState.getInstance().logoutFacebook();
    }

    static void logoutVkontakte() {
        GameState.getInstance().logoutVkontakte();
    }

    static void logoutTwitter() {
        GameState.getInstance().logoutTwitter();
    }

    /**
     * Forwards amount to addBucks unchanged, with no sign or range check here; the same holds for
     * addMoney2 and addChips below.
     */
    static void addMoney1(int amount) {
        GameState.getInstance().addBucks(amount);
    }

    static void addMoney2(int amount) {
        GameState.getInstance().addPiastres(amount);
    }

    /**
     * Chips go to addMoney3, not to a method named after chips.
     */
    static void addChips(int amount) {
        GameState.getInstance().addMoney3(amount);
    }

    /**
     * Forwards amount to addExp unchanged; gainNextLevel below is the separate path for a whole
     * level.
     */
    static void addExperience(int amount) {
        GameState.getInstance().addExp(amount);
    }

    static void gainNextLevel() {
        GameState.getInstance().gainNextLevel();
    }

    /**
     * Unlike the other submenu helpers, this calls TimeCheatDialog.show() directly instead of
     * posting through c.h().e().
     */
    static void showTimeCheats() {
        TimeCheatDialog.show();
    }

    /**
     * Always grants exactly 1000 action energy, whatever the current amount.
     */
    static void addEnergy() {
        GameState.getInstance().addActionEnergy(1000);
    }

    /**
     * resetChestTimers is static on GameState, so no instance is looked up here.
     */
    static void resetChestTime() {
        GameState.resetChestTimers();
    }

    /**
     * Schedules event id 22 of type luckyStar. The time is in epoch seconds, and 345600 + 82800 +
     * 1320 = 429720 s puts it 4 days 23 h 22 min from now.
     */
    static void startLuckyStar() {
        HashMap params = new HashMap<>();
        params.put("title", "Lucky star");
        params.put("text", "Lucky star text");
        // Every start* helper passes 1000 and true after the time, followed by the icon path and
        // the params map.
        GameState.getInstance().getEvents()
                .addEvent(22, "luckyStar", System.currentTimeMillis() / 1000L + 345600L + 82800L + 1320L, 1000, true,
                "events/event_luck.png", params);
    }

    /**
     * Event id 33, set 300000 s (3 days 11 h 20 min) from now; title and text are its only params.
     */
    static void startHalloween() {
        HashMap params = new HashMap<>();
        params.put("title", "Halloween");
        params.put("text", "Halloween text  very long texe kjfs dfkdsh fdkjshf sdkjfh sdkjfh ");
        GameState.getInstance().getEvents()
                .addEvent(33, "halloween", System.currentTimeMillis() / 1000L + 300000L, 1000, true,
                "events/event_halloweenIcon.png", params);
    }

    /**
     * Uses the same id 33 and 300000 s offset as startHalloween; only the type string, params and
     * icon differ.
     */
    static void startThanksgiving() {
        HashMap params = new HashMap<>();
        params.put("title", "thanksgivingDay");
        params.put("text", "tgd text ololololo");
        GameState.getInstance().getEvents()
                .addEvent(33, "thanksgiving_day", System.currentTimeMillis() / 1000L + 300000L, 1000, true,
                "events/event_thanksgiving_day.png", params);
    }

    /**
     * Event id 101 with the common 300000 s offset; startValentinesDay uses the same id.
     */
    static void startXmas() {
        HashMap params = new HashMap<>();
        params.put("title", "xmas");
        params.put("text", "xmas text ololololo");
        GameState.getInstance().getEvents()
                .addEvent(101, "xmas", System.currentTimeMillis() / 1000L + 300000L, 1000, true,
                "events/event_xmas_tree.png", params);
    }

    /**
     * Shares id 101 with startXmas and differs in type "valentine_day" and icon.
     */
    static void startValentinesDay() {
        HashMap params = new HashMap<>();
        params.put("title", "val");
        params.put("text", "val text ololololo");
        GameState.getInstance().getEvents()
                .addEvent(101, "valentine_day", System.currentTimeMillis() / 1000L + 300000L, 1000, true,
                "events/event_valentines_day.png", params);
    }

    /**
     * Id 102 with offset 300000 s; its title and text values match those of startValentinesDay.
     */
    static void startPatricksDay() {
        HashMap params = new HashMap<>();
        params.put("title", "val");
        params.put("text", "val text ololololo");
        GameState.getInstance().getEvents()
                .addEvent(102, "patricks_day", System.currentTimeMillis() / 1000L + 300000L, 1000, true,
                "events/event_patrick_day.png", params);
    }

    /**
     * Schedules a purchaseBuilding event 20 s from now with id 106, passing 10 where most helpers
     * pass 1000. The building, name and icon params all refer to the xmas tree.
     */
    static void giveXmasTree() {
        HashMap params = new HashMap<>();
        params.put("title", "xmas");
        params.put("text", "xmas text ololololo");
        params.put("building", "building_decor_xmas_tree");
        params.put("name", "building_decor_xmas_tree");
        params.put("icon", "events/event_xmas_tree.png");
        GameState.getInstance().getEvents()
                .addEvent(106, "purchaseBuilding", System.currentTimeMillis() / 1000L + 20L, 10, true,
                "events/event_xmas_tree.png", params);
    }

    /**
     * Schedules seven purchaseBuilding events with ids 106 through 112, spaced 30 s apart from +30
     * s to +210 s, so their times are staggered rather than equal.
     */
    static void giveNewBuildings() {
        // Each event gets its own HashMap, so no params map is shared between the seven events;
        // building_buckshotel is scheduled twice, under ids 106 and 110.
        HashMap buckshotel = new HashMap<>();
        buckshotel.put("title", "xmas");
        buckshotel.put("text", "xmas text ololololo");
        buckshotel.put("building", "building_buckshotel");
        buckshotel.put("name", "building_buckshotel");
        buckshotel.put("icon", "events/building_buckshotel.png");
        GameState.getInstance().getEvents()
                .addEvent(106, "purchaseBuilding", System.currentTimeMillis() / 1000L + 30L, 10, true,
                "events/building_buckshotel", buckshotel);
        HashMap cafeWigwam = new HashMap<>();
        cafeWigwam.put("title", "xmas");
        cafeWigwam.put("text", "xmas text ololololo");
        cafeWigwam.put("building", "building_cafe_wigwam");
        cafeWigwam.put("name", "building_cafe_wigwam");
        cafeWigwam.put("icon", "events/building_cafe_wigwam.png");
        GameState.getInstance().getEvents()
                .addEvent(107, "purchaseBuilding", System.currentTimeMillis() / 1000L + 60L, 10, true,
                "events/building_cafe_wigwam", cafeWigwam);
        HashMap gallery = new HashMap<>();
        gallery.put("title", "xmas");
        gallery.put("text", "xmas text ololololo");
        gallery.put("building", "building_gallery");
        gallery.put("name", "building_gallery");
        gallery.put("icon", "events/building_gallery.png");
        GameState.getInstance().getEvents()
                .addEvent(108, "purchaseBuilding", System.currentTimeMillis() / 1000L + 90L, 10, true,
                "events/building_gallery", gallery);
        HashMap music = new HashMap<>();
        music.put("title", "xmas");
        music.put("text", "xmas text ololololo");
        music.put("building", "building_music");
        music.put("name", "building_music");
        music.put("icon", "events/building_music.png");
        GameState.getInstance().getEvents()
                .addEvent(109, "purchaseBuilding", System.currentTimeMillis() / 1000L + 120L, 10, true,
                "events/building_buckshotel", music);
        HashMap secondBuckshotel = new HashMap<>();
        secondBuckshotel.put("title", "xmas");
        secondBuckshotel.put("text", "xmas text ololololo");
        secondBuckshotel.put("building", "building_buckshotel");
        secondBuckshotel.put("name", "building_buckshotel");
        secondBuckshotel.put("icon", "events/building_buckshotel.png");
        GameState.getInstance().getEvents()
                .addEvent(110, "purchaseBuilding", System.currentTimeMillis() / 1000L + 150L, 10, true,
                "events/building_buckshotel", secondBuckshotel);
        HashMap sushi = new HashMap<>();
        sushi.put("title", "xmas");
        sushi.put("text", "xmas text ololololo");
        sushi.put("building", "building_sushi");
        sushi.put("name", "building_sushi");
        sushi.put("icon", "events/building_sushi.png");
        GameState.getInstance().getEvents()
                .addEvent(111, "purchaseBuilding", System.currentTimeMillis() / 1000L + 180L, 10, true,
                "events/building_sushi", sushi);
        HashMap zoo = new HashMap<>();
        zoo.put("title", "xmas");
        zoo.put("text", "xmas text ololololo");
        zoo.put("building", "building_zoo");
        zoo.put("name", "building_zoo");
        zoo.put("icon", "events/building_zoo.png");
        GameState.getInstance().getEvents()
                .addEvent(112, "purchaseBuilding", System.currentTimeMillis() / 1000L + 210L, 10, true,
                "events/building_zoo", zoo);
    }

    /**
     * Event id 11, type purchaseBuilding, 60 s from now, offering the single building key
     * "electrostation".
     */
    static void startBuyItem() {
        HashMap params = new HashMap<>();
        params.put("title", "Buy building");
        params.put("text", "Buy building text  very long texe kjfs dfkdsh fdkjshf sdkjfh sdkjfh ");
        params.put("building", "electrostation");
        GameState.getInstance().getEvents()
                .addEvent(11, "purchaseBuilding", System.currentTimeMillis() / 1000L + 60L, 1000, true,
                "events/event_salebuildings.png", params);
    }

    /**
     * Builds a purchaseSet event with four building maps under "buildings", scheduled 600 + 3600 =
     * 4200 s (1 h 10 min) from now, with id 11 like startBuyItem.
     */
    static void startBuySet() {
        HashMap params = new HashMap<>();
        HashMap electrostation = new HashMap<>();
        ArrayList buildings = new ArrayList<>();
        // The list stores the map itself, so the name put on the next line still appears in this
        // list entry.
        buildings.add(electrostation);
        electrostation.put("name", "electrostation");
        HashMap villa = new HashMap<>();
        villa.put("name", "villa");
        buildings.add(villa);
        // Only the fireplace entry carries money2 = 0 and money1 = 1313; the other three entries
        // hold just a name.
        HashMap fireplace = new HashMap<>();
        fireplace.put("name", "fireplace");
        fireplace.put("money2", new Integer(0));
        fireplace.put("money1", new Integer(1313));
        buildings.add(fireplace);
        HashMap libertyStatue = new HashMap<>();
        libertyStatue.put("name", "liberty_statue");
        buildings.add(libertyStatue);
        params.put("title", "Buy set");
        params.put("text", "Buy set text  very long texe kjfs dfkdsh fdkjshf sdkjfh sdkjfh \nyuguyg yugu \nuyg \n juh");
        params.put("buildings", buildings);
        GameState.getInstance().getEvents()
                .addEvent(11, "purchaseSet", System.currentTimeMillis() / 1000L + 600L + 3600L, 1000, true,
                "events/event_salemoney.png", params);
    }

    /**
     * Builds a fresh SendFullSaveHandler on each call and runs it with a null argument.
     */
    static void sendFullSave() {
        new com.garsanex.android.vegas.events.SendFullSaveHandler().execute(null);
    }

    /**
     * Replaces the current state with the JSON map read from a fixed path on external storage.
     */
    static void loadSaveFromSdcard() {
        try {
            // target is empty and serves only to supply HashMap.class to fromJson.
            HashMap target = new HashMap<>();
            FileInputStream stream = new FileInputStream("/sdcard/islandsaves/save.txt");
            DataInputStream dataStream = new DataInputStream(stream);
            BufferedReader reader = new BufferedReader(new InputStreamReader(dataStream));
            com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
            // Registering the adapter for Object.class routes the map's values, which are typed as
            // Object, through ObjectJsonAdapter during parsing.
            builder.registerTypeAdapter(Object.class, new com.garsanex.android.common.ObjectJsonAdapter());
            HashMap save = (HashMap) builder.create().fromJson(reader, target.getClass());
            // An exception from opening or parsing the file is thrown before this line, so
            // loadState is skipped entirely in that case.
            GameState.getInstance().loadState(save);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pack helper passes the same value 900 to putPackExpiring for every set it adds.
     */
    static void giveThanksgivingPack() {
        GameState.getInstance().getContentPacks().putPackExpiring("thanksgiving_day_gift_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("buildings_thanksgiving_day_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("resources_thanksgiving_day_set", 900);
    }

    static void giveXmasPack() {
        GameState.getInstance().getContentPacks().putPackExpiring("xmas_gifts_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("buildings_xmas_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("resources_xmas_set", 900);
        // giveXmasPack is the only pack helper that also calls endSeason, and it does so after
        // adding its three packs.
        GameState.getInstance().endSeason();
    }

    static void giveValentinePack() {
        GameState.getInstance().getContentPacks().putPackExpiring("valentines_day_gift_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("buildings_valentine_day_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("resources_valentine_set", 900);
    }

    static void givePatricksPack() {
        GameState.getInstance().getContentPacks().putPackExpiring("patricks_day_gift_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("buildings_patricks_day_set", 900);
        GameState.getInstance().getContentPacks().putPackExpiring("resources_patricks_day_set", 900);
    }

    /**
     * Adds a single set, unlike the three-set helpers above.
     */
    static void giveHalloweenGifts() {
        GameState.getInstance().getContentPacks().putPackExpiring("halloween_gift_set", 900);
    }

    /**
     * Every element of getBuildings() must be a Building, or the loop throws ClassCastException. Only
     * buildings with a level above 0 are changed.
     */
    static void breakAllBuildings() {
        for (Building building : (ArrayList<Building>) GameState.getInstance().getGameMap().getBuildings()) {
            if (building.getLevel() > 0) {
                building.setState(2);
            }
        }
    }

    static void showCheatDialog() {
        Dialog dialog = new Dialog(c.a);
        // 1024 is the fullscreen window flag
        dialog.getWindow().addFlags(1024);
        ListView view = new ListView(c.a);
        // This ArrayAdapter constructor needs cheat_item to be a layout whose root is a TextView;
        // each row shows toString() of the matching NamedCallback.
        view.setAdapter(new ArrayAdapter(c.a, R.layout.cheat_item, cheatMenuItems));
        // Row positions follow cheatMenuItems order, so reordering that array changes which entry
        // each clicked position refers to.
        view.setOnItemClickListener(new ItemsCheatClickListener());
        dialog.setTitle("Cheats:");
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Like the other show* helpers below except showTimeCheats, this only posts a new dialog
     * object through c.h().e().post and shows nothing itself.
     */
    static void showResourceCheats() {
        c.h().e().post(new ResourcesCheatDialog());
    }

    static void showHalloweenResources() {
        c.h().e().post(new GroupBCheatDialog());
    }

    static void showThanksgivingResources() {
        c.h().e().post(new GroupCCheatDialog());
    }

    static void showValentineResources() {
        c.h().e().post(new GroupECheatDialog());
    }

    static void showXmasResources() {
        c.h().e().post(new GroupDCheatDialog());
    }

    static void showFriendlinessCheats() {
        c.h().e().post(new FriendlinessCheatDialog());
    }

    static void showEventCheats() {
        c.h().e().post(new EventsCheatDialog());
    }

    static void showMoneyCheats() {
        c.h().e().post(new MoneyCheatDialog());
    }

    static void showExpCheats() {
        c.h().e().post(new ExpCheatDialog());
    }

    static void giveMarathon() {
        GameState.getInstance().giveMarathon();
    }

    /**
     * Unlock-all maps to awardAllLast, while unlockAllCommonAchievements below uses awardCounted;
     * both take no arguments.
     */
    static void unlockAllAchievements() {
        AchievementManager.getInstance().awardAllLast();
    }

    static void unlockAllCommonAchievements() {
        AchievementManager.getInstance().awardCounted();
    }

    /**
     * Completes the tutorial through TutorialManager rather than through GameState.
     */
    static void skipTutorial() {
        TutorialManager.getInstance().completeTutorial();
    }

    // 10800000 ms is three hours
    static void addAchievementTime() {
        // Only one counter moves per call, picked by isDaytime at that moment; at night the three
        // hours go to count_night_mode and count_day_mode stays as it was.
        if (GameState.getInstance().isDaytime()) {
            AchievementManager.getInstance().addToCounter(10800000, "count_day_mode");
        } else {
            AchievementManager.getInstance().addToCounter(10800000, "count_night_mode");
        }
    }

    /**
     * Adds a fixed 200 to the named resource key; the key is not checked here.
     */
    static void addResource(String resource) {
        GameState.getInstance().getResourceStore().add(resource, 200);
    }

    /**
     * Removal is an add of -200, so there is no separate remove path, and this method applies no
     * lower bound.
     */
    static void removeResource(String resource) {
        GameState.getInstance().getResourceStore().add(resource, -200);
    }

    /**
     * Schedules a regionDiscount event, id 30, 20 s from now, with sale set to 75 and the escaped
     * string as its title.
     */
    static void showRegionDiscount() {
        HashMap params = new HashMap<>();
        params.put("title",
                "C\u0443\u043f\u0435\u0440\u0441\u043a\u0438\u0434\u043a\u0430 \u0438\u0437 \u0447\u0438\u0442\u043e\u0432");
        params.put("sale", 75);
        GameState.getInstance().getEvents()
                .addEvent(30, "regionDiscount", System.currentTimeMillis() / 1000L + 20L, 1000, true,
                "events/event_region_discount.png", params);
    }

    /**
     * Schedules a discount event, id 29, 30 s from now, listing five buildings, each with its own
     * discount value.
     */
    static void showBuildingsDiscount() {
        HashMap params = new HashMap<>();
        params.put("title",
                "\u0421\u0443\u043f\u0435\u0440 \u0441\u043a\u0438\u0434\u043a\u0430 \u0438\u0437 \u0447\u0438\u0442\u043e\u0432");
        ArrayList buildings = new ArrayList<>();
        // The motel (50, maxcount 2) and caesar palace (20, maxcount 3) entries carry a maxcount;
        // church 25, panda 33 and stratosphere 50 carry only a discount.
        HashMap motel = new HashMap<>();
        motel.put("building", "building_motel");
        motel.put("discount", 50);
        motel.put("maxcount", 2);
        buildings.add(motel);
        HashMap caesarPalace = new HashMap<>();
        caesarPalace.put("building", "building_ceaserpalace");
        caesarPalace.put("discount", 20);
        caesarPalace.put("maxcount", 3);
        buildings.add(caesarPalace);
        HashMap church = new HashMap<>();
        church.put("building", "building_church");
        church.put("discount", 25);
        buildings.add(church);
        HashMap panda = new HashMap<>();
        panda.put("building", "building_restaurant_panda");
        panda.put("discount", 33);
        buildings.add(panda);
        HashMap stratosphere = new HashMap<>();
        stratosphere.put("building", "building_stratosphere");
        stratosphere.put("discount", 50);
        buildings.add(stratosphere);
        params.put("buildings", buildings);
        params.put("text", "This is a\ntext");
        GameState.getInstance().getEvents()
                .addEvent(29, "discount", System.currentTimeMillis() / 1000L + 30L, 1000, true,
                "events/event_salebuildings.png", params);
    }

    /**
     * Schedules a moneyBonusPack event, id 25, 30 s from now, with a product id, money2 = 150 and
     * sale = 95.
     */
    static void startMoneyPack() {
        HashMap params = new HashMap<>();
        params.put("title", "Super Sale Event");
        params.put("productid", "com.gameinsight.pia.bonuspack1");
        params.put("money2", 150);
        params.put("sale", 95);
        GameState.getInstance().getEvents()
                .addEvent(25, "moneyBonusPack", System.currentTimeMillis() / 1000L + 30L, 1000, true,
                "events/event_bonusPack25.png", params);
    }
}
