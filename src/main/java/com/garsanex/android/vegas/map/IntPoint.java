/*
 * A mutable integer pair. setXY and copyFrom change it in place, so every holder of the same
 * instance sees the change; the no-argument constructor leaves both values at zero.
 */
package com.garsanex.android.vegas.map;

public final class IntPoint {
    public int x;
    public int y;

    public IntPoint (int x, int y) {
        this.x = x;
        this.y = y;
    }

    public IntPoint (IntPoint pt) {
        this.x = pt.x;
        this.y = pt.y;
    }

    public IntPoint () {
    }

    public final void setXY (int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void copyFrom (IntPoint src) {
        this.x = src.x;
        this.y = src.y;
    }
}
