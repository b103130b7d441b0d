/*
 * Building whose status 8 marks a gift ready to collect. updateState sets status 8 once the
 * elapsed time passes getRepairTimeBase, but only while "xmas" is at index 0 of the events and no
 * cached map is in use. When the shared time scale lies in the past, onTick plays holiday music,
 * ends the season, pushes the time scale 30 seconds ahead and schedules an ExecutorTick for 30
 * seconds later. That ExecutorTick hands a TreeUiTask to the UI thread and shuts the executor
 * down. getDrop cycles a counter that is saved under "dropCounter".
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.TimeManager;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ChristmasTree extends Building
{
    private int dropIndex = 0;
    private boolean isRunning = false;
    ScheduledThreadPoolExecutor executor;

    public void stopExecutor()
    {
        try {
            if(executor != null)
            {
                executor.shutdownNow();
            }
        }catch(Exception e)
        {e.printStackTrace();}
    }

    @Override
    public boolean isSelectable()
    {
        // The tree can be selected except while a gift is waiting.
        return status != 8;
    }

    @Override
    public boolean isFree()
    {
        return false;
    }

    @Override
    public boolean isBlocking()
    {
        double timeNow = TimeManager.getCurrentTime();
        // Blocks while the time scale is still in the future, which is the 30-second window that
        // onTick sets.
        if(GameState.getInstance().getTimeScale() > timeNow)
            return true;

        return false;
    }

    @Override
    public boolean isUnderRepair()
    {
        return false;
    }

    @Override
    public boolean canBreak()
    {
        return false;
    }

    @Override
    public boolean canCollectCash()
    {
        return false;
    }

    @Override
    public boolean canUpgradeNow()
    {
        return false;
    }

    @Override
    public boolean isReadyToProfit()
    {
        return status == 8;
    }

    @Override
    public void setStatus( int aStatus )
    {
        // Status values 1 and 5 are ignored, so the tree never enters those states.
        if (aStatus != 1 && aStatus != 5 )
            super.setStatus( aStatus );
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }

    @Override
    public int getClickSound()
    {
        return R.raw.gift_open;
    }

    @Override
    public void updateState()
    {
        super.updateState();
        if ( elapsedTime() > getRepairTimeBase() && GameState.getInstance().getEvents().indexOfName("xmas") == 0 && status != 8 && !GameState.getInstance().isUsingCachedMap() )
        {
            setStatus( 8 );
        }
    }

    @Override
    public void onTick()
    {
        isRunning = false;
        double timeNow = TimeManager.getCurrentTime();
        double timeScale = GameState.getInstance().getTimeScale();

        if ( timeScale < timeNow )
        {
            GameState.getInstance().playMusic( "noviygod_tema" );
            GameState.getInstance().endSeason();
            isRunning = true;
            // 30000.0f / 1000 adds 30 seconds to now; until then onTick will not start another
            // window.
            GameState.getInstance().setTimeScale(TimeManager.getCurrentTime() +  30000.0f /1000);
            // the regular music is restored after 30 seconds
            executor = new ScheduledThreadPoolExecutor(1);
            ExecutorTick et = new ExecutorTick(this);
            // The first run comes after 30000 ms, and ExecutorTick shuts the executor down, so the
            // periodic task fires only once.
            executor.scheduleAtFixedRate(et, 30000, 30000, TimeUnit.MILLISECONDS);
            SoundManager.markMusicInactive();

        }
    }

    @Override
    public void setState( int state )
    {
        super.setState( state );
        if ( dropIndex == 0 )
            stateStartTime = TimeManager.getCurrentTime() - getRepairTimeBase() + 2.0;
    }

    @Override
    public java.util.HashMap getDrop()
    {
         // A counter above 3 wraps to 1, so starting from 0 the sequence runs none, money2,
         // money3, none, then money2 again.
         if ( dropIndex > 3 )
             dropIndex = 1;

         // Edits the map stored in data directly, so these changes persist in the tree's data.
         java.util.HashMap dropInfo = (java.util.HashMap)data.get( "drop" );

         switch ( dropIndex )
         {
             case 1:
                 if ( dropInfo.containsKey( "money3" ) )
                     dropInfo.remove( "money3" );
                 dropInfo.put( "money2", Integer.valueOf( 1 ) );

             break;
             case 2:
                 if ( dropInfo.containsKey( "money2" ) )
                     dropInfo.remove( "money2" );
                     // case 2 breaks here and does not fall into default, leaving money3 set to 1.
                     dropInfo.put( "money3", Integer.valueOf( 1 ) );
                     break;
             default:
                 // Counter values 0 and 3 remove both currencies, giving a drop without either
                 // one.
                 if ( dropInfo.containsKey( "money3" ) )
                     dropInfo.remove( "money3" );

                 if ( dropInfo.containsKey( "money2" ) )
                     dropInfo.remove( "money2" );
         }

         dropIndex++;

         return dropInfo;
    }

    @Override
    public java.util.HashMap saveState()
    {
        HashMap result = super.saveState();
        result.put("dropCounter", dropIndex);
        return result;
    }

    @Override
    public void loadState( HashMap dict )
    {
        try
        {
            // A missing key fails on unboxing and is caught, so dropIndex keeps its value; the
            // counter is read before super.loadState so that any setState it calls sees the loaded
            // counter.
            dropIndex = (Integer)dict.get( "dropCounter" );
        }
        catch (Exception e)
        {e.printStackTrace();}
        super.loadState( dict );
    }

    public static String getTypeName()
    {
        return "ChristmasTree";
    }

    public ChristmasTree( CityMapLayer v, String name )
    {
        super( v, name );
    }
}
