/*
 * Handles touches on a collectable map tile. Unless GameState reports a cached map, a touch
 * collects the resource, plays the collect sound and spawns a particle with the resource's icon.
 * It then marks the tile collected and detaches this listener from the owner.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.map.TileSprite;

final class CollectProfitListener implements BadgeStyle {
	final CityMapLayer owner;
	private final String resourceId;
	private final TileSprite item;

	CollectProfitListener(CityMapLayer parent, String resourceId, TileSprite item) {
		this.owner = parent;
		this.resourceId = resourceId;
		this.item = item;
	}

	
	@Override
	public void onTouch() {
		// On a cached map the touch does nothing and the listener stays attached.
		if (!com.garsanex.android.vegas.GameState.getInstance().isUsingCachedMap())
		{
			com.garsanex.android.vegas.GameState.getInstance().collectResource();
			
			String resourceImage = com.garsanex.android.common.ResourceStore.getResourceIconPath(this.resourceId);
			// A null icon path for resourceId falls back to the buck image.
			String particleImage = resourceImage == null ? "fly_buck_light.png" : resourceImage;
			
			com.garsanex.android.vegas.SoundManager.playSound(R.raw.click_to_collect_profit);
			
			this.owner.spawnParticle(this.item.J(), particleImage, 300);
			this.item.setCollected(true);
			this.owner.removeTouchListener(this.item);
		}
	}


	@Override
	public void onShouldBeRemoved() {
		
		this.owner.removeTouchListener(this.item);
	}

}
