/*
 * Places a screenshot button and a more-games button in a menu under menuNode, positioned from
 * screenSize and the building scale. It also registers a TutorialStepListener so the tutorial
 * highlight can be moved beside photoButton at step 24. Both button actions are ignored until the
 * tutorial is finished, except that makePhoto also runs at step 24.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.dialogs.MoreGamesDialog;

public final class PhotoMenuLayer extends org.cocos2d.e.b
{
    private MessageBox tutorialListener;
    /**
     * Initialized before the constructor body runs, so the constructor can read it.
     */
    org.cocos2d.m.g	screenSize = org.cocos2d.g.c.h().i();
    org.cocos2d.g.i	menuNode;
    org.cocos2d.f.a_2	menu;
    org.cocos2d.f.c photoButton;

    public PhotoMenuLayer()
    {
		float zoom = GameState.getInstance().getBuildingScale();
		
    	org.cocos2d.g.i photoLayer = org.cocos2d.g.i.T();
    	photoLayer.d(1,1);
    	photoLayer.a(screenSize.a,screenSize.b);
    	photoLayer.e(zoom);
    	a(photoLayer);
    	
    	menuNode = org.cocos2d.g.i.T();
    	menuNode.d(1,1);
    	menuNode.a(screenSize.a,screenSize.b);
    	menuNode.e(zoom);
    	a(menuNode);
    	
    	menu = org.cocos2d.f.a_2.b();
    	menu.a(0,0);
    	menuNode.a(menu);
    	menuNode.d(1,1);
    	menuNode.a(screenSize.a,screenSize.b);
    	
    	org.cocos2d.g.o shot = org.cocos2d.g.o.a("sshot.png");
    	org.cocos2d.f.c ssmenu = org.cocos2d.f.g.a(shot,shot, this, "makePhoto");
    	// Offsets are relative to menu, which sits at (0,0) in menuNode; the more-games button is
    	// 68 further left at the same height.
    	ssmenu.a(-32, -23.5f);
    	menu.a(ssmenu);
    	photoButton = ssmenu;
    	
    	org.cocos2d.g.o moreGames = org.cocos2d.g.o.a("mgames.png");
    	org.cocos2d.f.c mgmenu = org.cocos2d.f.g.a(moreGames,moreGames, this, "actionShowMoreGames");
    	mgmenu.a(-100, -23.5f);
    	menu.a(mgmenu);    
    	
    	tutorialListener = new TutorialStepListener(this,"NotifyTutorialStepChanged");
    	EventManager.getInstance().addObserver(tutorialListener);
    }

    public final void makePhoto(Object sender)
    {
		// Step 24 is the step at which TutorialStepListener attaches the highlight next to this
		// button.
		if (TutorialManager.getInstance().isFinished() || TutorialManager.getInstance().getStep() == 24)
		{
		    // Checked for null here, unlike in TutorialStepListener.
		    if (TutorialManager.getInstance().getHighlight()!=null)
		    {
		    	TutorialManager.getInstance().getHighlight().e(true);
		    }
	    	
	        SoundManager.playSound(R.raw.mouse_click);
	        GameState.getInstance().makeScreenshot();
		}
    }
    
    public final void actionShowMoreGames(Object sender)
    {
		if (TutorialManager.getInstance().isFinished())
			MoreGamesDialog.showMoreGames();
    }
}
