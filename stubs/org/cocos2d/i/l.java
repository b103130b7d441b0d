package org.cocos2d.i;

import org.cocos2d.m.e;

/**
 * Stand-in for the engine's particle system: a node that draws nothing. It keeps the particle
 * count and the life (z), which the game reads back to work out the emission rate.
 */
public class l extends org.cocos2d.g.i {
	private final int total;
	private float life;

	public l(int total) {
		this.total = total;
	}

	public int l() {
		return total;
	}

	public float r() {
		return life;
	}

	public void z(float v) {
		life = v;
	}

	public void a(boolean v) {
	}

	public void a(org.cocos2d.h.j texture) {
	}

	public void a(e p) {
	}

	public void b(e p) {
	}

	public void a(org.cocos2d.m.l c) {
	}

	public void b(org.cocos2d.m.l c) {
	}

	public void c(org.cocos2d.m.l c) {
	}

	public void c(int v) {
	}

	public void f() {
	}

	public void g() {
	}

	public void m() {
	}

	public void g(float v) {
	}

	public void h(float v) {
	}

	public void i(float v) {
	}

	public void j(float v) {
	}

	public void k(float v) {
	}

	public void l(float v) {
	}

	public void m(float v) {
	}

	public void n(float v) {
	}

	public void o(float v) {
	}

	public void p(float v) {
	}

	public void q(float v) {
	}

	public void r(float v) {
	}

	public void s(float v) {
	}

	public void t(float v) {
	}

	public void u(float v) {
	}

	public void y(float v) {
	}
}
