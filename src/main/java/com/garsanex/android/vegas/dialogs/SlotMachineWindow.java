/*
 * Builds and runs a window with three reels of eight symbols, a rolling eight-digit jackpot
 * counter and balance and winnings labels, all placed on reelsLayer over a background. The
 * constructor lays out the view, picks a random start symbol per reel, starts the counter and
 * registers three observers with EventManager, which e_ removes again. A spin begins in
 * actionSpinSlots, which checks the balance and calls sendSlotRun on the SlotManager held in
 * spinResult. spinReelsTo moves every reel to a target symbol, and each arrival calls tapeArrive.
 * Once all three reels are stopped, tapeArrive pays out and shows the rewards. The static open
 * flag lasts from construction until e_ and makes tryOpen return early while a window exists.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.RewardNode;
import com.garsanex.android.vegas.SlotManager;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.graphics.BitmapCaptureNode;
import com.garsanex.android.vegas.buildmenu.CurrencyPanel;
import com.garsanex.android.vegas.buildmenu.PhotoMenuLayer;
import com.garsanex.android.vegas.halloween.PumpkinPanel;
import com.garsanex.android.vegas.util.ClippedNode;

import java.util.Set;

public final class SlotMachineWindow extends BitmapCaptureNode
{
    /**
     * closeCurrent closes the window held here, and actionCloseSlotWindow sets it back to null.
     */
    static SlotMachineWindow currentWindow;

    /**
     * Set in the constructor and cleared in e_, so it stays true for the whole life of a window;
     * tryOpen returns early while it is set.
     */
    private static boolean open = false;

    public static boolean isOpen()
    {
        return open;
    }

    /**
     * Horizontal positions of the three reels inside reelContainer, indexed by reel number;
     * spinReel reuses them so a new strip lines up with the one it replaces.
     */
    private int[] reelOffsets;

    /**
     * The symbol (1 to 8) each reel last stopped on, or -1 while that reel is moving; tapeArrive
     * pays out only once no entry is -1.
     */
    private int[] reelStops;
    /**
     * Holds one decimal digit of the jackpot per place, with index 0 the units; the loops here
     * only ever touch places 0 to 7.
     */
    private int[] digitValues;
    /**
     * Horizontal position of each digit place: 250 - d * 35 gives 250 for the units and 5 for
     * place 7, so higher places sit further left.
     */
    private int[] digitOffsets;

    org.cocos2d.g.i reelsLayer;
    ClippedNode reelContainer;
    ClippedNode digitContainer;
    org.cocos2d.g.d coinsLabel;
    org.cocos2d.g.d chipsWonLabel;
    org.cocos2d.g.d moneyWonLabel;

    /**
     * Guards actionSpinSlots against a second spin; it is cleared when all reels stop or when a
     * failure callback runs.
     */
    private boolean spinning;
    /**
     * Running totals for as long as this window is open, shown by chipsWonLabel and moneyWonLabel
     * through formatMoney.
     */
    int chipsWon;
    int moneyWon;
    int startCoins;
    int startGold;
    /**
     * Taken from getDailyTasks. It supplies the jackpot size and delta for the counter, the
     * rewards that tapeArrive reads, and sendSlotRun to start a spin.
     */
    SlotManager spinResult;

    /**
     * Kept so that e_ can remove the same three observer instances that the constructor registers.
     */
    MessageBox[] eventListeners;
    /**
     * Set while the not-enough-balance alert is up. It blocks the close and shop buttons and
     * repeat alerts until unlockActions clears it.
     */
    boolean actionsLocked = false;

    PumpkinPanel bonusMeter;

    public SlotMachineWindow() {
        open = true;

        reelStops = new int[3];
        reelOffsets = new int[3];
        digitValues = new int[10];
        digitOffsets = new int[8];

        // Reel x positions of 0, 120 and 235 inside reelContainer.
        reelOffsets[TapeType.TAPE1.value] = 0;
        reelOffsets[TapeType.TAPE2.value] = 120;
        reelOffsets[TapeType.TAPE3.value] = 235;

        // Example: digit 0 gets 250, digit 1 gets 215, and digit 7 gets 250 - 245 = 5.
        for (int digit = 0; digit < 8; ++digit) {
            digitOffsets[digit] = 250 - digit * 35;
        }

        spinning = false;
        chipsWon = 0;
        moneyWon = 0;
        // Balances read once, when the window opens.
        startCoins = GameState.getInstance().getBucks();
        startGold = GameState.getInstance().getPiastres();
        spinResult = GameState.getInstance().getDailyTasks();

        // Each observer gets this window and a notification name. The instances are stored because
        // removeObserver in e_ needs the same objects.
        eventListeners = new MessageBox[3];
        EventManager eventManager = EventManager.getInstance();
        eventListeners[0] = new StandCallback(this, "NotificationSlotsStatesReceived");
        eventListeners[1] = new HitCallback(this, "NotificationSlotsStatesReceiveFaol");
        eventListeners[2] = new DoubleDownCallback(this, "NOTIFICATION_SLOTS_STATES_RECEIVE_COSTUM_ERR");
        eventManager.addObserver(eventListeners[0]);
        eventManager.addObserver(eventListeners[1]);
        eventManager.addObserver(eventListeners[2]);

        System.gc();
        float screenWidth = org.cocos2d.g.c.h().b().getResources().getDisplayMetrics().widthPixels;
        float screenHeight = org.cocos2d.g.c.h().b().getResources().getDisplayMetrics().heightPixels;

        d(0, 0);
        a(0, 0);

        org.cocos2d.g.o background = org.cocos2d.g.o.b("slotmanager/blackjackbg.jpg");
        background.d(0, 0);
        background.e(screenWidth / background.F().a);

        org.cocos2d.g.o panel = org.cocos2d.g.o.b("slotmanager/slotManager.png");
        panel.d(0, 0);
        // panelScale comes from the screen height, and reelsLayer uses 85% of it.
        float panelScale = screenHeight / panel.F().b;

        reelsLayer = org.cocos2d.g.i.T();
        reelsLayer.e(0.85f * panelScale);
        reelsLayer.d(0, 0);
        reelsLayer.a(panel);

        reelContainer = new ClippedNode();
        reelContainer.d(0, 0);
        reelContainer.a(145, 335);
        reelContainer.setClipRect(org.cocos2d.m.f.a(145, 252, 328, 167));
        reelsLayer.a(reelContainer);

        digitContainer = new ClippedNode();
        digitContainer.d(0, 0);
        digitContainer.setClipRect(org.cocos2d.m.f.a(140, 448, 400, 42.5f));
        digitContainer.a(140, 452);
        reelsLayer.a(digitContainer);

        float newWidth = panel.F().a * reelsLayer.B();
        reelsLayer.a((org.cocos2d.g.c.h().k().a - newWidth) / 2.0f, 0);

        org.cocos2d.f.CCMenu menu = org.cocos2d.f.CCMenu.b();
        reelsLayer.d(0, 0);
        menu.d(0, 0);
        menu.a(0, 0);
        reelsLayer.a(menu);

        org.cocos2d.g.o money2Icon;
        {
            org.cocos2d.g.p moneyTexture = org.cocos2d.g.q.a().a("money.png");
            org.cocos2d.g.p coinsTexture = org.cocos2d.g.q.a().a("coins.png");

            org.cocos2d.g.o chipsShopIcon = org.cocos2d.g.o.b("slotmanager/chips_shop_icon.png");
            chipsShopIcon.a(42, 40);
            org.cocos2d.g.d buyLabel = org.cocos2d.g.d.a("buy", org.cocos2d.m.g.a(90, 24), org.cocos2d.g.f.RIGHT, "Arial", 20);

            buyLabel.a(org.cocos2d.m.j.a(108, 64, 61));
            buyLabel.a(60, 35);

            org.cocos2d.g.o imgNormal = org.cocos2d.g.o.b("slotmanager/slotsButton.png");
            imgNormal.d(0, 0);
            // The target method is passed as a string, so onAddTry, actionSpinSlots and
            // actionCloseSlotWindow must keep their names and single Object parameter for these
            // buttons to reach them.
            org.cocos2d.f.g buyButton = org.cocos2d.f.g.a(imgNormal, imgNormal, this, "onAddTry");
            buyButton.d(0, 0);
            buyButton.a(49, 25);
            buyButton.a(chipsShopIcon);
            buyButton.a(buyLabel);
            menu.a(buyButton);

            org.cocos2d.g.o spinImg = org.cocos2d.g.o.b("slotmanager/slotspin.png");
            spinImg.d(0, 0);
            org.cocos2d.f.g slotSpin = org.cocos2d.f.g.a(spinImg, spinImg, this, "actionSpinSlots");
            slotSpin.d(0, 0);
            slotSpin.a(390, 75);
            menu.a(slotSpin);

            org.cocos2d.g.o imgClose = org.cocos2d.g.o.b("slotmanager/close.png");
            imgClose.d(0, 0);
            org.cocos2d.f.g close = org.cocos2d.f.g.a(imgClose, imgClose, this, "actionCloseSlotWindow");
            close.d(0, 0);
            close.a(490, 520);
            menu.a(close);

            a(background);
            a(reelsLayer);

            // chips
            org.cocos2d.g.d chipsLabel1 = org.cocos2d.g.d.a("chips:", org.cocos2d.m.g.a(118, 24), org.cocos2d.g.f.CENTER, "Arial", 24);
            chipsLabel1.a(org.cocos2d.m.j.a(127, 127, 127));
            chipsLabel1.a(108, 165);

            float uiScale = GameState.getBuildingScale();
            org.cocos2d.g.o money1Picture = org.cocos2d.g.o.b("slotmanager/fly_money3.png");
            money1Picture.a(90, 126);

            money2Icon = org.cocos2d.g.o.a(coinsTexture);
            money2Icon.a(265, 126);
            money2Icon.e(uiScale * 0.85f);

            org.cocos2d.g.o money3Picture = org.cocos2d.g.o.a(moneyTexture);
            money3Picture.a(245, 58);
            money3Picture.e(uiScale * 0.85f);

            // This is the same getMoney3 balance that actionSpinSlots checks and spendChip
            // reduces; tapeArrive rewrites the label after each spin.
            int coins = GameState.getInstance().getMoney3();

            coinsLabel = org.cocos2d.g.d.a("" + coins, org.cocos2d.m.g.a(57, 24), org.cocos2d.g.f.LEFT, "Arial", 24);
            chipsWonLabel = org.cocos2d.g.d.a("0", org.cocos2d.m.g.a(100, 24), org.cocos2d.g.f.LEFT, "Arial", 24);
            moneyWonLabel = org.cocos2d.g.d.a("0", org.cocos2d.m.g.a(57, 24), org.cocos2d.g.f.LEFT, "Arial", 24);

            coinsLabel.a(org.cocos2d.m.j.a(255, 0, 0));
            chipsWonLabel.a(org.cocos2d.m.j.a(255, 0, 0));
            moneyWonLabel.a(org.cocos2d.m.j.a(255, 0, 0));
            coinsLabel.d(0.5f, 0);
            chipsWonLabel.d(0, 0);
            moneyWonLabel.d(0, 0);
            coinsLabel.a(140, 114);
            chipsWonLabel.a(263, 46);
            moneyWonLabel.a(285, 114);

            reelsLayer.a(chipsLabel1);
            reelsLayer.a(money1Picture);
            reelsLayer.a(money2Icon);
            reelsLayer.a(money3Picture);
            reelsLayer.a(coinsLabel, 100, coins);
            reelsLayer.a(chipsWonLabel, 100, chipsWon);
            reelsLayer.a(moneyWonLabel, 100, moneyWon);

            // Math.random() * 8 lies in [0, 8), so the cast gives 0 to 7 and the +1 gives a start
            // symbol from 1 to 8. The strip is built with the same start and end symbol.
            for (int tape = 0; tape < 3; ++tape) {
                reelStops[tape] = (int) (Math.random() * 8) % 8 + 1;
                int value = reelStops[tape];
                int xOffset = reelOffsets[tape];
                ClippedNode container = reelContainer;
                org.cocos2d.g.i reel = buildReelStrip(tape, value, value);
                // This is the same y offset that spinReel starts a strip at, so a strip swapped in
                // later begins where this one sits.
                reel.a(xOffset, -(250 - container.F().b) / 2.0f);
                container.a(reel);
            }

            // showDigits draws the current jackpot, then spinDigit(0) starts the units place.
            // Higher places roll only through the carries in digitTapeArrive.
            showDigits(spinResult.getJackpotSize());
            spinDigit(0);

            // The same flag bit makes buildReelStrip swap the image for symbol 3. When the bit is
            // clear, bonusMeter stays null and tapeArrive skips bonus items.
            if ((GameState.getInstance().getFlags() & 0x01000000) != 0)
            {
                bonusMeter = new PumpkinPanel();
                bonusMeter.d(0, 0);
                bonusMeter.a(org.cocos2d.g.c.h().i().a, org.cocos2d.g.c.h().i().b - org.cocos2d.g.c.h().i().b / 3.0f );
                a(bonusMeter);
            }
        }

        System.gc();

        CurrencyPanel panel2 = new CurrencyPanel();
        System.gc();

        PhotoMenuLayer photoMenu = new PhotoMenuLayer();
        System.gc();

        a((org.cocos2d.g.i)panel2);
        a(photoMenu);
    }

    // Builds a reel strip whose symbols run from one before the start symbol to one after the end symbol,
    // with extra full turns for the later reels.
    private static org.cocos2d.g.i buildReelStrip(int tape, int startNumber, int endNumber)
    {
        // Tiles are stacked 90 apart, and pixelOffsetY counts every tile placed across all passes.
        // The reel index adds passes: index 0 makes 3 passes and index 2 makes 5, so later reels
        // get longer strips.
        int pixelOffsetY = 0;
        org.cocos2d.g.i reel = org.cocos2d.g.i.T();
        int tapeLength = tape + 3;

        for (int tapeOffset = 0; tapeOffset < tapeLength; ++tapeOffset) {
            int firstTy = 1;
            int lastTy = 8;

            // Only the first pass starts one symbol before startNumber, and only the last pass
            // ends one symbol after endNumber. Example: index 0 with start 1 and end 5 gives
            // symbol 8, then 1 to 8, then 1 to 6, for 15 tiles.
            if (tapeOffset == 0) {
                firstTy = wrapIndex(startNumber, -1);
            }
            if (tapeOffset == (tapeLength - 1)) {
                lastTy = wrapIndex(endNumber, 1);
            }
            for (int ty = firstTy; ty <= lastTy; ++ty) {
                org.cocos2d.g.o tile;
                // The flag is checked again for every tile, and only symbol 3 is affected.
                if (ty==3 && (GameState.getInstance().getFlags() & 0x01000000) != 0)
                  tile = org.cocos2d.g.o.b("slotmanager/slot3halloween.png");
                else
                  tile = org.cocos2d.g.o.b("slotmanager/slot" + ty + ".png");
                tile.e(0.7f);
                tile.d(0, 0);
                tile.e(org.cocos2d.m.e.c(0, 90 * pixelOffsetY));
                reel.a(tile);
                ++pixelOffsetY;
            }
        }

        // The value is 70 per tile plus 20 per gap, which matches the 90 spacing above; 15 tiles
        // give 1050 + 280 = 1330.
        reel.a(org.cocos2d.m.g.a(70, 70 * pixelOffsetY + 20 * (pixelOffsetY - 1)));

        return reel;
    }

    /**
     * Steps through symbols 1 to 8 with wraparound: wrapIndex(1, -1) = (0 - 1 + 8) % 8 + 1 = 8,
     * and wrapIndex(8, 1) = (7 + 1 + 8) % 8 + 1 = 1. The +8 keeps the remainder non-negative for a
     * delta of -1.
     */
    private static int wrapIndex(int n, int delta) {
        return (n - 1 + delta + 8) % 8 + 1;
    }

    private void spinReel(int index, int to) {
        // The start symbol must be read before the slot is set to -1. If the reel has not yet
        // arrived from an earlier spin, it would start from -1.
        int from = this.reelStops[index];
        int xOffset = this.reelOffsets[index];
        this.reelStops[index] = -1;
        ClippedNode container = reelContainer;
        // The strip runs from the old stop (realNext) to the target (realPrevious), so it begins
        // showing the current symbol and ends on the new one.
        int realNext = from;
        int realPrevious = to;
        org.cocos2d.g.i reel = SlotMachineWindow.buildReelStrip(index, realNext, realPrevious);
        reel.f(index);
        float ypos = -(250 - container.F().b) / 2.0f;
        float normalizedY = ypos - (reel.F().b - 250);
        // The distance grows with the strip's tile count while the rate stays fixed at 1200. Reels
        // with more passes therefore travel longer and stop later, so index 0 stops first.
        float duration = Math.abs(ypos - normalizedY) / 1200.0f;
        reel.a(xOffset, ypos);
        container.a(reel);
        // After the move, tapeArrive is called by name with the target symbol as its data;
        // renaming tapeArrive would break this.
        reel.a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.m.b(duration, org.cocos2d.m.e.c(xOffset, normalizedY)), org.cocos2d.a.e.c.a(this, "tapeArrive", to)));
    }

    public final void tapeArrive(Object object, Object object2)
    {
        int index = ((org.cocos2d.g.i)object).P();
        // object2 is the boxed target symbol passed from spinReel.
        int stop = (Integer)(object2);

        reelStops[index] = stop;

        boolean allStopped = true;
        for (int tape = 0; tape < 3; ++tape) {
            if (reelStops[tape] == -1) {
                allStopped = false;
                break;
            }
        }
        // The stop sound plays for every reel, while payout waits for the last one.
        SoundManager.playSound(R.raw.slots_stop_one);
        if (allStopped) {
            String icon = null;
            spinning = false;

            // The counter is increased once per completed spin, after all three reels have
            // stopped.
            AchievementManager.getInstance().addToCounter(1, "count_money3_spend");
            spinResult.applyActions();
            if (spinResult.getCoinsReward() != 0) {
                chipsWon += spinResult.getCoinsReward();
                chipsWonLabel.a("" + formatMoney(chipsWon));
                icon = "fly_money1.png";
                // Coin rewards go in the first amount slot of showFlyingIcon, gem rewards in the
                // second and chip bonus in the third. Later checks overwrite icon, so the last
                // nonzero reward picks the effect image.
                showFlyingIcon(org.cocos2d.m.e.c(270, 57), spinResult.getCoinsReward(), 0, 0);
            }
            if (spinResult.getGemsReward() != 0) {
                moneyWon += spinResult.getGemsReward();
                moneyWonLabel.a("" + formatMoney(moneyWon));
                icon = "fly_money2.png";
                showFlyingIcon(org.cocos2d.m.e.c(290, 128), 0, spinResult.getGemsReward(), 0);
            }

            if (spinResult.getChipsBonus() != 0) {
                icon = "fly_money3.png";
                showFlyingIcon(org.cocos2d.m.e.c(107, 128), 0, 0, spinResult.getChipsBonus());
            }

            // Bonus items show only when bonusMeter exists. Their values are strings parsed with
            // Integer.parseInt, so a non-numeric value throws NumberFormatException.
            if (spinResult.getBonusItems()!=null && spinResult.getBonusItems().size()>0 && bonusMeter!=null)
            {
                for (String key : (Set<String>) spinResult.getBonusItems().keySet())
                {
                    String countStr = (String) spinResult.getBonusItems().get(key);
                    int count = Integer.parseInt(countStr);
                    bonusMeter.addPumpkins(count);

                    GameState.getInstance().getResourceStore();
                    // This replaces any icon chosen from rewards above, so a spin with both
                    // rewards and bonus items uses the icon of the last bonus item key.
                    icon = ResourceStore.getDropIcon(key);

                    GameState.getInstance();
                    float scale = GameState.getBuildingScale();

                    float x = bonusMeter.J().a - (bonusMeter.getPanelSize().a - 5)*scale;
                    float y = bonusMeter.J().b + scale*bonusMeter.getPanelSize().b / 2;
                    org.cocos2d.m.e pos = org.cocos2d.m.e.c(x, y);


                    // Unlike showFlyingIcon, these nodes are added to the window itself and placed
                    // next to bonusMeter, scaled by the building scale.
                    RewardNode sprite = new RewardNode("slotmanager/"+icon, count);
                    sprite.e(pos);
                    GameState.getInstance();
                    sprite.e(GameState.getBuildingScale());
                    sprite.d(0.5f, 0);
                    a(sprite);

                    sprite.a(org.cocos2d.a.f.v.a(
                            org.cocos2d.a.f.w.a(org.cocos2d.a.c.m.a(org.cocos2d.a.f.h.a(3, 0)), org.cocos2d.a.f.l.a(3, org.cocos2d.m.e.c(0, 50))),
                            org.cocos2d.a.e.CCCallFunc.a(sprite, "removeSelf")));

                }


            }


            // The star is the fallback when a spin only has actions.
            if (icon==null)
                if (spinResult.hasActions())
                    icon = "fly_star.png";

            // Every branch that enters here has set icon: each nonzero reward sets one, and
            // hasActions sets the star if nothing else did. A spin with only bonus items plays
            // neither the effect nor the win sound.
            if ((spinResult.getGemsReward() != 0) ||
                (spinResult.getCoinsReward() != 0) ||
                (spinResult.getChipsBonus() != 0) ||
                (spinResult.hasActions()))
            {
                String iconPath = "slotmanager/" + icon;
                // The extra visual effect runs only when fullEffects is set; the win sound below
                // plays either way.
                if (GameState.fullEffects)
                {
                    org.cocos2d.g.c.h();
                    int screenWidth = org.cocos2d.g.c.b().getResources().getDisplayMetrics().widthPixels;
                    org.cocos2d.g.c.h();
                    int screenHeight = org.cocos2d.g.c.b().getResources().getDisplayMetrics().heightPixels;

                    org.cocos2d.i.l effect = new org.cocos2d.i.s(700);
                    a((org.cocos2d.g.i) effect, 10);
                    effect.a(org.cocos2d.g.s.a().a(iconPath));
                    effect.e(org.cocos2d.m.e.c(screenWidth / 2, screenHeight));
                    effect.a(org.cocos2d.m.e.a(screenWidth / 3, 50));
                    effect.c(0);

                    effect.y(2);
                    effect.b(org.cocos2d.m.e.a(0, -10));

                    effect.l(-90);
                    effect.m(0);

                    effect.t(400);
                    effect.u(20);
                    effect.r(0);
                    effect.s(60);
                    effect.p(0);
                    effect.q(60);

                    effect.z(1.5f);
                    effect.n(1.5f);
                    effect.j(0);

                    effect.f();
                    effect.g();
                    effect.k(0);

                    effect.a(new org.cocos2d.m.l(0.7f, 0.7f, 0.7f, 1));
                    effect.b(new org.cocos2d.m.l(0.1f, 0.1f, 0.1f, 1));
                    effect.c(new org.cocos2d.m.l(0.1f, 0.1f, 0.1f, 0.2f));
                    effect.c(new org.cocos2d.m.l(0.1f, 0.1f, 0.1f, 0.2f));

                    effect.g(20);
                    effect.h(10);
                    effect.i(-1);

                    effect.o(effect.l() / effect.r());
                    effect.a(true);
                    effect.m();
                }
                SoundManager.playSound(R.raw.slots_win);
            }

            // The label shows the stored balance plus this spin's chip bonus.
            coinsLabel.a( (GameState.getInstance().getMoney3() + spinResult.getChipsBonus() ) + "" );
        }
    }

    /**
     * The node is added to reelsLayer, so the position is in that layer's space. It calls
     * removeSelf by name when its action sequence ends.
     */
    private void showFlyingIcon(org.cocos2d.m.e paramPoint, int chipsBonus, int gemsBonus, int money3Bonus) {
        RewardNode sprite = new RewardNode(chipsBonus, gemsBonus, money3Bonus);
        sprite.e(paramPoint);
        sprite.d(0.5f, 0);
        reelsLayer.a(sprite);
        sprite.a(org.cocos2d.a.f.v.a(
            org.cocos2d.a.f.w.a(org.cocos2d.a.c.m.a(org.cocos2d.a.f.h.a(3, 0)), org.cocos2d.a.f.l.a(3, org.cocos2d.m.e.c(0, 50))),
            org.cocos2d.a.e.CCCallFunc.a(sprite, "removeSelf")));
    }

    @Override
    public final void d_()
    {
        // This passes true, the same value as e_ and the reverse of the false passed by show and
        // actionCloseSlotWindow.
        org.cocos2d.c.d.b().a(true);
        super.d_();
    }

    @Override
    public final void e_()
    {
        Log.e("BlackJackWindow", "onExit");

        // This unregisters the three observers added in the constructor and clears open, so a new
        // window can be opened through tryOpen.
        EventManager eventManager = EventManager.getInstance();
        eventManager.removeObserver(eventListeners[0]);
        eventManager.removeObserver(eventListeners[1]);
        eventManager.removeObserver(eventListeners[2]);
        open = false;
        org.cocos2d.c.d.b().a(true);
        super.e_();
    }

    // Clears the old reels and spins each reel to its target symbol.
    void spinReelsTo(int first, int second, int third) {
        reelContainer.f(true);
        // Precondition: every reel must have arrived first, because spinReel reads each reel's
        // last stop as its start; actionSpinSlots ensures this through the spinning flag.
        spinReel(TapeType.TAPE1.value, first);
        spinReel(TapeType.TAPE2.value, second);
        spinReel(TapeType.TAPE3.value, third);
    }

    private static org.cocos2d.g.i buildDigitStrip(int n) {
        org.cocos2d.g.i strip = org.cocos2d.g.i.T();

        // The digit after n wraps, so 9 is followed by 0.
        int next = (n + 1) % 10;

        org.cocos2d.g.o img = org.cocos2d.g.o.b("slotmanager/tablo_" + n + ".png");
        img.d(0, 0);
        // The 50 offset between the two images equals the distance spinDigit moves the strip (from
        // -55 to -5). After the move, the next digit is where n started.
        img.a(0, 50);
        strip.a(img);

        org.cocos2d.g.o imgNext = org.cocos2d.g.o.b("slotmanager/tablo_" + next + ".png");
        imgNext.d(0, 0);
        imgNext.a(0, 0);
        strip.a(imgNext);

        strip.a(org.cocos2d.m.g.a(50, 100));

        return strip;
    }

    private void showDigits(long jackpotSize) {
        for (int d = 0; d < 8; ++d) {
            // Example with 4720513 and d = 2: rest = 513, 513 % 100 = 13, and (513 - 13) / 100 =
            // 5. Places above the eighth are dropped.
            long rest = jackpotSize % (long) Math.pow(10, d+1);
            digitValues[d] = (int)((rest - rest % (long) Math.pow(10, d)) / Math.pow(10, d));
            ClippedNode container = digitContainer;
            int realPrevious = digitValues[d];
            int x = digitOffsets[d];
            org.cocos2d.g.i strip = buildDigitStrip(realPrevious);
            strip.f(d);
            container.a(strip);
            strip.a(x, -55);
        }
    }

    private void spinDigit(int digit) {
        ClippedNode container = digitContainer;
        container.a(digit, true);

        int start = digitValues[digit];
        int x = digitOffsets[digit];
        // higher digits roll slower
        float nSpeed = spinResult.getJackpotDelta() * 50.0f / (digit + 1);

        float f6 = Math.abs(-50) / nSpeed;

        org.cocos2d.g.i strip = buildDigitStrip(start);
        strip.f(digit);

        container.a(strip);
        strip.a(x, -55);

        org.cocos2d.a.f.m action = org.cocos2d.a.f.m.b(f6, org.cocos2d.m.e.c(x, -5));
        // digitTapeArrive is called by name, so it must keep its name and single Object parameter.
        org.cocos2d.a.e.b actionCallback = org.cocos2d.a.e.b.b(this, "digitTapeArrive");
        strip.a(org.cocos2d.a.f.v.a(
                org.cocos2d.a.c.p.a(action, 4.0f),
                actionCallback
        ));
    }

    public final void digitTapeArrive(Object object) {
        int index = ((org.cocos2d.g.i)object).P();
        // Each arrival advances the stored digit by one, which wraps from 9 to 0 and matches the
        // image that buildDigitStrip placed next.
        int value = (digitValues[index] + 1) % 10;
        digitValues[index] = value;

        // Carry: when a place wraps to 0, the next place rolls once, so 0999 rolling to 1000
        // cascades through three places. The top place (7) wraps with no carry.
        if ((value == 0) && (index + 1) < 8) {
            spinDigit(index+1);
        }

        // Only the units place restarts itself, so it rolls without end while higher places move
        // only on a carry.
        if (index == 0) {
            spinDigit(index);
        }
    }

    /**
     * Takes one from the money3 balance, counts it for achievements and passes a
     * BalanceUpdateRunnable for this window on.
     */
    public final void spendChip() {
        GameState.getInstance().addMoney3(-1);
        AchievementManager.getInstance().addToCounter(1, "count_chips");
        org.cocos2d.g.c.h().e().a(new BalanceUpdateRunnable(this));
    }

    public final void onStatesReceiveFailed() {
        // Clearing spinning lets the player try again; the reels are left as they are.
        spinning = false;
        String okText = org.cocos2d.g.c.h().b().getString(R.string.buttonOkText);
        String message = org.cocos2d.g.c.h().b().getString(R.string.errorConnection);
        String title = org.cocos2d.g.c.h().b().getString(R.string.error);
        AlertDialog2.showAlert(title, message, okText, null);
    }

    public final void onStatesCustomError() {
        spinning = false;
        String okText = org.cocos2d.g.c.h().b().getString(R.string.buttonOkText);
        AlertDialog2.showAlert("Custom error", org.cocos2d.g.c.h().b().getString(R.string.errorConnection), okText, null);
    }

    public final void actionCloseSlotWindow(Object object) {
        // Ignored while the balance alert holds the lock. Clearing currentWindow stops
        // closeCurrent from closing this window twice.
        if (!actionsLocked) {
            org.cocos2d.c.d.b().a(false);
            SoundManager.playSound(R.raw.mouse_click);
            f(true);
            org.cocos2d.g.c.h().m();
            currentWindow = null;
        }
    }

    public final void onAddTry(Object object) {
        // The click sound plays even while locked, but closing and the shop notification do not
        // happen. The shop request carries the value 7.
        SoundManager.playSound(R.raw.mouse_click);
        if (!actionsLocked) {
            actionCloseSlotWindow(null);
            EventManager eventManager = EventManager.getInstance();
            eventManager.postNotification("ActionShowShop", null, Integer.valueOf(7));
        }
    }

    /**
     * This is the only place in this class that clears actionsLocked. It is package-private, so
     * helper classes in the same package can call it.
     */
    void unlockActions() {
        actionsLocked = false;
    }

    public final void actionSpinSlots(Object object) {
        // The run sound plays on every press while idle, even when the balance check fails.
        if (!spinning  ) {
            SoundManager.playSound(R.raw.slots_run);

            // When the balance cannot cover a spin, one two-button alert is shown and
            // actionsLocked stops more alerts from stacking. The balance is not reduced here;
            // spinning is set before sendSlotRun so a second press is ignored.
            if (!GameState.getInstance().canSpendMoney3(-1)) {
                if (!actionsLocked) {
                    actionsLocked = true;
                    String okText = org.cocos2d.g.c.h().b().getString(R.string.buttonOkText);

                    String toShopText = org.cocos2d.g.c.h().b().getString(R.string.buttonToShop);

                    String warning = org.cocos2d.g.c.h().b().getString(R.string.slotWarning);

                    String title = org.cocos2d.g.c.h().b().getString(R.string.error);

                    AlertDialog2.showTwoButtonAlert(title, warning, toShopText, new GameThreadListener(this), okText, new RefreshListener(this));
                }
            }

            else
            {
                spinning = true;
                spinResult.sendSlotRun();
                coinsLabel.a("" + GameState.getInstance().getMoney3());
            }
        }
    }

    public static void show() {
        // This passes false, as actionCloseSlotWindow does, then hands a new ShowWindowRunnable
        // on.
        org.cocos2d.c.d.b().a(false);
        org.cocos2d.g.c.h().e().a(new ShowWindowRunnable());
    }

    public static void closeCurrent() {
        if (currentWindow!=null) {
            currentWindow.actionCloseSlotWindow(null);
        }
    }

    /**
     * Static, so registrationPromptShown makes the registration prompt appear at most once while
     * the class stays loaded.
     */
    static boolean pendingReset = false;
    static boolean registrationPromptShown = false;

    public static void tryOpen() {
        if  (open)
            return;

        // Nothing happens while the daily task data is loading, or when a window is already open.
        if (GameState.getInstance().getDailyTasks().isLoading())
            return;

        SocialManager social = GameState.getInstance().getSocial();
        // Only a registered player with a non-empty id starts a spin. Otherwise, once the tutorial
        // is finished, the registration prompt is shown; before that the call does nothing.
        if (social.isRegistered() && social.getPlayerId() != null && !social.getPlayerId().equals("")) {
            GameState.getInstance().getDailyTasks().startSpin();
        } else if (TutorialManager.getInstance().isFinished() && !registrationPromptShown) {
            registrationPromptShown = true;
            Activity activity = org.cocos2d.g.c.h().b();
            String title = activity.getString(R.string.infoTitleText);
            String okText = activity.getString(R.string.buttonOkText);
            AlertDialog2.showDualAlert(title, activity.getString(R.string.before_registration_slotmachine_but), okText, new ReleaseTrigger(), null, new ResumeListener());
        }

    }
    private static String formatMoney(int paramInt)
    {
        String produced;
        // Values below one million, including negative values, are printed in full.
        if (paramInt < 1000000)
            produced = String.valueOf(paramInt);
        else
        {
            // value is the number of digits in the millions part. Example 12345678:
            // log10(12.345678) is about 1.09, the floor is 1, plus 1 gives 2, so first is "12" and
            // second is "345", giving "12,345M"; 5000000 gives "5M".
            int value = (int)Math.floor(Math.log10(paramInt / 1.0E6)) + 1;
            String first = String.valueOf(paramInt).substring(0, value);
            String second = String.valueOf(paramInt).substring(value, value + 3);
            if (!second.equals("000"))
                first = first + "," + second;
            produced = first + "M";
        }
        return produced;
    }
}
