/*
 * Static sound and music control through a_2.a(), with the sound and music switches stored in the
 * ApplicationPrefsFile preferences. loadSettings reads the switches, starts the looping background
 * track when music is on, and passes each listed raw resource to a_2.a().a; saveSettings writes
 * the switches back. musicActive records whether the background track is the current one.
 * lastSoundId remembers the track last started by playSoundByName, so toggleMusic and reloadMusic
 * can return to it.
 */
package com.garsanex.android.vegas;

import android.content.SharedPreferences;

import org.cocos2d.g.c;
import org.cocos2d.k.a_2;

public final class SoundManager
{
    private static boolean soundEnabled = true;
    private static boolean musicEnabled = true;
    private static boolean musicActive = true;
    private static int lastSoundId = 0;

    public static void loadSettings()
    {
        c.h();
        SharedPreferences localSharedPreferences = c.b().getSharedPreferences("ApplicationPrefsFile", 0);
        // Set to true before anything plays, so toggleMusic follows the background-track branch
        // until playSoundByName runs.
        musicActive = true;
        soundEnabled = localSharedPreferences.getBoolean("sound", true);
        musicEnabled = localSharedPreferences.getBoolean("music", true);
        // Music starts here only when the saved switch is on, and a missing key counts as on.
        if (musicEnabled)
            playMusic();
        
        //load sounds
         int[] taps = { R.raw.click_to_collect_profit, R.raw.object_installation, R.raw.object_pulling_down, R.raw.upgrade, R.raw.mouse_click,
                    R.raw.foto_click, R.raw.liner_hooter, R.raw.fanf_1, R.raw.fanf_2, R.raw.fanf_3, R.raw.fanf_4, R.raw.fanf_5, R.raw.slots_run, R.raw.slots_stop_one, R.raw.slots_win,
                    R.raw.gift_open, R.raw.car_click_sound1, R.raw.car_click_sound2,
                    R.raw.badge_flip_2, R.raw.badge_success, R.raw.laugh_on_button, R.raw.laugh_on_badge_open };
         c.h();
           for (int tapId : taps) {
                a_2.a().a(c.b(), tapId);
        }
    }
    
    public static void saveSettings()
    {	
        c.h();
        SharedPreferences localSharedPreferences = c.b().getSharedPreferences("ApplicationPrefsFile", 0);
        SharedPreferences.Editor ed = localSharedPreferences.edit();
        ed.putBoolean("sound", soundEnabled);
        ed.putBoolean("music", musicEnabled);
        // commit writes the preferences synchronously on the calling thread.
        ed.commit();
    } 
    
    public static boolean isSoundEnabled()
    {
        return soundEnabled;
    }

    public static boolean isMusicEnabled()
    {
        return musicEnabled;
    }

    public static void toggleSound()
    {
        // Only flips the flag; playSound checks it on every call, and the new value is not stored
        // until saveSettings runs.
        soundEnabled = !soundEnabled;
    }

    public static void toggleMusic()
    {
        musicEnabled = !musicEnabled;

        // When the background track is current it is started or stopped, and stopMusic(true) keeps
        // musicActive true so the next toggle restarts it. Otherwise the named track from
        // playSoundByName is replayed without looping, or stopped.
        if (musicActive)
        {
            if (musicEnabled)
                playMusic();
            else
                stopMusic(true);
        }
        else
        {
            if (musicEnabled)
            {
                // resume the last named track instead of the background music
                stopMusic(false);
                int musicId = lastSoundId;
                c.h();
                a_2.a().c(c.b(), musicId);
                c.h();
                a_2.a().a(c.b(), musicId, false);
                a_2.a().a(Float.valueOf(0.1f));
                // Kept false so the next toggle again takes this branch.
                musicActive = false;
                lastSoundId = musicId;
            }
            else
            {
                // stopMusic(false) leaves musicActive false, so the next toggle replays the named
                // track.
                stopMusic(false);
            }
        }
    }

    public static void playSound(int soundId)
    {
        if (soundEnabled)
        {
            a_2 engine = a_2.a();
            c.h();
            engine.b(c.b(), soundId);
        }
    }

    /**
     * Looks the name up as a raw resource of the app package, where getIdentifier gives 0 for an
     * unknown name. The track plays without looping even when the music switch is off, and it
     * becomes the track that toggleMusic and reloadMusic use.
     */
    public static void playSoundByName(String soundName)
    {
        a_2 engine = a_2.a();
        c.h();
        int musicId = c.b().getResources().getIdentifier(soundName, "raw", c.a.getPackageName());
        c.h();
        engine.c(c.b(), musicId);
        c.h();
        engine.a(c.b(), musicId, false);
        engine.a(Float.valueOf(0.1f));
        musicActive = false;
        lastSoundId = musicId;
    }

    public static void playMusic()
    {
        a_2 engine = a_2.a();
        c.h();
        engine.c(c.b(), R.raw.music);
        c.h();
        engine.a(c.b(), R.raw.music, true);
        engine.a(Float.valueOf(0.1f));
        musicActive = true;
    }

    /**
     * markInactive becomes the new musicActive, so true keeps the background track as the one
     * toggleMusic restarts.
     */
    public static void stopMusic(boolean markInactive)
    {
        a_2.a().b();
        musicActive = markInactive;
    }

    public static boolean isMusicActive()
    {
        return musicActive;
    }

    public static void markMusicInactive()
    {
        musicActive = false;
    }

    /**
     * Any exception from the engine calls is printed and ignored, and musicActive is set to true
     * afterwards regardless.
     */
    public static void reloadMusic()
    {
        a_2 engine = a_2.a();
        
        try
        {
            engine.b();
            engine.a(lastSoundId);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }

        musicActive = true;
    }
}
