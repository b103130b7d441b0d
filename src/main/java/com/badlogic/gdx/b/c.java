/*
 * Bucket chain entry holding a fixed long key a, a replaceable value b and a link c to the next
 * entry; it prints as "a=b".
 */
package com.badlogic.gdx.b;

public final class c {
	public final long a;
	public Object b;
	c c;

	c(long key, Object value, c next) {
		this.a = key;
		this.b = value;
		this.c = next;
	}

	public final String toString() {
		return new StringBuilder(String.valueOf(a)).append("=").append(b).toString();
	}
}
