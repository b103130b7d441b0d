package com.garsanex.android.vegas.map;

/**
 * Listener of a tappable map sprite: onTouch when it is tapped, onShouldBeRemoved when it leaves
 * the map.
 */
public interface BadgeStyle {
    void onTouch();

    void onShouldBeRemoved();
}
