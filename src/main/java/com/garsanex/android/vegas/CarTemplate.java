/*
 * Describes one kind of car: its car sprite name, its light sprite name, a base price and, for
 * holiday cars only, the holiday key it belongs to. CarsManager builds the templates once and
 * reads them through the getters when it creates Badge cars. The package-level constructors
 * forward to the private ones.
 */
package com.garsanex.android.vegas;

final class CarTemplate
{
	final CarsManager owner;
	String carName;
	String lightName;
	int price;
	/**
	 * Stays null for normal cars, because only the holiday constructor sets it.
	 */
	private String holiday;

	private CarTemplate(CarsManager manager, String name, String name2, int price)
	{
		owner = manager;
		this.carName = name;
		this.lightName = name2;
		this.price = price;
	}

	CarTemplate(CarsManager carsManager, String name, String name2, int price, byte marker)
	{
		this(carsManager, name, name2, price);
	}

	private CarTemplate(CarsManager manager, String carName, String lightName, int price, String holiday)
	{
		owner = manager;
		this.carName = carName;
		this.lightName = lightName;
		this.price = price;
		this.holiday = holiday;
	}

	CarTemplate(CarsManager carsManager, String name, String name2, int price, String holiday, byte marker)
	{
		this(carsManager, name, name2, price, holiday);
	}

	public final String getCarName() {
		return this.carName;
	}

	public final String getLightName() {
		return this.lightName;
	}

	public final int getPrice() {
		return this.price;
	}

	public final String getHoliday() {
		return this.holiday;
	}
}
