/*
 * Touch target contract: contains tests a point, and onTap reacts to a tap.
 */
package com.garsanex.android.vegas.map;

import org.cocos2d.m.e;

public interface Tappable {

    public boolean contains(e pt);

    public void onTap();
}
