/*
 * Singleton that parses configs/animations.plist once, when the instance is constructed, and
 * checks its checksum after parsing. getAnimation builds each animation lazily from its plist
 * entry, using either an explicit frame list or a format pattern with start and count, and then
 * memoises the result by name. getQualityLevel maps an entry's "low" key to a number.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.util.ChecksumAssetStream;

import java.util.ArrayList;
import java.util.HashMap;

public final class AnimationCache
{
    HashMap animations = new HashMap();
    HashMap plists;

    private static final AnimationCache INSTANCE = new AnimationCache();

    public static AnimationCache getInstance()
    {
        return INSTANCE;
    }

    public AnimationCache()
    {
        ChecksumAssetStream cs = new ChecksumAssetStream( "configs/animations.plist" );
        plists = org.cocos2d.utils.f.a( cs.getStream() );
        cs.verifyChecksum( 1322642354L );
    }

    public org.cocos2d.g.a_2 getAnimation( String name )
    {
        org.cocos2d.g.a_2 animation = (org.cocos2d.g.a_2)animations.get( name );
        if ( animation == null )
        {
            HashMap plist = (HashMap)plists.get( name );
            // The frame delay is the inverse of fps, so an fps of 10 gives 0.1 per frame.
            animation = org.cocos2d.g.a_2.a( name, 1f / ((Integer)plist.get( "fps" )).intValue() );
            org.cocos2d.g.q cache = org.cocos2d.g.q.a();
            ArrayList frameNames = (ArrayList)plist.get( "frames" );
            if ( frameNames != null )
            {
                for ( String filename : ((ArrayList<String>)frameNames) )
                    animation .a( cache.c( filename ) );
            }
            else
            {
                int frameCount = ((Integer)plist.get( "count" )).intValue();
                int frameStart = ((Integer)plist.get( "start" )).intValue();
                String frameFormat = (String)plist.get( "format" );

                // count is used as an exclusive end index rather than a length: start 2 and count
                // 5 load frames 2, 3 and 4.
                for ( int i = frameStart; i < frameCount; i++ )
                    animation.a( cache.c( String.format( frameFormat, i ) ) );
            }
            // Caches the animation so later calls reuse it instead of rebuilding its frames.
            animations.put( name, animation );
        }
        return animation;
    }

    public int getQualityLevel( String name )
    {
        String qualityName = "";
        HashMap plist = (HashMap)plists.get( name );
        // Names with no plist entry return 0.
        if ( plist == null ) return 0;
        if ( plist.containsKey( "low" ) )
            qualityName = (String)plist.get( "low" );

        // Maps "play" to 2, "still" to 3 and "empty" to 4; a missing or different "low" value
        // gives 1.
        if ( qualityName.equals("play") )
            return  2;
        else if ( qualityName.equals( "empty" ) )
            return 4;
        else if ( qualityName.equals( "still" ) )
            return 3;
        else
            return 1;
    }
}
