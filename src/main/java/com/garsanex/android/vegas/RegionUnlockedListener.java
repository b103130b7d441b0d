package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

/**
 * Listener for the Unlock Region event. Rebuilds the decor of the layer.
 */
final class RegionUnlockedListener extends MessageBox
{	
    final DecorLayer layer;
   
    RegionUnlockedListener(DecorLayer layer, String msgName)
    {
        super(msgName);
        this.layer = layer;
    }

    @Override
    public final void onNotification(Object from, Object data)
    {
        // Every unlock rebuilds the whole layer, because buildDecor reads all region flags at
        // once.
        layer.buildDecor();
    }
}
