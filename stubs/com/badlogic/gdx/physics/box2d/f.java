package com.badlogic.gdx.physics.box2d;

/** Stand-in for libgdx box2d's renamed fixture filter value class; the fragments only construct it. */
public final class f {
}
