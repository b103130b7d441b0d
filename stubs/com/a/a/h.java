package com.a.a;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's dialog listener (not the real SDK): a(Bundle) done with the
 * service's values, a(e) the service refused, a(i) it could not be reached, a() cancelled.
 */
public interface h {
	void a(Bundle values);
	void a(e error);
	void a(i error);
	void a();
}
