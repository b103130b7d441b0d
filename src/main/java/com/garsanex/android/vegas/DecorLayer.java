/*
 * Builds fence and buoy pieces whose extent depends on which regions the game state reports as
 * unlocked. The constructor stores itself in a static field and subscribes a listener that calls
 * buildDecor on each region unlock; refreshDecor reaches buildDecor through that same field. Each
 * piece goes through addDecor, which maps a type number to an image file for the piece.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;

import org.cocos2d.e.b;
import org.cocos2d.m.e;

public final class DecorLayer extends b
{
    private org.cocos2d.g.r atlas;
    private MessageBox regionListener;
    
    /**
     * Holds the most recently constructed layer; refreshDecor needs one to exist, or it
     * dereferences null.
     */
    static DecorLayer instance = null;
    
    public static void refreshDecor()
    {
        instance.buildDecor();
    }
    
    @Override
    public final void e_()
    {
        super.e_();
    }
    
    public DecorLayer()
    {
        instance = this;
        atlas = org.cocos2d.g.r.a("common_atlas.png", 50);
        a(atlas);
        
        regionListener = new RegionUnlockedListener(this, "NotifyRegionUnlocked");
        EventManager.getInstance().addObserver(regionListener);
    }
    
    private void addDecor(int type, e pos)
    {
        String buoyImage = "buoy.png";
        
        switch(type)
        {
        case 0:
            buoyImage = "buoy.png";
            break;
        case 1:
            buoyImage = "buoy_marker.png";
            break;
        case 2:
            buoyImage = "fence_v.png";
            break;
        case 3:
            buoyImage = "fence_h.png";
            break;
        default:
            buoyImage = null;
        }
        
        org.cocos2d.g.o buoy = org.cocos2d.g.o.a(buoyImage);
        buoy.e(pos);
        buoy.f(-pos.b * 0.25f);
        atlas.a((org.cocos2d.g.i) buoy);
    }
    
    final void buildDecor()
    {
        atlas.f(true);
        RegionMap rmap = GameState.getInstance().getRegions();
        
        int playableWidth = 969;
        int playableHeight = 850;
        // Region checks run in order, so the last unlocked region of each group decides the value:
        // with 33 and 35 unlocked, width is 1258 and height 930.
        if(rmap.isUnlocked(33))
        {
            playableWidth = 1140;
            playableHeight = 880;
        }
        
        int playableTop = 1360;
        if(rmap.isUnlocked(34))
            playableTop = 1480;
        
        if(rmap.isUnlocked(35))
        {
            playableWidth = 1258;
            playableHeight = 930;
        }
        
        if(rmap.isUnlocked(36))
            playableTop = 1610;
        
        if(rmap.isUnlocked(37))
        {
            playableWidth = 1382;
            playableHeight = 960;
        }
        
        if(rmap.isUnlocked(38))
            playableTop = 1740;
        
        if(rmap.isUnlocked(39))
        {
            playableWidth = 1502;
            playableHeight = 965;
        }
        
        if(rmap.isUnlocked(40))
            playableTop = 1870;
        
        // Top fence: with width 969, pieces sit at x = 88, 148, ... 928, fifteen in all, because
        // the next x (958) gives 988, which is not below 969.
        for(int x = 58; x + 30 < playableWidth; x += 60)
        {
            addDecor(3, e.c(x + 30, playableTop + 60));
        }
        
        // Right-edge fence steps down 36 at a time while y stays above playableHeight; each piece
        // is drawn 18 above its loop value.
        for(int y = playableTop + 36; y > playableHeight; y -= 36)
        {
            addDecor(2, e.c(playableWidth, y + 18));
        }
        
        for(int y = playableTop; y > 1304; y -= 36)
        {
            addDecor(2, e.c(58.0f, y + 36));            
        }
        
        // Fixed left segment that no unlock changes: y = 1160, 1124, ... 836, ten pieces, because
        // 800 fails the strict test.
        for(int y = 1160; y > 800; y -= 36)
        {
            addDecor(2, e.c(58.0f, y + 18));
        }
        
        int buoyTop = 720;
        int buoyBottom = 550;
        int markerLeft = 969;
        int markerRight = 58;
        
        if(rmap.isUnlocked(17))
        {
            markerLeft = 1130;
            buoyTop = 730;
        }
        if(rmap.isUnlocked(18))
        {
            markerLeft = 1250;
            buoyTop = 770;
        }
        if(rmap.isUnlocked(19))
        {
            markerLeft = 1370;
            buoyTop = 800;
        }
        if(rmap.isUnlocked(20))
        {
            markerLeft = 1500;
            buoyTop = 850;
        }
        
        // side flips before each marker, giving offsets +1, -1, +1 and so on; it carries over
        // between the three loops rather than restarting.
        int side = -1;
        // The left column always covers 550 to 700, six markers, because 730 exceeds 720.
        for(int y = 550; y <= 720; y += 30)
        {
            side *= -1;
            addDecor(1, e.c(side + markerRight, y));
        }
        
        for(int y = buoyBottom; y <= buoyTop; y += 30)
        {
            side *= -1;
            addDecor(1, e.c(side + markerLeft, y));
        }
        
        // Bottom buoy row runs every 70 units from the left column to markerLeft, nudged up and
        // down by 2 in turn.
        for(int x = markerRight; x <= markerLeft; x += 70)
        {
            side *= -1;
            addDecor(0, e.c(x + 5, buoyBottom + side * 2));
        }
    }
}
