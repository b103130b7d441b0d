/*
 * Builds the currency strip at the top left of the HUD: a money label, a gold label, and three
 * buttons that open purchase or add-money dialogs. The node tree is laid out once in the
 * constructor, and the whole group is scaled by the building scale. The a(float) override reads
 * bucks and piastres from GameState and rewrites a label only when its value differs from the last
 * one written. The cached values start at a sentinel, so the first refresh fills both labels.
 * HudLayer also drives a(float) by forwarding its own a(float).
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.CheatMenu;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.dialogs.AddMoneyDialog;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;

public final class CurrencyPanel extends org.cocos2d.e.b implements org.cocos2d.a.i {
private org.cocos2d.h.a_2 moneyLabel;
private org.cocos2d.h.a_2 goldLabel;

/**
 * Integer.MIN_VALUE is a sentinel that no normal balance matches, so the first a(float) writes
 * both labels.
 */
private int cachedMoney = Integer.MIN_VALUE;
private int cachedGold = Integer.MIN_VALUE;



	public CurrencyPanel(){
		org.cocos2d.g.c _director = org.cocos2d.g.c.h();

		org.cocos2d.m.g screen = _director.i();
		GameState gameState = GameState.getInstance();
		float buildingScale = gameState.getBuildingScale();
		
		org.cocos2d.g.i currencyNode = org.cocos2d.g.i.T();
	    currencyNode.d(0.0f, 1.0f);
		currencyNode.a(0.0f, screen.b - 3.0f);
        currencyNode.e(buildingScale);
        a(currencyNode);
        
	    // Both labels start with a single space and receive real text on the first refresh.
	    moneyLabel = org.cocos2d.h.a_2.a(" ", "digits_atlas2.fnt");
		moneyLabel.e(0.75f);
	    moneyLabel.d(0.0f,0.5f);
	    moneyLabel.a(50,-18);
	    currencyNode.a(moneyLabel);

	    goldLabel = org.cocos2d.h.a_2.a(" ", "digits_atlas2.fnt");
	    goldLabel.e(0.75f);
	    goldLabel.d(0.0f,0.5f);
	    goldLabel.a(225,-18);
	    currencyNode.a(goldLabel);

	    org.cocos2d.f.a_2 menu = org.cocos2d.f.a_2.b();
		menu.a(0.0f, 0.0f);
		menu.d(0.0f,0.0f);
	    currencyNode.a(menu);
	    
	    org.cocos2d.g.o addN = org.cocos2d.g.o.a("main_plus_money.png");
	    // The string names the addMoney handler below, so the two must stay in step.
	    org.cocos2d.f.g btMAddMoney = org.cocos2d.f.g.a(addN, addN, this, "addMoney");
	    btMAddMoney.f(1);
	    btMAddMoney.d(0.0f, 0.5f);
	    btMAddMoney.a(100500);
	    btMAddMoney.e(1.3f);
	    btMAddMoney.a(315,-18);

	    menu.a(btMAddMoney);
	    
	    org.cocos2d.g.o normalSprite = org.cocos2d.g.o.a("money.png");
	    org.cocos2d.f.g btMAddBucks = org.cocos2d.f.g.a(normalSprite, normalSprite, this, "addBucks");
	    btMAddBucks.f(2);
	    btMAddBucks.a(25,-18);
	    menu.a(btMAddBucks);

	    org.cocos2d.g.o normalSprite1 = org.cocos2d.g.o.a("coins.png");
	    org.cocos2d.f.g btMAddGold = org.cocos2d.f.g.a(normalSprite1, normalSprite1, this, "addGold");
	    btMAddGold.f(3);
	    btMAddGold.a(200,-18);
	    menu.a(btMAddGold);

	    // This must come after the labels exist, because a(float) writes to moneyLabel and
	    // goldLabel.
	    a(0.0f);
	    a(this, 1.0f);
	    
	}
	

	public final void showCheats(Object sender) {
		CheatMenu.showMenu();
	}
	
	/**
	 * All three handlers act only after the tutorial has finished; before that, taps give no sound
	 * and open no dialog.
	 */
	public final void addMoney(Object sender) {
        if(TutorialManager.getInstance().isFinished()) {
            SoundManager.playSound(R.raw.mouse_click);
            AddMoneyDialog.show();
        }
    }

    /**
     * The money.png button opens the gold purchase dialog, and the coins.png button (addGold)
     * opens the cash purchase dialog.
     */
    public final void addBucks(Object sender) {
        if(TutorialManager.getInstance().isFinished()) {
            SoundManager.playSound(R.raw.mouse_click);
           PurchaseDialog.showGoldPurchase();
       }
    }

    public final void addGold(Object sender) {
        if(TutorialManager.getInstance().isFinished()) {
            SoundManager.playSound(R.raw.mouse_click);
            PurchaseDialog.showCashPurchase();
        }
    }

	/**
	 * Reads both balances and reformats a label only when its value changed, which avoids
	 * rebuilding text on every call.
	 */
	@Override
	public final void a(float f) {
		GameState gameState = GameState.getInstance();
		int money = gameState.getBucks();
	    int gold = gameState.getPiastres();
 
	    if (money != cachedMoney) {
	    	String text;
	    	if (money < 10000000) {
	    		text = String.valueOf(money);
	    	} else {
	    		// Large amounts are shown in millions
	    		int decimalPlace = (int)Math.floor(Math.log10((double)money / 1000000)) + 1;

	    		String thousandsAndHigher = String.valueOf(money).substring(0, decimalPlace);
	    		String hundreds = String.valueOf(money).substring(decimalPlace, decimalPlace + 3);

	    		if (!hundreds.equals("000"))
	    			text = thousandsAndHigher + "," + hundreds;
	    		else
	    			text = thousandsAndHigher;

	    		text = text + "M";
	    	}
	    	moneyLabel.a(text);
	        cachedMoney = money;
	    }
	    
        // Gold is always shown as a plain integer with no millions abbreviation.
        if(gold != cachedGold) {
            String text = gold + "";
            goldLabel.a(text);
            cachedGold = gold;
        }
	}


}
