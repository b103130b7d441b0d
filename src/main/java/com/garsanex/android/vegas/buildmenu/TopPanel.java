/*
 * Builds the top right HUD panel: the XP bar and label, the level count, the energy ratio bar, the
 * day/night button, and an optional action-energy node. The constructor lays out the node tree and
 * registers daytime and tutorial observers. a(float) redraws bars and labels only when the cached
 * values differ, then always calls updateEnergyDisplay. The energy node and its observer exist
 * only between addEnergyNode and removeEnergyNode. Helper classes in this package (the listeners,
 * DayNightDoneAction and RefillConfirmCallback) call back into the package-private fields and
 * methods.
 */
package com.garsanex.android.vegas.buildmenu;

import android.content.res.Resources;
import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.events.PatricksDayEvent;

import org.cocos2d.a.d_2;

public final class TopPanel extends org.cocos2d.e.b implements org.cocos2d.a.i {
  /**
   * Last action-point value written to energyCountLabel. addEnergyNode resets it to -1 so a
   * freshly built label gets its text.
   */
  private int cachedEnergy = -1;

    float scale;
    /**
     * True from a tutorial tap on the day/night button until DayNightDoneAction runs. It blocks a
     * second tutorial action from being scheduled.
     */
    boolean dayNightAnimating;
    org.cocos2d.g.i topPanelNode;
    org.cocos2d.g.o topPanelSprite;

    org.cocos2d.f.a_2 dayNightRotor;
    private org.cocos2d.f.g dayNightButton;

    private static final String FONT = "fonts/ARLRDBD.TTF";
	
	private org.cocos2d.g.o expBar;
	private org.cocos2d.m.f expBarSprite;
	private float expBarWidth;
	private float expBarX;
	
	private org.cocos2d.m.f energyBarSprite;
	private float energyBarWidth;
	
	private org.cocos2d.g.o energyBar;
	
	org.cocos2d.g.d energyRatioLabel;
	private org.cocos2d.g.d countLabel;
	/**
	 * The cache fields hold the last values drawn: cachedLevel holds experience, cachedCount the
	 * level, cachedMax the energy total and cachedEnergyMax the used energy.
	 */
	private int cachedCount;
	private int cachedLevel;
	private org.cocos2d.g.d xpLabel;
       
    private int cachedEnergyMax;
    private int cachedMax;
    private org.cocos2d.g.d refillTimeLabel;
    private org.cocos2d.g.d energyCountLabel;
    private org.cocos2d.g.o refillTimerIcon;
    private org.cocos2d.g.o refillPlusIcon;

    private d_2 energyFillSprite;
    private org.cocos2d.g.i energyNode;

    /**
     * Horizontal offset of the panel from the right edge, chosen from screen width.
     */
    private int rightInset;
    private MessageBox daytimeListener;
    private MessageBox tutorialListener;
    private MessageBox energyListener;
 	
