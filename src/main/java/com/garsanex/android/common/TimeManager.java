/*
 * Keeps a game clock in seconds that runs at timeSpeedMult times wall-clock speed from a stored
 * base point, and counts backward jumps of the device clock as cheats. A single instance is
 * created when the class loads. load and save keep the base point, the multiplier and the cheat
 * totals under the "time" key, and both re-base the clock through detectCheat, which posts a
 * notification when the wall clock is earlier than the last base.
 */
package com.garsanex.android.common;

import java.util.HashMap;

public final class TimeManager {

	private static TimeManager instance = new TimeManager();
	
	public static TimeManager getInstance()
	{
		return instance;
	}

	public TimeManager() {
		this.reset();
		this.detectCheat();
	}
	
	public static double getCurrentTime() {
    
		return instance.computeTime();
	}

    private double computeTime() 
    {
        // Example: base value 1000, base source 500, now 510 s and multiplier 2 give 1000 + 10 × 2
        // = 1020.
        return this.timeBaseValue + (0.001 * System.currentTimeMillis() - this.timeBaseSource) * this.timeSpeedMult;
    }

    public final void setCheatsCount(int aCheatsCount) { this.cheatsCount = aCheatsCount; }

    public final int getCheatsCount() { return this.cheatsCount; }

    public final double getTimeCheat() { return this.timeCheat; }

    public final void resetCheats() {
        this.cheatsCount = 0;
        this.timeCheat = 0;
    }

    /**
     * Folds the elapsed time into timeBaseValue before moving timeBaseSource to now, so game time
     * carries over when the clock is re-based. If the wall clock reads 490 against a source of
     * 500, difference is 10: the cheat count rises by one, 10 s is added to timeCheat, and the
     * game clock itself has moved back by 10 times the multiplier.
     */
    public final void detectCheat() {
        this.timeBaseValue = this.computeTime();
        double difference = this.timeBaseSource - 0.001 * System.currentTimeMillis();
        if (difference > 0) {
            this.cheatsCount ++;
            this.timeCheat += difference;
            
        	EventManager.getInstance().postNotification("NotificationTimecheatDetected", null, null);
        }

        this.timeBaseSource = 0.001 * System.currentTimeMillis();
    }

    public final void reset() {
        this.timeBaseSource =  0.001 * System.currentTimeMillis();
        this.timeBaseValue = 0.001 * System.currentTimeMillis();
        this.timeSpeedMult = 1.0f;

        this.timeCheat = 0;
        this.cheatsCount = 0;
    }

    /**
     * The multiplier may arrive as a Float or a Double. The base and cheat values are cast
     * straight to Double, so whenever "time" is present they must be too, or unboxing throws.
     */
    public final void load (HashMap list) {
    	HashMap timeData = (HashMap) list.get("time");
        if (timeData != null) 
        {
        	Object speedObj = timeData.get("timeSpeedMult");
            if (speedObj != null)
        	{
            	if (speedObj instanceof Float)
            		this.timeSpeedMult = (Float)speedObj;
            	else if (speedObj instanceof Double)
            		this.timeSpeedMult = ((Double)speedObj).floatValue();
        	}
            this.timeBaseSource = (Double) timeData.get("timeBaseSource");
            this.timeBaseValue = (Double) timeData.get("timeBaseValue");
            this.timeCheat = (Double) timeData.get("timeCheat");
            if(timeData.containsKey("cheatsCount"))
              this.cheatsCount = (Integer)timeData.get("cheatsCount");
            if (this.timeBaseSource != 0 && this.timeBaseValue != 0)
                this.detectCheat();
        } 
        else {
            this.timeBaseSource = 0;
        }

        // first start
        if (this.timeBaseSource == 0 || this.timeBaseValue == 0) {
            this.reset();
        }

    }

    public final void save(HashMap list) 
    {
        // Re-bases first, so the stored base value includes the time elapsed up to this save.
        this.detectCheat();

        HashMap timeData = new HashMap();
        timeData.put("timeSpeedMult", this.timeSpeedMult);
        timeData.put("timeBaseSource", this.timeBaseSource);
        timeData.put("timeBaseValue", this.timeBaseValue);
        timeData.put("timeCheat", this.timeCheat);
        timeData.put("cheatsCount", this.cheatsCount);

        list.put("time", timeData);
    }

    public final void setTimeSpeedMult(float m) { this.timeSpeedMult = m; }

	private int cheatsCount;
	private double timeCheat;
	private double timeBaseSource;
	private double timeBaseValue;
	private float timeSpeedMult;

	public final double getTimeBaseValue() {
	
		return timeBaseValue;
	}

	public final void setTimeBaseValue(double timeBaseValue) {
	
		this.timeBaseValue = timeBaseValue;
	}


} // class TimeManager
