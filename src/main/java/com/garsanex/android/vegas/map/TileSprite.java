/*
 * Extends o with a rectangle hit test and passes taps and removal to an optional BadgeStyle
 * listener. setCollected(true) drops the listener before U() and e(true), so later taps and
 * removeSelf reach no listener.
 */
package com.garsanex.android.vegas.map;

import org.cocos2d.g.o;
import org.cocos2d.m.e;

public final class TileSprite extends o implements Tappable {

    private BadgeStyle listener;

    public TileSprite (String frameName, byte padding) {
        super (frameName);
    }

    public TileSprite (String frameName) {
        super (frameName, (byte) 0);
    }

    public final void setListener (BadgeStyle listener) {
        this.listener = listener;
    }

    /**
     * false does nothing; there is no way back once collected.
     */
    public final void setCollected (boolean collected) {
        if (collected) {
            this.listener = null;
            this.U();
            this.e(true);
        }
    }

    @Override
    public final boolean contains (e pt) {
        final e originPt = this.H();

        float scaleX = this.F().a;
        float scaleY = this.F().b;

        // The rectangle starts at J() minus H() scaled by F(), with F() as its extent. Example: J
        // (100, 200), H (0.5, 0.5) and F (40, 20) give x 80, y 190, width 40, height 20.
        final org.cocos2d.m.f rc = org.cocos2d.m.f.a (this.J().a - (originPt.a * scaleX),
                                this.J().b - (originPt.b * scaleY),
                                scaleX,
                                scaleY);

        return rc.a (pt.a,  pt.b);
    }

    @Override
    public final void onTap() {
        // Without a listener, a tap is ignored.
        if (this.listener != null) {
            this.listener.onTouch ();
        }
    }

    @Override
    public final void removeSelf() {
        // The listener hears about removal before the superclass removeSelf runs.
        if (this.listener != null) {
            this.listener.onShouldBeRemoved ();
        }
        super.removeSelf();
    }
}