    public TopPanel() {
    	  int _width = (int)org.cocos2d.g.c.h().i().b;
          // Widths up to 320 give 73, up to 480 give 108, and up to 600 give 119. Wider screens
          // scale 131 by the building scale, so a width of 800 at scale 1.5 gives 196.
          if(_width <= 320) {
              rightInset = 73;
          } else if(_width > 320 && _width <= 480) {
              rightInset = 108;
          } else if(_width > 480 && _width <= 600) {
              rightInset = 119;
          } else if(_width > 600) {
              rightInset = (int) (131 * GameState.getInstance().getBuildingScale());
          } else {
              rightInset = 55;
          }
    	
    	this.scale = GameState.getInstance().getBuildingScale();
    	this.dayNightAnimating = false;
        
        daytimeListener = new DaytimeChangedListener(this, "NotificationDaytimeChanged");
        EventManager.getInstance().addObserver(daytimeListener);

    	org.cocos2d.m.g screenSize = org.cocos2d.g.c.h().i();
    	
        topPanelNode = org.cocos2d.g.i.T();
        topPanelNode.d(1.0f, 1.0f);
        topPanelNode.a(screenSize.a - rightInset, screenSize.b);
        topPanelNode.e(scale);
        a(topPanelNode);
        
        topPanelSprite = org.cocos2d.g.o.a("top_panel_main_02.png");
        this.topPanelSprite.d(1.0f, 1.0f);
        // This is the same object as topPanelSprite. It is placed like topPanelNode, and the XP
        // bar, energy bar and icon are its children. addEnergyNode and removeEnergyNode also
        // attach to and detach from it.
        org.cocos2d.g.o spriteForRemove = topPanelSprite;
        spriteForRemove.e(scale);
        spriteForRemove.a(screenSize.a - rightInset, screenSize.b);

        expBar = org.cocos2d.g.o.a("exp_bar.png");

		expBar.d(0.0f, 0.0f);
		expBar.a(16.5f, 44f);
		spriteForRemove.a(expBar);
		
		//add energy bar
		energyBar = org.cocos2d.g.o.a("energy_bar.png");
		energyBar.a(354.0f, 66f);
		energyBar.d(1.0f, 1.0f);
		spriteForRemove.a(energyBar);
		
		org.cocos2d.g.o energImage = org.cocos2d.g.o.a("energy_ico.png");
		energImage.d(1.0f, 1.0f);
		energImage.a(366.0f, 71f);
		spriteForRemove.a(energImage);
		
        a(spriteForRemove);
        tutorialListener = new TopPanelTutorialStepListener(this, "NotifyTutorialStepChanged");
        EventManager.getInstance().addObserver(tutorialListener);
        
        // A separate node with the same position and scale holds the three text labels.
        org.cocos2d.g.i layer = org.cocos2d.g.i.T();
        layer.d(1.0f, 1.0f);
        layer.a(screenSize.a - rightInset, screenSize.b);
        layer.e(scale);
        a(layer);
        
        // Both switchDayNight and DaytimeChangedListener act on this rotor.
        dayNightRotor = org.cocos2d.f.a_2.b();
        dayNightRotor.a(-164.0f,-30.0f);
        dayNightRotor.d(0.0f, 0.0f);
        topPanelNode.a(dayNightRotor);
        
        org.cocos2d.g.o drNight = org.cocos2d.g.o.a("day_night.png");
        dayNightButton = org.cocos2d.f.g.a(drNight, drNight, this, "switchDayNight");
        dayNightButton.d(0.5f, 0.5f);
        dayNightButton.a(0.0f,0.0f);
        dayNightRotor.a(dayNightButton);
        final String fontType = "fonts/ARLRDBD.TTF";
		xpLabel = org.cocos2d.g.d.a(" ", fontType, 18.0f);
        xpLabel.a(org.cocos2d.m.j.a(0, 0, 0));
        xpLabel.a(-272.0f, -21.0f);
        layer.a(xpLabel);
        
        countLabel = org.cocos2d.g.d.a(" ", fontType, 18.0f);
        countLabel.a(org.cocos2d.m.j.a(0x25, 0x6b, 0));
        countLabel.a(-162.0f, -21.0f);
        layer.a(countLabel);

        energyRatioLabel = org.cocos2d.g.d.a(" ", fontType, 18.0f);
        energyRatioLabel.a(org.cocos2d.m.j.a(0, 0, 0));
        energyRatioLabel.a(-86.0f, -21.0f);
        layer.a(energyRatioLabel);

        // The -1 values match no real counter, so the first a(float) redraws everything.
        cachedLevel = -1;
        cachedCount = -1;
        cachedMax = -1;
        cachedEnergyMax = -1;
        
        // The original rectangle values are captured here. Each XP refresh recomputes from expBarX
        // and expBarWidth instead of from the already changed rectangle.
        expBarSprite = org.cocos2d.g.q.a().a("exp_bar.png").a();
        expBarWidth = expBarSprite.b.a;
        expBarX = expBarSprite.a.a;
        
        energyBarSprite = org.cocos2d.g.q.a().a("energy_bar.png").a();
        energyBarWidth = energyBarSprite.b.a;
        
        // The call must come last, because a(float) uses the bars, labels and rectangles created
        // above.
        a(0.0f);
        a(this, 1.0f);
    }

