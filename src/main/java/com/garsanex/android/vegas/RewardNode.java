/*
 * Builds a node that shows reward amounts as NumberLabel rows stacked upward from y=0, in the
 * order boost icon, xp, money3, piastres, bucks. Only positive amounts get a row. Opacity and
 * color set on the node are pushed to every child implementing c and stored for a() and b().
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import org.cocos2d.j.c;
import org.cocos2d.m.e;
import org.cocos2d.m.g;

public final class RewardNode extends org.cocos2d.g.i implements c {
	/**
	 * Starts fully opaque and white.
	 */
	int alpha = 255;
	org.cocos2d.m.j color = org.cocos2d.m.j.a(255, 255, 255);
	
	/**
	 * Each row goes at the running height h, with a gap of 5 before every row but the first. w
	 * keeps the largest a from F(), and h sums the b values. For example, an xp row of height 20
	 * and then a bucks row of height 20 put bucks at y=25 and end with h=45.
	 */
	private void addRewardIcons(int bucks, int piastres, int money3, int xp, String boostType) {
		float h = 0;
		float w = 0;
		
		if (boostType != null) {
			Log.e("iconName", boostType);
			org.cocos2d.g.i icon = new NumberLabel("1", boostType);
			icon.e(e.c(0.0f, 0.0f));
			this.a(icon);
			
			g iconSize = icon.F();
			
			if (iconSize.a > 0) w = iconSize.a;
			
			h += iconSize.b;
		}
		
		if (xp > 0) {
			if (h > 0) h += 5;
			
			org.cocos2d.g.i xpNode = new NumberLabel(String.format("%d", xp), "fly_xp_light.png");
			xpNode.e(e.c(0.0f, h));
			this.a(xpNode);
			
			g xpSize = xpNode.F();
			
			if (xpSize.a > w) w = xpSize.a;
			
			h += xpSize.b;
		}
		
		if (money3 > 0) {
			if (h > 0) h += 5;
			
			org.cocos2d.g.i money3Node = new NumberLabel(String.format("%d", money3), "fly_money3.png");
			money3Node.e(e.c(0.0f, h));
			this.a(money3Node);
			
			g money3Size = money3Node.F();
			
			if (money3Size.a > w) w = money3Size.a;
			
			h += money3Size.b;
		}
		
		if (piastres > 0) {
			if (h > 0) h += 5;
			
			org.cocos2d.g.i piastreNode = new NumberLabel(String.format("%d", piastres), "fly_piastre_light.png");
			piastreNode.e(e.c(0.0f, h));
			this.a(piastreNode);
			
			g piastreSize = piastreNode.F();
			
			if (piastreSize.a > w) w = piastreSize.a;
			
			h += piastreSize.b;
		}
		
		if (bucks > 0) {
			if (h > 0) h += 5;
			
			org.cocos2d.g.i buckNode = new NumberLabel(String.format("%d", bucks), "fly_buck_light.png");
			buckNode.e(e.c(0.0f, h));
			this.a(buckNode);
			
			g buckSize = buckNode.F();
			
			if (buckSize.a > w) w = buckSize.a;
			
			h += buckSize.b;
		}
		
		// With no rows, w and h stay 0.
		this.a(g.a(w, h));
	}
	
	/**
	 * Never shows a money3 row.
	 */
	public RewardNode(int bucks, int piastres, int xp, String boostType) {
		this.addRewardIcons(bucks, piastres, 0, xp, boostType);
	}
	
	/**
	 * Never shows an xp row or boost icon.
	 */
	public RewardNode(int bucks, int piastres, int money3) {
		this.addRewardIcons(bucks, piastres, money3, 0, null);
	}
	
	/**
	 * Adds one label and skips addRewardIcons, so no combined w and h are passed on.
	 */
	public RewardNode(String iconName, int n) {
		org.cocos2d.g.i label = new NumberLabel(n + "", iconName);
		label.a(0.0f, 0.0f);
		label.e(0.9f);
		this.a(label);
	}
	
	@Override
	public final void removeSelf() {
		Y.a(this, true);
	}
	
	@Override
	public final org.cocos2d.m.j a() {
		return this.color;
	}

	@Override
	public final int b() {
		return this.alpha;
	}

	/**
	 * Children are updated before alpha is stored; a null child list goes straight to storing.
	 */
	@Override
	public final void a(int opacity) {
		List list = (List)this.R();
		
		if (list != null) {
			Iterator iter = list.iterator();
			
			while (iter.hasNext()) {
				org.cocos2d.g.i node = (org.cocos2d.g.i)iter.next();
				
				if (node instanceof c) {
					((c)node).a(opacity);
				}
			}
		}
		
		this.alpha = opacity;
	}

	@Override
	public final void a(org.cocos2d.m.j color) {
		List list = (List)this.R();
		
		if (list != null) {
			Iterator iter = list.iterator();
			
			while (iter.hasNext()) {
				org.cocos2d.g.i node = (org.cocos2d.g.i)iter.next();
				
				if (node instanceof c) {
					((c)node).a(color);
				}
			}
		}
		
		this.color = color;
	}
}
