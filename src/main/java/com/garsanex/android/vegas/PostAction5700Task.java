package com.garsanex.android.vegas;

import org.cocos2d.g.c;

final class PostAction5700Task
implements Callback
{

	PostAction5700Task()
	{
	}

	@Override
	public void execute()
	{
		// Does not run showRegionDiscount here; it wraps the call in Action5700Task and passes it to
		// post.
		c.h().e().post(new Action5700Task(this));
	}
}
