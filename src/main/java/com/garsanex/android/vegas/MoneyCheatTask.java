package com.garsanex.android.vegas;

final class MoneyCheatTask
	implements Runnable
{

	MoneyCheatTask(MoneyCheatClickListener moneycheatclicklistener, int position)
	{
		parent = moneycheatclicklistener;
		index = position;
	}
	final MoneyCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within moneyCheats, or the lookup throws.
		CheatMenu.moneyCheats[index].action.execute();
	}
	
	private final int index;
}
