package com.garsanex.android.vegas;

import org.cocos2d.g.c;

final class PostAction5800Task
	implements Callback
{

	PostAction5800Task()
	{
	}

	@Override
	public void execute()
	{
		// Does not run showBuildingsDiscount here; it wraps the call in Action5800Task and passes it to
		// post.
		c.h().e().post(new Action5800Task(this));
	}
}
