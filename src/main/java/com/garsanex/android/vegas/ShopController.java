/*
 * Builds the shop scene. The constructor stacks the map zoom layer, an effects layer, a main layer
 * holding the build panels, map controls and HUD, and the build panel. It then hides the menus,
 * registers observers for "ActionShowShop" and "ActionHideShop", and posts
 * "NotifyProgressChanged". showShop and hideShop rearrange the panel layer and button layer under
 * their parents. addSnow puts a width-scaled particle emitter into the effects layer, and
 * ShopUpdateListener is called from a(GL10).
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.graphics.BitmapCaptureNode;
import com.garsanex.android.vegas.buildmenu.BuildMenu;
import com.garsanex.android.vegas.buildmenu.BuildPanel;
import com.garsanex.android.vegas.buildmenu.GuestPanel;
import com.garsanex.android.vegas.buildmenu.HudLayer;
import com.garsanex.android.vegas.buildmenu.MapControlsLayer;
import com.garsanex.android.vegas.platform.impl.MapResourceCache;
import com.garsanex.android.vegas.dialogs.ShopWindow;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.m.e;

public final class ShopController extends BitmapCaptureNode {
	org.cocos2d.g.i mainLayer;
	com.garsanex.android.vegas.buildmenu.BuildMenu shopPanel;
	private com.garsanex.android.vegas.buildmenu.EventsPanel itemsLayer;
	private org.cocos2d.g.i snowLayer;
	org.cocos2d.g.i panelLayer;
	private org.cocos2d.g.i effectsLayer;
	org.cocos2d.g.i buttonLayer;
	com.garsanex.android.vegas.buildmenu.BuildPanel shopManager;
	ShopWindow hud;
	private com.garsanex.android.vegas.buildmenu.TopPanel panelController;
	private ShopUpdateListener listener;
	/**
	 * Keeps the two observers registered in the constructor; index 0 shows the shop and index 1
	 * hides it.
	 */
	private com.garsanex.android.common.MessageBox[] actions;
	
	/**
	 * Set by each constructor call, so getInstance returns null before the first ShopController is
	 * built and the latest one afterwards.
	 */
	static ShopController instance = null;
	public static ShopController getInstance() {
		return instance;
	}
	
	public final com.garsanex.android.vegas.buildmenu.BuildPanel getShopManager() {
		return this.shopManager;
	}
	
	public final com.garsanex.android.vegas.buildmenu.BuildMenu getShopPanel() {
		return this.shopPanel;
	}

	public final com.garsanex.android.vegas.buildmenu.TopPanel getPanelController() {
		return this.panelController;
	}
	
	public final void refresh() {
		this.itemsLayer.enableEvents();
	}
	
	public final void showShop() {
		this.a(this.buttonLayer, false);
		this.buttonLayer.f(true);
		
		this.mainLayer.a(this.panelLayer);
	}

	public final void hideShop() {	
		this.mainLayer.a(this.panelLayer, false);
		
		
		this.a(this.buttonLayer, false);
		this.a(this.buttonLayer);
		// Each hideShop call adds a fresh GuestPanel to buttonLayer.
		this.buttonLayer.a(new GuestPanel());
	}
	
	public ShopController() {
		instance = this;
		
		// The cache is installed before any child layer is constructed.
		com.garsanex.android.vegas.platform.Registry.setCache(new MapResourceCache());
		
		MapZoomLayer mapZoomLayer = new MapZoomLayer();
		this.a(mapZoomLayer);
		
		this.effectsLayer= org.cocos2d.g.i.T();
		this.a(effectsLayer);
		
		this.mainLayer = org.cocos2d.g.i.T();
		this.a(this.mainLayer);
		
	// меню строительства
		this.panelLayer = org.cocos2d.g.i.T();
		this.mainLayer.a(this.panelLayer);
		
		// buttonLayer is not passed to any parent in the constructor; only showShop and hideShop
		// place it.
		this.buttonLayer = org.cocos2d.g.i.T();
		
		this.shopPanel = new BuildMenu();
		this.panelLayer.a(this.shopPanel);
		
		this.itemsLayer = new com.garsanex.android.vegas.buildmenu.EventsPanel();
		this.panelLayer.a((org.cocos2d.g.i) this.itemsLayer);

		MapControlsLayer mapControlsLayer = new MapControlsLayer();		
		
		this.mainLayer.a(mapControlsLayer);
		
		HudLayer hudLayer = new HudLayer();
		this.mainLayer.a((org.cocos2d.g.i) hudLayer);
		
		this.snowLayer = org.cocos2d.g.i.T();
		hudLayer.a(this.snowLayer);
		// The ShopWindow is not added to the node tree here; getHud hands it to the show and hide
		// actions.
		this.hud = new ShopWindow();
		
		this.panelController = hudLayer.getTopPanel();
		
		this.shopManager = new BuildPanel();
		this.a(this.shopManager);
		
		this.shopPanel.showMenu(false);
		this.shopManager.hidePanel();
		
		this.actions = new com.garsanex.android.common.MessageBox[2];
		this.actions[0] = new ShowShopAction(this, "ActionShowShop");
		this.actions[1] = new HideShopAction(this, "ActionHideShop");
		
        com.garsanex.android.common.EventManager eventManager = com.garsanex.android.common.EventManager.getInstance();
		eventManager.addObserver(this.actions[0]);
		eventManager.addObserver(this.actions[1]);

		// Posted only after both observers are registered.
		eventManager.postNotification("NotifyProgressChanged", null, null);
	}
	
	final public ShopWindow getHud() {
		return this.hud;
	}
	
	@Override
	public final void e_() {
		super.e_();
	}
	
	@Override
	public final void a(GL10 gl) {
		// Does nothing until setListener supplies a listener; setting null stops the callbacks.
		if (this.listener != null) this.listener.onUpdate();
	}
	
	public final void setListener(ShopUpdateListener listener) {
		this.listener = listener;
	}
	
	/**
	 * These only add or remove the top panel's energy node; addSnow is what creates particles.
	 */
	public final void showSnow() {
		this.panelController.addEnergyNode();
	}
	
	public final void hideSnow() {
		this.panelController.removeEnergyNode();
	}
	
	public final void addSnow() {
		// With fullEffects off, nothing is added.
		if (GameState.fullEffects) {
			// particle count scales with the screen width
			float textureFactor = 1.0f;
			
			float width = org.cocos2d.g.c.h().i().a;
			
			// Widths up to 480 give 0.4 and widths between 480 and 1280 scale linearly from 0.4,
			// while 1280 or more keep 1.0. For example, 480 gives 200 particles, 960 gives 0.8 and
			// 400 particles, and 1280 gives 500.
			if (width <= 480) textureFactor = 0.4f;
			else if (width > 480 && width < 1280) textureFactor = 0.4f*width/480f;
			
			int particleAmt = (int)(500f * textureFactor);
			
			org.cocos2d.i.l ps = com.garsanex.android.common.ParticleFactory.create(particleAmt);

			float h = org.cocos2d.g.c.h().i().c();
			float w = org.cocos2d.g.c.h().i().b();
			ps.e(e.c(w/2, h + 95));
			ps.a(e.c(w/2, h));
			ps.z(1.0f);

			ps.n(2.0f);
			ps.y(26.0f);
			ps.b(e.c(0.0f, -10.0f));
			ps.t(100.0f);
			ps.u(50.0f);

			// startColor is 1.0 in all four components and the second color 0.5 in all four.
			org.cocos2d.m.l startColor = new org.cocos2d.m.l();
			startColor.a = 1.0f;
			startColor.b = 1.0f;
			startColor.c = 1.0f;
			startColor.d = 1.0f;
			ps.a(startColor);

			org.cocos2d.m.l color = new org.cocos2d.m.l();
			color.a = 0.5f;
			color.b = 0.5f;
			color.c = 0.5f;
			color.d = 0.5f;
			ps.c(color);		

			ps.o(ps.l()/ps.r());
			ps.a(org.cocos2d.g.s.a().a("snow.png"));	
			
			// Every call adds a new emitter; earlier ones are not removed here.
			this.effectsLayer.a((org.cocos2d.g.i) ps);
		}
	}
	
	public final org.cocos2d.g.i getEffectsLayer() {
		return this.effectsLayer;
	}
}
