/*
 * Touch handler for a reward tile. Each nonzero amount is credited to GameState, the collect sound
 * plays and a particle spawns at the tile. The tile is then marked collected and this listener
 * detached, with no cached-map check.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.map.TileSprite;

final class RewardCollectListener implements BadgeStyle {
	final CityMapLayer owner;
	private final int money;
	private final int coins;
	private final int bucks;
	private final int xp;
	private final TileSprite item;

	RewardCollectListener(CityMapLayer parent, int money, int coins, int bucks, int xp, TileSprite item) {
		this.owner = parent;
		this.money = money;
		this.coins = coins;
		this.bucks = bucks;
		this.xp = xp;
		this.item = item;
	}

	
	@Override
	public void onTouch() {
		// Each nonzero amount overwrites the image in the order money, coins, bucks, xp, so the
		// last wins. For example, coins 5 and xp 10 give the xp image, and all zeros keep
		// fly_money1.png.
		String particleImage = "fly_money1.png";
		
		// The mapping is money to addBucks, coins to addPiastres and bucks to addMoney3.
		if (this.money != 0) {
			com.garsanex.android.vegas.GameState.getInstance().addBucks(this.money);
			particleImage = "fly_money1.png";
		}
		if (this.coins != 0) {
			com.garsanex.android.vegas.GameState.getInstance().addPiastres(this.coins);
			particleImage = "fly_money2.png";
		}
		if (this.bucks != 0) {
			com.garsanex.android.vegas.GameState.getInstance().addMoney3(this.bucks);
			particleImage = "fly_money3.png";
		}
		if (this.xp != 0) {
			com.garsanex.android.vegas.GameState.getInstance().addExp(this.xp);
			particleImage = "fly_xp_light.png";
		}
		
		com.garsanex.android.vegas.SoundManager.playSound(R.raw.click_to_collect_profit);
		
		this.owner.spawnParticle(this.item.J(), particleImage, 300);
		this.item.setCollected(true);
		this.owner.removeTouchListener(this.item);
	}


	@Override
	public void onShouldBeRemoved() {
		
		this.owner.removeTouchListener(this.item);
	}

}