    public final void switchDayNight(Object sender) {
        // Taps count only after the tutorial or at tutorial step 22, the step at which
        // TopPanelTutorialStepListener places the highlight.
        if(TutorialManager.getInstance().isFinished() || TutorialManager.getInstance().getStep() == 22) {
            if(!TutorialManager.getInstance().isFinished() && !this.dayNightAnimating) {
                TutorialManager.getInstance().getHighlight().e(false);
                this.dayNightAnimating = true;
                // The 4.0f delay matches the 4.0f given to the rotor action below.
                this.a(new DayNightDoneAction(this), 4.0f);
            }
            SoundManager.playSound(R.raw.mouse_click);
            org.cocos2d.f.a_2 dayNightMenu = this.dayNightRotor;
            int numberOfRunningActionsInTarget = org.cocos2d.a.a_2.a().c(dayNightMenu);
            // Daytime toggles only when this count is 0, so a tap while it is nonzero only plays
            // the click sound. A day-to-night tap passes 180 and a night-to-day tap passes 360.
            if(numberOfRunningActionsInTarget == 0) {
                if(GameState.getInstance().isDaytime()) {
                    this.dayNightRotor.a(org.cocos2d.a.f.s.a(4.0f, 180.0f));
                } else {
                    this.dayNightRotor.a(org.cocos2d.a.f.s.a(4.0f, 360.0f));
                }
                GameState.getInstance().toggleDaytime();
            }
        }
    }

    @Override
    public final void a(float v) {
        GameState state = GameState.getInstance();
        int x = state.getExp();
        int energy = state.getEnergy();
        int usedEnergy = state.getUsedEnergy();
        int count = state.getLevel();
        
        if (x != cachedLevel) {
        	
        	float lvl = state.getLevelProgress();
        	
            // With expBarX 0, width 200 and progress 0.25, the value becomes 0 + 200 - 50 = 150.
            expBarSprite.a.a = expBarX + expBarWidth - expBarWidth * lvl;
            expBar.a(expBarSprite);
            
            // For 1234 experience at progress 0.25, the label reads "1234 XP (25%)". The
            // percentage is truncated, not rounded.
            String text = new StringBuilder(String.valueOf(x)).append(" XP (").append((int)(lvl*100)).append("%)").toString();
            xpLabel.a((CharSequence) text);
            cachedLevel = x;
        }
        if(energy != cachedMax || usedEnergy != cachedEnergyMax) {
        	// For 30 used of 40, progress is 0.75. Zero over zero gives NaN, which is treated as
        	// 0, and anything above 1, including division by a zero total, is held at 1.
        	float progress = (float)usedEnergy / (float)energy;
        	if (progress > 1.0f) {
        		progress = 1.0f;
        	} else if (Float.isNaN(progress)) {
        		progress = 0.0f;
        	}
        	
        	energyBarSprite.b.a = energyBarWidth * progress;
            energyBar.a(energyBarSprite);
            
            // The label shows used energy over the total, for example "30/40".
            String energyText = new StringBuilder(String.valueOf(usedEnergy)).append("/").append(energy).toString();
            energyRatioLabel.a((CharSequence) energyText);
            cachedMax = energy;
    	    cachedEnergyMax = usedEnergy;
        }

        if(count != cachedCount) {
        	String text = count + "";
            countLabel.a((CharSequence) text);
            cachedCount = count;
        }

        // This runs on every call, outside the caches, because the refill timer text changes even
        // when the counters do not.
        updateEnergyDisplay();
    }

