package com.b.a;

import android.os.Bundle;

/**
 * Stand-in for the Twitter library's login listener (not the real library): a(Bundle) logged in,
 * a(o) the service refused, a(d) it could not be reached, a() cancelled.
 */
public interface n {
	void a(Bundle values);
	void a(o error);
	void a(d error);
	void a();
}
