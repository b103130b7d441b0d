/*
 * Pulsing board item built from the "arrow" asset with a size of 1; applyDepth is empty, so root
 * keeps the depth set in the constructor.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BoardItem;

public final class ArrowEffect extends BoardItem
{
    public ArrowEffect( CityMapLayer v )
    {
        super( v, "arrow" );
        root.f( 500f );
        root.b( false );
        GameUtils.addPulseEffect( root );
    }

    @Override
    protected void applyDepth( org.cocos2d.m.e p )
    {
    }

    @Override
    public int getSize()
    {
        return 1;
    }

}