	/**
	 * This undoes addEnergyNode: it detaches the node, unregisters the energy observer and clears
	 * the fields, so addEnergyNode can build the node again. It does nothing when no node exists.
	 */
	public final void removeEnergyNode() {
		if (energyNode != null) {
			topPanelSprite.a(energyNode, true);
			if(energyListener != null) {
                EventManager.getInstance().removeObserver(energyListener);
                energyListener = null;
            }
            energyNode = null;
		}
	}

	public final void addEnergyNode() {
        // The guard makes repeated calls harmless; only the first call builds the node and
        // registers an observer.
        if(energyNode == null) {
            // Energy bar
            energyNode = org.cocos2d.g.i.T();
            energyNode.d(0,0);
            energyNode.a(0,0);
            topPanelSprite.a(energyNode);

            org.cocos2d.f.a_2 menu = org.cocos2d.f.a_2.b();
            menu.d(0,0);
            menu.a(0, 0);
            menu.e(1.8F);
         
            energyNode.a(menu);

            org.cocos2d.f.g button = org.cocos2d.f.g.a(
                org.cocos2d.g.o.b("energybar_empty.png"),
                org.cocos2d.g.o.b("energybar_empty.png"), this, "refillEnergy");
            button.d(0, 0);
            button.a(0, 0);
            menu.a(button);
            this.energyFillSprite = d_2.a("energybar_full.png");
            energyFillSprite.d(0.5f, 0);
            energyFillSprite.a(button.F().a / 2, 0);
            energyFillSprite.a(2);
            button.a(energyFillSprite);

            refillTimerIcon = org.cocos2d.g.o.b("energybar_timer.png");
            refillTimerIcon.d(0.5f, 0);
            refillTimerIcon.a(button.F().a / 2, -button.F().b + 3);
            button.a(refillTimerIcon);

            refillPlusIcon = org.cocos2d.g.o.b("energybar_plus.png");
            button.a(refillPlusIcon);
            refillPlusIcon.d(1, 0.5f);
            refillPlusIcon.a(button.F().a - 8, button.F().b / 2);

            refillTimeLabel = org.cocos2d.g.d.a(" ", FONT, 16.0f);
            refillTimeLabel.d(0.0f,0.0f);
            refillTimeLabel.a(refillTimerIcon.F().a / 2 + button.J().a + refillTimerIcon.J().a + 4 , button.J().b + refillTimerIcon.J().b - 8);
            refillTimeLabel.a(org.cocos2d.m.j.a(255,255,255));
            energyNode.a(refillTimeLabel);

            energyCountLabel = org.cocos2d.g.d.a(" ", FONT, 16.0f);
            energyCountLabel.d(0.0f,0.0f);
            energyCountLabel.a(org.cocos2d.m.j.a(0,0,0));
            energyCountLabel.a(button.J().a + button.F().a / 2.0F +14 , button.J().b + 5);
            energyNode.a(energyCountLabel);

            // The energy observer exists only while the node does. removeEnergyNode unregisters
            // it.
            energyListener = new EnergyChangedListener(this, "NotifyEnergyChanged");
            EventManager.getInstance().addObserver(energyListener);

            cachedEnergy = -1;
            updateEnergyDisplay();
        }
    }

    /**
     * The dialog opens only outside the cached map and only while action energy is below its
     * maximum. Otherwise the tap does nothing.
     */
    public final void refillEnergy(Object sender) {
        if(!GameState.getInstance().isUsingCachedMap()) {
            int actionPoints = (int) GameState.getInstance().getActionEnergy();
            int maxActionPoints = (int) GameState.getInstance().getMaxActionPoints();

            if(actionPoints < maxActionPoints) {
                Resources resources = org.cocos2d.g.c.h().b().getResources();
                String dialogTitle = resources.getString(R.string.warningTitleText);
                // The cost comes from the "refillActionPointsCost" config entry. A missing or
                // non-numeric entry makes parseInt throw NumberFormatException.
                int price = Integer.parseInt((String) ConfigManager.getInstance().getConfig().get("refillActionPointsCost"));
                String dialogText = String.format(org.cocos2d.g.c.h().b().getString(R.string.refillActionEnergyText), price);

                String confirmButton = resources.getString(R.string.refillText);
                String cancelButton = resources.getString(R.string.buttonCancelText);
                // The callback is paired with the confirm button and receives the same price shown
                // in the text.
                AlertDialog2.showDualAlert(dialogTitle, dialogText, confirmButton, new RefillConfirmCallback(this,  price), cancelButton, null);
            }
        }
    }

