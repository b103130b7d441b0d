/*
 * Building that carries at most one badge sprite on the game map, placed at a fixed offset from
 * root. showBadge builds an animated badge from AnimationCache, and addAdminBadge builds a still
 * badge from a named image. Both methods first take any existing badge off the map and out of the
 * touch listeners, so only one badge is ever present. getOrigPrice removes the badge the same way,
 * and playStatusEffect reports whether one exists. The overrides make the building unselectable,
 * non-draggable and non-blocking, and never able to collect cash, upgrade or profit.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.map.Tappable;
import com.garsanex.android.vegas.map.TileSprite;

import org.cocos2d.a.a.d;

public final class AdminBadge extends Building
{
    /**
     * Holds the current badge sprite, or null when none is shown.
     */
    private TileSprite badge     = null;
    /**
     * Static, so the style and name recorded by showBadge are shared by every instance.
     */
    private static BadgeStyle badgeStyle = null;
    private static String badgeName = null;

    public boolean playStatusEffect()
    {
        // Returns true exactly when a badge sprite is currently on the map.
        if ( badge != null )
            return true;
        return false;
    }

    public void getOrigPrice()
    {
        if ( badge != null )
        {
            // The sprite must leave the map and also the touch listeners, because the add path
            // registers it in both places.
            GameState.getInstance().getGameMap().a( badge, true );
            GameState.getInstance().getGameMap().removeTouchListener( badge );
            badge = null;
        }
    }

    public void showBadge( String badgeName, BadgeStyle badgeStyle )
    {
        // The parameters shadow these static fields, so the class name is needed to store the last
        // name and style.
        AdminBadge.badgeName  = badgeName;
        AdminBadge.badgeStyle = badgeStyle;
        if ( badge != null )
        {
            GameState.getInstance().getGameMap().a( badge, true );
            GameState.getInstance().getGameMap().removeTouchListener( badge );
            badge = null;
        }

        if ( badgeName != null )
        {
            badge = new TileSprite( "empty.png" );
            badge.setListener( badgeStyle );
            // Offsets the badge by 90 and 95 from root.J(), so a root at (10, 20) puts the badge
            // at (100, 115).
            badge.a( 90f + root.J().a, 95f + root.J().b );
            org.cocos2d.g.a_2 filckerAnimation = AnimationCache.getInstance().getAnimation( badgeName );
            org.cocos2d.a.f.a_2 filckerAction = org.cocos2d.a.f.a_2.a( filckerAnimation );
            // Takes the animation's first frame so the sprite is set up from it before the looping
            // action is attached.
            org.cocos2d.g.p texture = (org.cocos2d.g.p)filckerAnimation.c().get( 0 );
            badge.a( texture.a().b );
            badge.a( d.a( filckerAction ) );
            GameState.getInstance().getGameMap().a( badge, 5 );
            // Registers the badge for taps; every removal path above undoes this registration.
            GameState.getInstance().getGameMap().addTouchListener( (Tappable) badge );
        }
    }

    public void addAdminBadge( String badgeName, BadgeStyle badgeStyle )
    {
        if ( badge != null )
        {
            GameState.getInstance().getGameMap().a( badge, true );
            GameState.getInstance().getGameMap().removeTouchListener( badge );
            badge = null;
        }

        if ( badgeName != null )
        {
            try
            {
                // If the image fails to load, the error is logged and the method returns, leaving
                // badge null because the old badge was already removed.
                badge = new TileSprite( badgeName, (byte)0 );
            }
            catch ( Exception ex )
            {
                Log.e( getClass().getName(), "could not add admin badge: " + badgeName );
                return;
            }
            badge.setListener( badgeStyle );
            badge.a( 90f + root.J().a, 95f + root.J().b );
            GameState.getInstance().getGameMap().a( badge, 5 );
            GameState.getInstance().getGameMap().addTouchListener( (Tappable) badge );
        }
    }

    /**
     * Returns the current badge sprite, or null.
     */
    public TileSprite getMoney1()
    {
        return badge;
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }

    @Override
    public boolean isFree()
    {
        return false;
    }

    @Override
    public boolean isBlocking()
    {
        return false;
    }

    @Override
    public boolean canCollectCash()
    {
        return false;
    }

    @Override
    public int getMaxUpgrade()
    {
        return 50;
    }

    @Override
    public boolean canUpgradeNow()
    {
        return false;
    }

    @Override
    public boolean isReadyToProfit()
    {
        return false;
    }

    @Override
    public boolean isDraggable()
    {
        return false;
    }

    public AdminBadge( CityMapLayer v, String name )
    {
        super( v, name );
    }
}
