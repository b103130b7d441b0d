/*
 * Moves the tutorial highlight under PhotoMenuLayer's menuNode, beside photoButton, when a step
 * notification carries 24.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.TutorialManager;

final class TutorialStepListener extends MessageBox {

	final PhotoMenuLayer layer;
	
	TutorialStepListener(PhotoMenuLayer layer, String msg) { super(msg); this.layer = layer; }
	
	@Override
	public final void onNotification(Object oldValue, Object newValue) {
		// newValue must be an Integer; null or any other type throws.
		int step = ((Integer)newValue).intValue();
		
		if (step == 24)
		{
		    org.cocos2d.g.i highlightNode = TutorialManager.getInstance().getHighlight();
		    highlightNode.d(0, 0);
		    highlightNode.e(false);
	    	
		    GameState gs = GameState.getInstance();
	    	float zoom = gs.getBuildingScale();
		    
		    // The inverse of the zoom given to menuNode's e in PhotoMenuLayer: zoom 2 gives 0.5.
		    highlightNode.e(1f / zoom);
		    layer.menuNode.a(highlightNode);
		    
		    // Placed 35 plus F().b below photoButton's J() position; for example -23.5 - (40 + 35)
		    // = -98.5.
		    highlightNode.a(layer.photoButton.J().a,layer.photoButton.J().b - (highlightNode.F().b + 35));
		    highlightNode.b(180);
		}
		return;
	}
	
}