    /**
     * Called from a(float) and from EnergyRefreshRunnable. It does nothing to the labels until
     * addEnergyNode has built them.
     */
    final void updateEnergyDisplay() {
        if(!GameState.getInstance().isUsingCachedMap()) {
            if (energyNode != null) {
                int actionPoints = (int) GameState.getInstance().getActionEnergy();
                int maxActionPoints = (int) GameState.getInstance().getMaxActionPoints();
				// This is a float percentage: 3 of 4 points gives 75.0.
				energyFillSprite.a(100.0f * actionPoints / maxActionPoints);
				
                if (actionPoints != this.cachedEnergy) {
                    String text = String.format("%d/%d",actionPoints,maxActionPoints);
                    energyCountLabel.a((CharSequence) text);
                    this.cachedEnergy = actionPoints;
                }

                long timeLeft = GameState.getInstance().getActionRefillRemaining();
                // While refill time remains, the timer icon and label get d(true) and show the
                // formatted clock. At full energy they get d(false). With no time left and energy
                // still short, they keep their previous state.
                if (timeLeft > 0L) {
                    refillTimerIcon.d(true);
                    refillTimeLabel.d(true);
                    refillTimeLabel.a((CharSequence) GameUtils.formatClock((int) timeLeft));
                } else if (actionPoints >= maxActionPoints) {
                    refillTimerIcon.d(false);
                    refillTimeLabel.d(false);
                }

                // The plus icon gets d(true) only while points are below the maximum.
                refillPlusIcon.d(actionPoints < maxActionPoints);
            }
        }

        // Whatever happened above, the whole energy node gets d(false) on the cached map and
        // d(true) otherwise.
        if(GameState.getInstance().isUsingCachedMap()) {
            if(energyNode != null) {
                energyNode.d(false);
            }
        } else {
            if(energyNode != null) {
                energyNode.d(true);
            }
        }
    }

	/**
	 * Forwards taps from createButton's item to PatricksDayEvent, except on the cached map.
	 */
	public final void onReverse(Object sender) {
		if(!GameState.getInstance().isUsingCachedMap())
            PatricksDayEvent.onLeprechaunClick();
		
	}
	
    /**
     * For the name "x", the images are "x.png" and "x_on.png", and the tap calls onReverse.
     */
    public final org.cocos2d.g.i createButton(String button) {
        String normal = String.format("%s.png",button);
        String selected = String.format("%s_on.png",button);
        org.cocos2d.f.g btItem = org.cocos2d.f.g.a(org.cocos2d.g.o.b(normal), org.cocos2d.g.o.b(selected), this, "onReverse");
        btItem.a(0,0);
        org.cocos2d.f.c[] items = new org.cocos2d.f.c[]{btItem};
        org.cocos2d.f.a_2 btMenu = org.cocos2d.f.a_2.a(items);
        
        // This depends on addEnergyNode having run, since refillTimerIcon sets the offset. Without
        // the energy node, only a log line is written and the menu stays unattached.
        if(energyNode != null) {
            btMenu.e(1.2f * energyNode.D());
            btMenu.d(energyNode.H());
            btMenu.a(refillTimerIcon.J().a -refillTimerIcon.y().b.a + 10 , refillTimerIcon.J().b  -refillTimerIcon.y().b.b + 4);
            energyNode.a(btMenu);
        } else Log.e("=", "energyNode null");
        
        // The item is returned, not its menu.
        return btItem;
    }

}
