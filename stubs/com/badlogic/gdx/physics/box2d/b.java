package com.badlogic.gdx.physics.box2d;

/** Stand-in for libgdx box2d's body-type enum under its renamed name; the fragments read StaticBody only. */
public enum b {
	StaticBody
}
