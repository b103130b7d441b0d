/*
 * Builds the map's control panel: a fixed menu holding the settings, zoom and grid buttons, plus a
 * second menu holding music, sound and help buttons inside a ClippedNode to its left. Pressing
 * settings moves that second menu between offsets (300,0) and (0,0) and flips optionsExpanded, so
 * the flag and the offset must change together. Presses either toggle SoundManager settings
 * directly or post ActionNextZoom and ActionToggleVisibility through EventManager. The zoom icon
 * is updated back through ZoomChangedListener, which is registered in c_ and removed in e_.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.dialogs.HelpDialog;
import com.garsanex.android.vegas.util.ClippedNode;

import java.util.List;

public final class MapControlsLayer extends org.cocos2d.e.b
{
    private MessageBox zoomListener;
    /**
     * Starts false to match optionsMenu's starting offset of (300,0); only actionOptions changes
     * it.
     */
    private boolean     optionsExpanded = false;
    private org.cocos2d.f.a_2 optionsMenu;
    org.cocos2d.g.o     zoomIcon;
    org.cocos2d.g.o     settingsSprite;
    org.cocos2d.g.o     musicSprite;
    org.cocos2d.g.o     soundSprite;
    org.cocos2d.g.o     zoomSprite;
    PhotoMenuLayer		photoLayer;
    
    /**
     * Static, so it holds the grid sprite of the most recently constructed layer and is null until
     * one is built, which resetGridIcon depends on.
     */
    static org.cocos2d.g.o gridItem;

    public MapControlsLayer()
    {
		org.cocos2d.m.g s = org.cocos2d.g.c.h().i();
		float zoom = GameState.getInstance().getBuildingScale();
		
		this.photoLayer = new PhotoMenuLayer();
		a(this.photoLayer,1);
		
		org.cocos2d.g.o divider = org.cocos2d.g.o.a("blik_03.png");
		divider.d(1, 1);
		divider.a(0,0);
		
		float x, y;
        
        x = s.a;
        // Example: with s.b at 360 and a divider .b.b of 30 at zoom 1, y = 200 + 20 = 220.
        y = s.b / 1.8f + divider.y().b.b * zoom / 1.5f;
        
        // clipping area the sliding options buttons move in
        ClippedNode clip = new ClippedNode();
        clip.d(1,1);
        clip.a(x,y);
        org.cocos2d.g.p ref = org.cocos2d.g.q.a().a("main_music_on.png");
        float height = ref.a().b.b * zoom;
        // Room for three entries, each 3 wider than the music image, matching the music, sound and
        // help buttons; a 40-wide image at zoom 1 gives 129.
        float width = (ref.a().b.a + 3) * zoom * 3;
        // With those numbers the left edge is x - 173. The bottom starts 18 below y, the same
        // offset the buttons use, and the height adds 10 to the image height.
        clip.setClipRect(org.cocos2d.m.f.a(x - (org.cocos2d.g.q.a().a("main_music_on.png").a().b.a * zoom + width) - 3 - 1, y - 13 - height - 5, width, height + 10));
        clip.e(zoom);
        a(clip);
        
        org.cocos2d.g.i west = org.cocos2d.g.i.T();
        west.d(1, 1);
        west.a(x,y);
        west.e(zoom);
        a(west);
        
        org.cocos2d.f.a_2 wMenu = org.cocos2d.f.a_2.b();
        wMenu.d(1, 1);
        wMenu.a(0,0);
        west.a(wMenu);
        
        west.a(divider);

        optionsMenu = org.cocos2d.f.a_2.b();
        optionsMenu.a(300,0);
        optionsMenu.d(1, 1);
        clip.a(optionsMenu);
        
        org.cocos2d.g.o disabled = org.cocos2d.g.o.a("settings_left.png");
        disabled.d(1, 1);
        settingsSprite = disabled;
        // Every button passes this plus a string naming a public one-argument method of this
        // class, so renaming such a method means changing its string too.
        org.cocos2d.f.c settings = org.cocos2d.f.g.a(disabled, disabled, this, "actionOptions");

        settings.d(1, 1);
        settings.a(0,-18);
        wMenu.a(settings);        
        
        org.cocos2d.g.o music = org.cocos2d.g.o.a(SoundManager.isMusicEnabled() ? "main_music_on.png" : "main_music_off.png");
        musicSprite = music;
        org.cocos2d.f.c btn2 = org.cocos2d.f.g.a(music, music, this, "actionSwitchMusic");
        // The optionsMenu buttons run leftward from 0. Music sits at minus its width plus 3, sound
        // a further width plus 2 left, and help a further width plus 3 left; 40-wide images give
        // -43, -85 and -128.
        int delta = (int) (music.y().b.a + 3);
        int btnpos = (int) (0 - delta);
        btn2.d(1, 1);
        btn2.a(btnpos, -18);
        optionsMenu.a(btn2);
        
        org.cocos2d.g.o sound = org.cocos2d.g.o.a(SoundManager.isSoundEnabled() ? "main_sound_on.png" : "main_sound_off.png");
        soundSprite = sound;
        org.cocos2d.f.c soundButton = org.cocos2d.f.g.a(sound, sound, this, "actionSwitchSound");
        delta = (int) (sound.y().b.a + 3);
        delta -= 1;
        delta = (int)(btnpos - delta);
        
        soundButton.d(1, 1);
        soundButton.a(delta,-18);
        optionsMenu.a(soundButton);
        
        org.cocos2d.g.o help = org.cocos2d.g.o.a("help_new.png");
        org.cocos2d.f.c helpButton = org.cocos2d.f.g.a(help, help, this, "actionShowHelp");
        delta = (int) (delta - (help.y().b.a + 3));
        helpButton.d(1,1);
        helpButton.a(delta,-18);
        optionsMenu.a(helpButton);
      
        
        org.cocos2d.g.o zoomsp = org.cocos2d.g.o.a("main_zoom_x2.png");
        zoomSprite = zoomsp;
        zoomIcon = zoomsp;
        org.cocos2d.f.c zoomBtn = org.cocos2d.f.g.a(zoomsp,zoomsp, this, "changeZoom");
        // Zoom and grid stack downward from the settings button at y -18, each below the previous
        // by its height plus 5; 50-high images put zoom at -73 and grid at -128.
        delta = (int)(zoomsp.y().b.b + 5);
        delta = (int) (-18 - delta);
        zoomBtn.d(1, 1);
        zoomBtn.a(0, delta);
        wMenu.a(zoomBtn);
        
        org.cocos2d.g.o grid = org.cocos2d.g.o.a("main_grid.png");
        gridItem = grid;
        // This local shadows the static gridItem, which the line above set to the sprite, not to
        // the menu item.
        org.cocos2d.f.c gridItem = org.cocos2d.f.g.a(grid, grid, this, "toggleVisibility");
        delta = (int)(grid.y().b.b + 5);
        delta = (int) ((-18 - (zoomsp.y().b.b + 5)) - delta);
        gridItem.d(1, 1);
        gridItem.a(0, delta);
        wMenu.a(gridItem);
        
        zoomListener = new ZoomChangedListener(this,"NotifyMapZoomChanged");
    }
    
    @Override
    public final void c_()
    {
        EventManager.getInstance().addObserver(zoomListener);
        super.c_();
    }
    
    @Override
    public final void e_()
    {
        EventManager.getInstance().removeObserver(zoomListener);
        super.e_();
    }
    public final void actionSwitchMusic(Object sender)
    {
        // The state is read before toggleMusic, so music that was enabled before the press selects
        // the off image; actionSwitchSound follows the same order.
        boolean musicState = SoundManager.isMusicEnabled();
        // switch music and update sprite
        SoundManager.toggleMusic();
        if (musicState)
        {
            musicSprite.b(org.cocos2d.g.q.a().a("main_music_off.png"));
        }
        else
        {
            musicSprite.b(org.cocos2d.g.q.a().a("main_music_on.png"));
        }
        SoundManager.playSound(R.raw.mouse_click);
    }
    
    public final void actionSwitchSound(Object sender)
    {
        boolean soundState = SoundManager.isSoundEnabled();
        
        // switch sound and update sprite
        SoundManager.toggleSound();
        if (soundState)
        {
            soundSprite.b(org.cocos2d.g.q.a().a("main_sound_off.png"));
        }
        else
        {
            soundSprite.b(org.cocos2d.g.q.a().a("main_sound_on.png"));
        }
        SoundManager.playSound(R.raw.mouse_click);
    }
    
    public final void actionShowHelp(Object sender)
    {
        // Before the tutorial is finished, a press does nothing, not even the click sound.
        if (TutorialManager.getInstance().isFinished())
        {
            SoundManager.playSound(R.raw.mouse_click);
            HelpDialog.show();
        }
    }
    
    public final void actionOptions(Object sender)
    {
        SoundManager.playSound(R.raw.mouse_click);
        if (optionsExpanded)
        {
    		// Each child is cast to org.cocos2d.f.c, so optionsMenu must hold only such items or
    		// this loop throws ClassCastException.
    		List<org.cocos2d.g.i> itemsToHide = (List<org.cocos2d.g.i>) optionsMenu.R();
            for(org.cocos2d.g.i btnNode : itemsToHide) ((org.cocos2d.f.c)btnNode).a(false);
            optionsMenu.a(org.cocos2d.a.f.m.b(0.45f, org.cocos2d.m.e.c(300, 0)));
            settingsSprite.b(org.cocos2d.g.q.a().a("settings_left.png"));
            optionsExpanded = false;
        }
        else
        {
    		List<org.cocos2d.g.i> itemsToShow = (List<org.cocos2d.g.i>) optionsMenu.R();
            for(org.cocos2d.g.i btnNode : itemsToShow) ((org.cocos2d.f.c)btnNode).a(true);
            optionsMenu.a(org.cocos2d.a.f.m.b(0.45f, org.cocos2d.m.e.c(0, 0)));
            settingsSprite.b(org.cocos2d.g.q.a().a("settings_right.png"));
            optionsExpanded = true;
        }
    }
    
    public final void toggleVisibility(Object sender)
    {
        SoundManager.playSound(R.raw.mouse_click);
        // The icon follows isOverviewMode as read before ActionToggleVisibility is posted, so
        // main_grid.png is set when overview mode is off at the moment of the press.
        if (!GameState.getInstance().getGameMap().isOverviewMode())
        {
    		gridItem.b(org.cocos2d.g.q.a().a("main_grid.png"));
        }
        else
        {
    		gridItem.b(org.cocos2d.g.q.a().a("main_grid_on.png"));
        }
        EventManager.getInstance().postNotification("ActionToggleVisibility",null,null);
    }
    
    /**
     * Callable without an instance, but throws NullPointerException if no MapControlsLayer has
     * been constructed yet.
     */
    public static void resetGridIcon()
    {
    	gridItem.b(org.cocos2d.g.q.a().a("main_grid.png"));
    }
    
    public final void changeZoom(Object sender)
    {
        SoundManager.playSound(R.raw.mouse_click);
        EventManager.getInstance().postNotification("ActionNextZoom",null,null);
    }
    
    public final void showZoomLevel(int level)
    {
        // Levels are 0-based while image names are 1-based: level 1 gives main_zoom_x2.png, the
        // image set at construction.
        String imgName = String.format("main_zoom_x%d.png", (level + 1));
        zoomSprite.b(org.cocos2d.g.q.a().a(imgName));
        // The constructor sets zoomSprite and zoomIcon to the same sprite, so both calls act on
        // one object.
        zoomIcon.b(org.cocos2d.g.q.a().a(imgName));
    }
}
