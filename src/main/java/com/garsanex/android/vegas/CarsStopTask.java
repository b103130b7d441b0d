/*
 * Task that startHolidayCars schedules. It stops the given holiday cars through the manager, then
 * shuts down the manager's executor and sets it to null so no further runs follow.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;

final class CarsStopTask implements Runnable
{
	private final ArrayList cars;
	final CarsManager manager;

	CarsStopTask(CarsManager man,ArrayList car)
	{
		manager=man;
		cars = car;
	}

	@Override
	public final void run()
	{
		manager.stopCars(cars);
		try
		{
			if(manager.scheduler != null)
			{
				manager.scheduler.shutdownNow();
				manager.scheduler = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
