package org.cocos2d.c;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.e.b;

/**
 * Stand-in for the engine's touch dispatcher: the GL view hands it its MotionEvents; a touch going
 * down goes to the registered layers by priority (lowest first) until one that swallows claims it;
 * the moves, ends and cancels go to the layers that claimed it. a(false) stops all dispatch.
 */
public class d {
	private static final d INSTANCE = new d();
	private final ArrayList<Handler> handlers = new ArrayList<Handler>();
	private boolean dispatch = true;

	private static final class Handler {
		b layer;
		int priority;
		boolean swallows, claimed;
	}

	public static d b() {
		return INSTANCE;
	}

	public void a(boolean on) {
		dispatch = on;
	}

	public void a(b layer, int priority, boolean swallows) {
		remove(layer);
		Handler h = new Handler();
		h.layer = layer;
		h.priority = priority;
		h.swallows = swallows;
		int at = handlers.size();
		while (at > 0 && handlers.get(at - 1).priority > priority)
			at--;
		handlers.add(at, h);
	}

	public void remove(b layer) {
		for (int k = handlers.size() - 1; k >= 0; k--)
			if (handlers.get(k).layer == layer)
				handlers.remove(k);
	}

	public boolean dispatch(MotionEvent ev) {
		if (!dispatch)
			return false;
		ArrayList<Handler> list = new ArrayList<Handler>(handlers);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			if (action == MotionEvent.ACTION_DOWN)
				for (Handler h : list)
					h.claimed = false;
			for (Handler h : list)
				if (h.layer.a(ev)) {
					h.claimed = true;
					if (h.swallows)
						break;
				}
			return true;
		}
		for (Handler h : list) {
			if (!h.claimed)
				continue;
			if (action == MotionEvent.ACTION_MOVE)
				h.layer.d(ev);
			else if (action == MotionEvent.ACTION_CANCEL)
				h.layer.c(ev);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
				h.layer.b(ev);
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				h.claimed = false;
		}
		return true;
	}
}
