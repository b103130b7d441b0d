/*
 * Container that owns one CurrencyPanel and one TopPanel, adds both as children, and forwards its
 * a(float) to each panel in that order. getTopPanel exposes the top panel to other code.
 */
package com.garsanex.android.vegas.buildmenu;

public final class HudLayer extends org.cocos2d.e.b implements org.cocos2d.a.i {

	TopPanel topPanel;
    CurrencyPanel currencyPanel;

	public HudLayer(){

		currencyPanel = new CurrencyPanel();
		topPanel = new TopPanel();
		a((org.cocos2d.g.i) currencyPanel);
		a((org.cocos2d.g.i) topPanel);

	}
	
	@Override
	public final void a(float f) {
		currencyPanel.a(f);
		topPanel.a(f);
	}
	
	public final TopPanel getTopPanel() {
		return topPanel;
	}

}
