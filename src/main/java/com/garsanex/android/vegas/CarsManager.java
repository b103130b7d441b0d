/*
 * Runs the cars that drive over the map's road tiles and carry event badges. Normal cars are
 * spawned from fixed templates up to 30% of the road tiles that have an open side. Each car is put
 * on a random tile and then moved from tile to tile by rerouteCar and carArrive, while
 * pickArrivalPoint gives idle cars a probability-weighted event. Holiday modes keep their own car
 * lists in carsByHoliday under the holiday key: valentine_day gives each event to a pair of cars
 * for a matching game tracked by doubleBadges and doubleBadgeCount, and patricks_day gives each
 * event a set number of cars. currentHoliday decides which mode tryPlaceBadge and
 * checkForDoubleBadgeGenerate follow, so one of the start methods must run before them.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.map.IsoConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2d.m.e;

public final class CarsManager
{
	/**
	 * Shared scratch point that placeCar and rerouteCar overwrite in place, first with a side's
	 * anchor offset and then with the tile's iso origin. Because it is static, every CarsManager
	 * shares it.
	 */
	private static e scratchPoint = e.b();
	/**
	 * Every new car is passed to this layer. balanceCars, findCarAt and tickCars treat each entry
	 * of its R() list as a Badge.
	 */
	private org.cocos2d.g.i carLayer;
	private ArrayList<CarTemplate> normalCarTemplates;
	private ArrayList<CarTemplate> holidayCarTemplates;
	/**
	 * Event catalog loaded from the config's car events. pickArrivalPoint draws from all of its
	 * events, and the holiday methods query it per holiday and stage with findEvents.
	 */
	private EventCatalog arrivalTable;
	/**
	 * Car counts per event, stored by startPatricksDay so that refreshHolidayCars and
	 * checkForDoubleBadgeGenerate can reuse them. stageCountA is used for events that have a
	 * resource list and stageCountB for the others.
	 */
	private int stageCountA=0;
	private int stageCountB=0;
	/**
	 * Number of badged holiday cars still in play. It is set by fillHolidayBadges or
	 * placeHolidayCars, lowered by removeDoubleBadge and closeAllDoubleBadges, and reset to zero
	 * with the lists.
	 */
	private int doubleBadgeCount;
	private org.cocos2d.g.i badgeLayer;
	/**
	 * Holds the open cards of the matching game, exposed through getDoubleBadges. checkForEquality
	 * and applyBadgeRewards only act when it holds exactly two.
	 */
	private ArrayList doubleBadges;
	private boolean lastMatchSucceeded;
	/**
	 * Key of the running holiday mode. It is null until startValentineDay or startPatricksDay sets
	 * it.
	 */
	private String currentHoliday;
	/**
	 * Maps a holiday key to the list of Badge cars spawned for that holiday.
	 */
	private HashMap carsByHoliday;
	/**
	 * When true, holiday starts also hand badges to their cars and let placeCars give arrival
	 * events.
	 */
	private boolean autoStart;
	/**
	 * Set while startHolidayCars runs its timed stop. findCarAt returns null for as long as it
	 * stays set.
	 */
	boolean animating;
	/**
	 * Created by startHolidayCars. CarsStopTask shuts it down and sets it back to null.
	 */
	ScheduledThreadPoolExecutor scheduler;
	

	/**
	 * Builds both template lists in a fixed order, creates the arrival table, leaves every holiday
	 * and double-badge field empty, and registers a listener so that balanceCars runs whenever
	 * ROADCELLSCOUNTCHANGED is posted.
	 */
	public CarsManager(org.cocos2d.g.i carLayer,org.cocos2d.g.i badgeLayer)
	{
		this.carLayer=carLayer;
		normalCarTemplates=new ArrayList<CarTemplate>();
		normalCarTemplates.add(new CarTemplate(this,"car-b-1","carlight-b",60,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-b-2","carlight-b",60,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-b-3","carlight-b",60,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-b-4","carlight-b",60,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-bm-1","carlight-b",45,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-c-1","carlight-c",40,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-c-2","carlight-c",40,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-d-1","carlight-d",30,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-d-2","carlight-c",40,(byte) 0));
		normalCarTemplates.add(new CarTemplate(this,"car-h-1","carlight-h",40,(byte) 0));
		arrivalTable=new EventCatalog(ConfigManager.getInstance().getCarEvents());
		
		holidayCarTemplates=new ArrayList<CarTemplate>();
		holidayCarTemplates.add(new CarTemplate(this,"car-i-1","carlight-i",60,"thanksgivingDay",(byte) 0));
		holidayCarTemplates.add(new CarTemplate(this,"car-j-1","carlight-j",40,"xmas",(byte) 0));
		holidayCarTemplates.add(new CarTemplate(this,"car-k-1","carlight-k",25,"valentine_day",(byte) 0));
		holidayCarTemplates.add(new CarTemplate(this,"car-l-1","carlight-l",25,"valentine_day",(byte) 0));
		holidayCarTemplates.add(new CarTemplate(this,"car-p-1","carlight-i",25,"patricks_day",(byte) 0));
		carsByHoliday=new HashMap();
		this.badgeLayer=badgeLayer;
		doubleBadges=new ArrayList();
		doubleBadgeCount=0;
		stageCountA=0;
		stageCountB=0;
		lastMatchSucceeded=false;
		currentHoliday=null;
		autoStart=false;
		
		EventManager.getInstance().addObserver(new RoadCellsCountListener(this,"ROADCELLSCOUNTCHANGED"));
	}

	/**
	 * Drops every holiday list from the map. The cars already placed are not dismissed here.
	 */
	public void clearHolidayCars()
	{
		carsByHoliday.clear();
	}
	
	/**
	 * Clears the sprites of the current holiday's cars, then spawns 30% of the free road tiles as
	 * new normal cars; for example 20 free tiles give 6 cars and 7 tiles give int(2.1) = 2. The
	 * count does not subtract the cars already driving. After that every holiday list is
	 * re-placed, and when clear and autoStart are both set, valentine lists are paired with badges
	 * and patricks lists get per-event badges first.
	 */
	public void refreshHolidayCars(boolean clear)
	{
		if(currentHoliday!=null)
		{
			resetHolidayCars(currentHoliday);
		}

		double freeCellsPercentage = 0.3;

		ArrayList freeCells = availableRoadCells();
		int carsCount = (int)( freeCells.size() * freeCellsPercentage );
		spawnRandomCars(carsCount);

		Iterator iterator = carsByHoliday.keySet().iterator();
		String key;
		while (iterator.hasNext())
		{
			key = (String) iterator.next();

			if(key.equals("valentine_day")&&clear&&autoStart==true)
			{
				fillHolidayBadges((ArrayList<Badge>)carsByHoliday.get(key));
			}
			else if(key.equals("patricks_day")&&clear&&autoStart==true)
			{
				placeHolidayCars((ArrayList<Badge>)carsByHoliday.get(key), stageCountA, stageCountB);
			}
			// With clear set, autoStart decides whether arrival events are picked. Without it,
			// placeCars gets false and picks none.
			if(clear)
			placeCars((ArrayList<Badge>)carsByHoliday.get(key),autoStart);
			else placeCars((ArrayList<Badge>)carsByHoliday.get(key),clear);
		}
	}

	/**
	 * For each car, puts it on a random free tile and starts its first move. When place is true
	 * and the car has no event yet, it draws an arrival event limited to the car's caption. If no
	 * tile has an open side, nothing happens and the cars stay as they are.
	 */
	private void placeCars(ArrayList<Badge> cars,boolean place)
	{
		// The free list is computed once, so several cars can land on the same tile.
		ArrayList<RoadTile> free=availableRoadCells();
		if(free.size()>0)
		{
			Iterator iterator = cars.iterator();
			while (iterator.hasNext())
			{
				Badge car = (Badge) iterator.next();
				carLayer.a(car);
				placeCar(car,free);
				rerouteCar(car);
				if(place&&car.getBadgeInfo()==null)
				{
					pickArrivalPoint(car, car.getCaption());
				}
			}
		}
	}

	/**
	 * Creates count normal cars, each from a uniformly random template, and sets each one driving
	 * at once. The free tiles are taken once before the loop.
	 */
	private void spawnRandomCars(int count)
	{
		ArrayList freeCells = availableRoadCells();
		Badge car;
		for (int r = 0; r < count; ++r)
		{
			int n = (int)(Math.random() * normalCarTemplates.size());
			CarTemplate tpl = normalCarTemplates.get(n);
			String m = tpl.getCarName();
			String i= tpl.getLightName();
			int j= tpl.getPrice();
			// randomise the value by up to 30% around the template's
			int value = (int)(j + (j * 0.3D - Math.random() * (int)(j * 0.3D * 2.0D)));

			car = new Badge(m, i,value,this,"carArrive");
			carLayer.a(car);

			if ((car.getBadgeName()) == "car-d-1") {
				car.d(e.c(0.5f,0.4f));
			}

			placeCar(car, freeCells);
			rerouteCar(car);
		}
	}

	/**
	 * Collects the templates tagged with holidayName and builds ten cars from random picks among
	 * them. Each car gets the template's holiday as its last constructor argument. The list is
	 * stored under the key and placed with arrival events. If no template matches, nothing is
	 * stored.
	 */
	public void spawnHolidayCars(String holidayName) 
	{
		ArrayList cars = new ArrayList();
		Iterator iterator = holidayCarTemplates.iterator();

		while (iterator.hasNext()) 
		{
			CarTemplate tpl = (CarTemplate) iterator.next();
			if (tpl.getHoliday() == holidayName) {
				cars.add(tpl);
			}
		}

		if (cars.size() > 0) {
			Badge car;
			ArrayList list = new ArrayList();

			for (int j = 0; j < 10; j++) 
			{
				int l = (int) (Math.random() * cars.size());
				CarTemplate carTemplate = (CarTemplate) cars.get(l);
				String carName = carTemplate.getCarName();
				String str = carTemplate.getLightName();	
				Integer price = carTemplate.getPrice();
				int value = (int)(price + (price * 0.3D - Math.random() * (int)(price * 0.3D * 2.0D)));

				car = new Badge(carName, str, value, this, "carArrive", carTemplate.getHoliday());
				list.add(car);

				if (car.getBadgeName() == "car-d-1") 
				{
					car.d(0.5f, 0.4f);
				}

				if (car.getBadgeName() == "car-i-1") 
				{
					car.d(0.4f, 0.3f);
				}

				if (car.getBadgeName() == "car-j-1") 
				{
					car.d(0.4f, 0.2f);
				}
			}

			// Replaces any list stored earlier under this key.
			carsByHoliday.put(holidayName,list);

			placeCars(list,true);
		}
	}

	/**
	 * A tile counts as usable while at least one of its sides is open.
	 */
	private static boolean hasFreeSlots(RoadTile cell) {
		return !cell.getOpenSides().isEmpty();
	}

	/**
	 * Returns a copy of the road grid's tile list with every tile that has no open side removed.
	 * The grid's own list is left alone because the method works on a clone.
	 */
	private static ArrayList availableRoadCells() {
		ArrayList result = (ArrayList) GameState.getInstance().getGameMap().getRoadGrid().getRoads().clone();
		int i = 0;

		for(int size = result.size(); i < size; ++i) 
		{
			if(!hasFreeSlots((RoadTile)result.get(i))) 
			{
				// Stepping i and size back re-checks the entry that shifted into this slot; for
				// example, in [A, B, C] with B closed, removing B moves C to index 1, which is
				// tested next.
				result.remove(i);
				--i;
				--size;
			}
		}

		return result;
	}

	private static void placeCar(Badge car, ArrayList cells) {
		// Picks a random tile and one of its open sides at random. The car enters the tile from
		// that side, and that side becomes its position.
		RoadTile cell = (RoadTile)cells.get((int)(Math.random() * cells.size()));
		int j = (int)(Math.random() * cell.getOpenSides().size());
		int dir = ((Integer)cell.getOpenSides().get(j)).intValue();
		car.setBadgeData(cell);
		car.setPosition(dir);

		// A position outside 0 to 3 leaves showCell uncalled.
		if(car.getPosition()==0)
			car.showCell(9);
		else if(car.getPosition()==1)
			car.showCell(1);
		else if(car.getPosition()==2)
			car.showCell(25);
		else if(car.getPosition()==3)
			car.showCell(17);
		
		// applyAnchor writes the side's offset into scratchPoint, and toIso then overwrites it
		// with the tile's iso origin. That is why the offset is copied to v and l first, and the
		// car's start point is their sum.
		RoadTile.applyAnchor(car.getPosition(), true, scratchPoint);
		float v = scratchPoint.a;
		float l = scratchPoint.b;
		IntPoint coord = car.getBadgeData().getCell();
		IsoConverter.toIso(e.c(coord.x, coord.y), scratchPoint);
		car.followPosition(v + scratchPoint.a, l + scratchPoint.b);
		// The tile keeps a reference to the car until rerouteCar removes it on leaving.
		car.getBadgeData().addAttachment(car);
	}

	private static e directionOffset(int dir, e pos) {
		return directionOffset(dir, pos.a, pos.b);
	}

	/**
	 * Turns side 0 to 3 into a diagonal step from (x, y): side 0 is (+,+), side 1 (-,+), side 2
	 * (-,-) and side 3 (+,-); any other value adds nothing. Math.tan takes radians, so tan(45.0)
	 * is about 1.62, the divisor is about 1.90, and the step comes to roughly (5.25, 8.51) with
	 * those signs.
	 */
	private static e directionOffset(int dir, float x, float y) {
		int dx = 0;
		int dy = 0;
		if (dir == 0) {
			dx = 1;
			dy = 1;
		} else if (dir == 1) {
			dx = -1;
			dy = 1;
		} else if (dir == 2) {
			dx = -1;
			dy = -1;
		} else if (dir == 3) {
			dx = 1;
			dy = -1;
		}
		return e.c((float)(dx * 10.0f / Math.sqrt(Math.tan(45.0) * Math.tan(45.0) + 1.0) + x), (float)(Math.tan(45.0) * (dy * 10.0f / Math.sqrt(Math.tan(45.0) * Math.tan(45.0) + 1.0)) + y));
	}

	/**
	 * Chooses an exit side for the car's current tile, works out the screen point at that exit,
	 * starts the matching animation, and then moves the car's tile link to the neighbor behind the
	 * exit. The car therefore always holds the tile it is heading into.
	 */
	private static void rerouteCar(Badge car) {
		if(car!=null)
		{

			ArrayList sides = car.getBadgeData().getOpenSides();
			int dir = 0;
			// With exactly two open sides the car avoids turning back. For example, sides [1, 3]
			// with entry 1 give exit 3. If no side differs from the entry, the exit falls back to
			// 0.
			if(sides.size() == 2) {
				// with two exits, take the one the car did not come from
				Iterator sideIterator = sides.iterator();

				do {
					if(!sideIterator.hasNext()) {
						dir = 0;
						break;
					}

					Integer side = (Integer)sideIterator.next();
					dir = side.intValue();
				} while(dir == car.getPosition());
			} else {
				// With any other number of sides the exit is random and may equal the entry, which
				// makes a U-turn. Callers keep the list non-empty: carArrive checks hasFreeSlots
				// first, and an empty list would make get(0) throw.
				dir = ((Integer)sides.get((int)(Math.random() * sides.size()))).intValue();
			}

			RoadTile.applyAnchor(dir, false, scratchPoint);
			float x = scratchPoint.a;
			float y = scratchPoint.b;
			IntPoint coord = car.getBadgeData().getCell();
			IsoConverter.toIso(e.c(coord.x, coord.y), scratchPoint);
			float targetX = x + scratchPoint.a;
			float targetY = y + scratchPoint.b;
			e p = scratchPoint;
			scratchPoint.b(targetX, targetY);
			
			// The animation is chosen by entry and exit. Equal sides make a U-turn. An even sum
			// such as 1 and 3 means opposite sides and a straight move. The pairs 0 to 3 and 3 to
			// 0 are checked before the general comparison because they wrap around; for example, 0
			// to 3 slides left, whereas 0 < 3 alone would slide right.
			if((car.getPosition()) == dir)
			{
				car.slideLeftDouble(p, directionOffset(car.getPosition(), car.K()), directionOffset(dir, targetX, targetY));
			}
			else if((car.getPosition() + dir) % 2 == 0)
			{
				car.moveTo(p);
			}
			else if(car.getPosition() == 0 && dir == 3)
			{
				car.slideLeft(p, directionOffset(car.getPosition(), car.K()), directionOffset(dir, p));
			}
			else if(car.getPosition() == 3 && dir == 0)
			{
				car.slideRight(p, directionOffset(car.getPosition(), car.K()), directionOffset(dir, p));
			}
			else if(car.getPosition() > dir)
			{
				car.slideLeft(p, directionOffset(car.getPosition(), car.K()), directionOffset(dir, p));
			}
			else if(car.getPosition() < dir)
			{
				car.slideRight(p, directionOffset(car.getPosition(), car.K()), directionOffset(dir, p));
			}

			if(car!=null&&car.getBadgeData()!=null)
			{
				if(car.getBadgeData() != null) {
					car.getBadgeData().removeAttachment(car);
				}

				// The car enters the next tile from the side facing back, so exit 1 gives entry 3
				// and exit 0 gives entry 2. If there is no neighbor the car is dismissed and an
				// error is logged.
				RoadTile nextCell = car.getBadgeData().getNeighbor(dir);
				int newDir = (dir + 2) % 4;
				car.setBadgeData(nextCell);
				car.setPosition(newDir);
				if(car.getBadgeData() != null)
					car.getBadgeData().addAttachment(car);
				else 
				{
					car.dismiss();
					Log.e("CarsManager","can't car.getRoadCellCar().addCar(car);");
				}
			}
		}
	}

	/**
	 * Handler whose name each car is given at creation. A car whose tile has no open side is
	 * dismissed. Before that, a car with an event that has a hidden icon is passed to replaceCar
	 * on the map's car layer. Any other car drives on.
	 */
	public void carArrive(Object carObject) {
		Badge car = (Badge)carObject;
		if(!hasFreeSlots(car.getBadgeData()))
		{
			if(car.getBadgeInfo() != null && car.getBadgeInfo().getHiddenIcon() != null)
			{
				GameState.getInstance().getGameMap().getCarLayer().replaceCar(car);
			}
			car.dismiss();			
		} 
		else 
		{
			rerouteCar(car);
		}
	}

	/**
	 * Brings the number of cars on the layer toward 30% of the free tiles. For example, 40 free
	 * tiles give a target of 12: with 15 cars, 3 cars without an event are removed from the end of
	 * the list, and with 10 cars, 2 are spawned. Badged cars are never removed, so fewer may go
	 * than the excess.
	 */
	public void balanceCars() {
		double freeCellsPercentage = 0.3;
		ArrayList freeCells = availableRoadCells();
		int carsCount = (int)( freeCells.size() * freeCellsPercentage );

		int diff = carsCount - carLayer.R().size();
		if(diff < 0) {
			int removed = 0;

			for(int i = carLayer.R().size() - 1; i >= 0; --i) {
				Badge car = (Badge)carLayer.R().get(i);
				if(car.getBadgeInfo() == null) {
					car.clearSprite();
					car.e(true);

					if(++removed >= -diff)
						return;
				}
			}

		} else {
			spawnRandomCars(diff);
		}
	}

	/**
	 * Gathers the cars without an event and makes up to 1000 random draws among them. The first
	 * car that fits gets an arrival event, and setting tries to 10000 ends the loop, so at most
	 * one car is assigned per call. With a null type only cars with a null caption fit; with a
	 * type, a null caption or a caption equal to the type fits.
	 */
	private void assignIdleCars(List cars, String type) 
	{
		ArrayList idleCars = new ArrayList();
		Iterator iterator = cars.iterator();

		Badge car;
		while(iterator.hasNext()) 
		{
			car = (Badge)iterator.next();
			if(car.getBadgeInfo() == null) 
			{
				idleCars.add(car);
			}
		}

		int tries = 0;

		if(idleCars.size() > 0) 
		{
			while(tries < 1000) 
			{
				++tries;
				car = (Badge)idleCars.get((int)(Math.random() * idleCars.size()));
				if((type != null || car.getCaption() == null) && (type == null || car.getCaption() == null || car.getCaption().equals(type)) && car.getBadgeInfo() == null) 
				{				
					pickArrivalPoint(car, type);
					tries = 10000;
				}
			}
		}
	}

	/**
	 * With a null type only cars without a caption can be given an event.
	 */
	public void assignAnyIdleCars() {
		assignIdleCars(carLayer.R(), null);
	}

	/**
	 * Draws an integer from 0 to 99 and walks the events while adding up 100 times each
	 * probability. The first event whose running total reaches the draw wins. For example, with
	 * probabilities 0.2 and 0.5, a draw of 35 picks the second event and a draw of 80 picks none,
	 * so the car gets no badge. A non-null typeName limits the events to that pack.
	 */
	private EventInfo pickArrivalPoint(Badge car, String typeName) {
		int eventIndex = (int)(Math.random() * 100.0D);
		int v = 0;
		Iterator eventIterator;
		EventInfo info;
		
		ArrayList eventToCheck;
		
		if(typeName != null) {
			EventCatalog catalog = arrivalTable;
			eventToCheck = new ArrayList();
			eventIterator = catalog.events.iterator();
			
			while(eventIterator.hasNext()) {
				info = (EventInfo)eventIterator.next();
				if(info.getPack() != null && info.getPack().equals(typeName)) {
					eventToCheck.add(info);
				}
			}
		} else
			{
				// Without a type the catalog's own list is iterated directly.
				eventToCheck = arrivalTable.events;
			}

		EventInfo chosen = null;

		// weighted pick by each event's probability
		eventIterator = eventToCheck.iterator();

		while(eventIterator.hasNext()) 
		{
			info = (EventInfo)eventIterator.next();
			if((float)v + 100.0F * info.getProbability() >= (float)eventIndex) 
			{
				chosen = info;
				break;
			}

			v = (int)((float)v + 100.0F * info.getProbability());
		}

		if(chosen != null) 
		{
			car.showBadge(chosen,badgeLayer);
		}

		return chosen;
	}

	/**
	 * Returns the first car that passes hitTest, checking from the last list entry backward. It
	 * returns null while holiday cars are animating.
	 */
	public final Badge findCarAt(e point) {
		if (!animating) 
		{
			List cars = carLayer.R();
			for(int i = cars.size() - 1; i >= 0; --i) 
			{
				Badge car = (Badge) cars.get(i);
				if(car.hitTest(point)) {
					return car;
				}
			}
		}
		return null;
	}

	/**
	 * Calls updatePosition on every car in the layer's list once per call.
	 */
	public final void tickCars() 
	{
		Iterator carIterator = carLayer.R().iterator();

		while(carIterator.hasNext()) 
		{
			Badge car = (Badge)carIterator.next();
			car.updatePosition();
		}
	}

	/**
	 * Dismisses every car of the holiday and resets the pair state. The key is removed only when
	 * its list is non-empty, so an empty list stays in the map.
	 */
	public final void stopHolidayCars(String name) 
	{
		ArrayList carsToDrive = (ArrayList)carsByHoliday.get(name);
		if(carsToDrive != null) 
		{
			Iterator out = carsToDrive.iterator();

			while(out.hasNext()) 
			{
				Badge type = (Badge) out.next();

				type.dismiss();
			}           

			if(carsToDrive.size() > 0) 
			{
				carsByHoliday.remove(name);
			}

			doubleBadgeCount=0;
			doubleBadges.clear();
		}
	}

	/**
	 * Gives idle events only to holidays other than valentine_day and patricks_day. Those two get
	 * their badges through fillHolidayBadges and placeHolidayCars.
	 */
	public final void assignHolidayIdleCars() {
		Iterator keyIterator = carsByHoliday.keySet().iterator();

		while(keyIterator.hasNext()) {
			String type = (String)keyIterator.next();
			if(!type.equals("valentine_day") && !type.equals("patricks_day")) {
				assignIdleCars((List)carsByHoliday.get(type), type);
			}
		}
	}
	
	/**
	 * Reads the stage counter named like valentine_day_stage and hands each event for that stage
	 * to the next two cars. doubleBadgeCount becomes the number of cars badged. For example, 3
	 * events with 6 cars badge all 6, while 3 events with 4 cars skip the third event and leave
	 * the count at 4.
	 */
	private void fillHolidayBadges(ArrayList<Badge> carsToDrive)
	{
		AchievementManager m=AchievementManager.getInstance();
		int stage = m.getCounter(String.format("%s_stage", currentHoliday));

		ArrayList eventArray= arrivalTable.findEvents(currentHoliday,stage);

		int i=0;
		int eventArraySize=eventArray.size();
		for (int n=0; n<eventArraySize; ++n)
		{
			EventInfo ev = (EventInfo)eventArray.get(n);
			if(i+1<carsToDrive.size())
			{
				Badge car = (Badge)carsToDrive.get(i++);
				car.showBadge(ev, badgeLayer);
				car = (Badge)carsToDrive.get(i++);
				car.showBadge(ev, badgeLayer);
			}
		}
		doubleBadgeCount=i;
	}

	/**
	 * Acts only for valentine_day. It makes that the current holiday, clears the sprites of the
	 * old cars, and raises a zero stage counter to 1, storing the new value. For each event at the
	 * stage it adds one car per valentine template. With the two templates in order, 3 events give
	 * 6 cars where each consecutive pair is a car-k-1 and a car-l-1, which is the pairing
	 * fillHolidayBadges expects.
	 */
	public final void startValentineDay(String name) 
	{
		if(name.equals("valentine_day"))
		{
			currentHoliday=null;
			currentHoliday="valentine_day";
			resetHolidayCars("valentine_day");
			ArrayList cars=new ArrayList();
			Iterator iterator = holidayCarTemplates.iterator();

			while (iterator.hasNext())
			{
				CarTemplate tpl = (CarTemplate) iterator.next();
				if (tpl.getHoliday().equals("valentine_day"))
				{
					cars.add(tpl);
				}
			}
			int addChance= cars.size();
			if(addChance>0)
			{
					AchievementManager m=AchievementManager.getInstance();
					int stage=m.getCounter(String.format("%s_stage", "valentine_day"));
					if(stage==0)
					{
						stage=1;
						m.setCounter(stage, String.format("%s_stage", "valentine_day"));
					}
					ArrayList result = arrivalTable.findEvents("valentine_day",stage);
					int eventResult = result.size();
					if(eventResult>0)
					{
						ArrayList<Badge> valentineCars = new ArrayList<Badge>();
						
						for (int c = 0; c < eventResult; c++)
						{
							for(int k = 0; k < addChance; k ++)
							{
								CarTemplate tpl = (CarTemplate) cars.get(k);
								String m2 = tpl.getCarName();
								String i= tpl.getLightName();
								int j= tpl.getPrice();
								// Uses the same 30% spread as spawnRandomCars; for example a price
								// of 25 gives 17 to 32.
								int value = (int)(j + (j * 0.3D - Math.random() * (j * 0.3D * 2.0D)));
								
								Badge car = new Badge(m2, i,value,this,"carArrive",tpl.getHoliday());
								valentineCars.add(car);
								if ((car.getBadgeName()) == "car-k-1") {
									car.d(0.5f,0.4f);
								}
								if ((car.getBadgeName()) == "car-l-1") {
									car.d(0.4f,0.3f);
								}
							}
						}

						// With autoStart the pairs get their badges before placing. Otherwise the
						// cars are placed with neither badges nor arrival events.
						carsByHoliday.put("valentine_day",valentineCars);
						if(autoStart)
						fillHolidayBadges(valentineCars);
						if(autoStart==true)
							placeCars(valentineCars,true);
						else 
						{
							placeCars(valentineCars,autoStart);
						}
					}
			}
		}
	}
	
	/**
	 * Builds a fresh car from the old car's name, group, radius and caption; the caption fills the
	 * slot where spawnHolidayCars passes the holiday. The new car gets the old car's event, takes
	 * the old car's place in the current holiday's list and is placed on a random tile. An open
	 * card is first dropped from doubleBadges.
	 */
	public final void replaceCar(Badge car)
	{
		Badge newCar=new Badge(car.getBadgeName(), car.getGroup(),car.getRadius(),this,"carArrive",car.getCaption());
		EventInfo info = car.getBadgeInfo();
		
		boolean found = ((car.isRotated()) || (car.getSprite().O() != null));

		if(found==true)
		{
			doubleBadges.remove(car);
		}
		newCar.showBadge(info,badgeLayer);
		ArrayList<Badge> valentineCars = new ArrayList<Badge>();
		valentineCars.add(newCar);
		if(currentHoliday!=null)
		{
			ArrayList temp=(ArrayList<Badge>) carsByHoliday.get(currentHoliday);
			// If removing the old car fails, the error is printed and the new car is still added.
			try
			{
				temp.remove(car);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			temp.add(newCar);
		}
		placeCars(valentineCars,true);
	}
	
	/**
	 * Only when GameState.fullEffects is set, builds a 300-particle emitter that uses the
	 * star1.png texture, passes it the scoring car's J() value and adds it to the game map.
	 */
	public static void spawnStarEffect(Badge scoreCar)
	{
		if(GameState.fullEffects)
		{
			int particleCount = 300;
			org.cocos2d.i.l emitter = new org.cocos2d.i.s(particleCount);
			emitter.a(org.cocos2d.g.s.a().a("star1.png"));
			emitter.y(0.05f);

			e sourcePos = e.a(0.0f,150.0f);			
			emitter.b(sourcePos);

			emitter.l(360.0f);
			emitter.m(360.0f);

			emitter.t(175);
			emitter.u(20);
			emitter.r(-300);
			emitter.s(0);

			emitter.p(0.0f);
			emitter.q(0.0f);

			emitter.z(1.f);
			emitter.n(1.f);

			emitter.j(0.0f);
			emitter.f();
			emitter.g();

			emitter.k(0.0f);

			emitter.a(new org.cocos2d.m.l(0.7f, 0.7f, 0.7f, 1.0f));
			emitter.b(new org.cocos2d.m.l(0.1f, 0.1f, 0.1f, 1.0f));

			emitter.c(new org.cocos2d.m.l(0.1f, 0.1f, 0.1f, 0.2f));
			emitter.c(new org.cocos2d.m.l(0.1f, 0.1f, 0.1f, 0.2f));

			emitter.g(5 * 4.0f);
			emitter.h(5 * 2.0f);

			emitter.i(-1);
			emitter.o(emitter.l() / emitter.r());

			emitter.a(true);

			emitter.m();
			emitter.m();

			emitter.e(scoreCar.J());

			emitter.c(2);
			GameState.getInstance().getGameMap().a((org.cocos2d.g.i) emitter);
		}
	}
	
	/**
	 * Returns the names in the event's buildings requirement that have no copy on the map. The
	 * result is null when the event has no requirements and empty when every building is present.
	 * The car must carry an event, and only the buildings key is checked.
	 */
	public static ArrayList getMissingBuildings(Badge car)
	{
		ArrayList<String> returnValue=new ArrayList<String>();
		HashMap checksMap = car.getBadgeInfo().getRequires();
		if(checksMap != null)
		{
			Iterator iterator = checksMap.keySet().iterator();
			while (iterator.hasNext())
			{
				String checkName = (String) iterator.next();
				if (checkName.equals("buildings"))
				{
					ArrayList<String> buildings = ((ArrayList<String>) checksMap.get(checkName));
					int bSize = buildings.size();
					for (int i = 0; i < bSize; i++)
					{
						if (GameState.getInstance().getGameMap().countBuildings(buildings.get(i)) == 0)
						{
							returnValue.add(buildings.get(i));
						}
					}
				}
			}
		}
		else
		{
			return null;
		}
		
		return returnValue;
	}
	
	/**
	 * Tries to turn a tapped car's card and returns whether an animation started. Under
	 * valentine_day the car rotates in only while fewer than two cards are open and it is not
	 * already rotated. Under patricks_day it flips away. Any other holiday returns false.
	 * currentHoliday must be set, because equals is called on it.
	 */
	public final boolean tryPlaceBadge(Badge starCar,int time)
	{
		boolean result=true;
		boolean test=true;
		if(currentHoliday.equals("valentine_day"))
		{
			if (doubleBadges.size() < 2 && (!starCar.isRotated()&& starCar.getSprite() != null && starCar.getSprite().O() == null) )
			{
				starCar.rotateIn(time);
			}
			else 
			{
				test=false;
			}
		}
		else if(currentHoliday.equals("patricks_day"))
		{
			if ( starCar.getSprite() != null && starCar.getSprite().O() == null)
			{
				starCar.flipAway(time);
			}
			else 
			{
				test=false;
			}
		}
		else
		{
			test=false;
		}

		if (!test)
		{
			result = false;
		}

		return result;
	}
	
	/**
	 * Clears the sprites of the open cards, empties the list, and removes one pair from the badged
	 * count.
	 */
	public final void closeAllDoubleBadges()
	{
		for (Iterator i = doubleBadges.iterator(); i.hasNext(); )
		{
			Badge badge = (Badge)i.next();
			badge.clearSprite();
		}
		doubleBadges.clear();
		doubleBadgeCount-=2;
	}
	
	/**
	 * Compares the hidden icons of the two open cards. A match collects both cards, sets
	 * lastMatchSucceeded and plays the success sound. A mismatch flips both cards back. With any
	 * other number of open cards nothing happens.
	 */
	public final void checkForEquality()
	{
		if(doubleBadges.size() == 2)
		{
			Badge badgeA = (Badge)doubleBadges.get(0);
			Badge badgeB = (Badge)doubleBadges.get(1);
			
			String carA = badgeA.getBadgeInfo().getHiddenIcon();
			String carB = badgeB.getBadgeInfo().getHiddenIcon();
       
			if(carA.equals(carB))
			{
				badgeA.flipAndCollect();
				badgeB.flipAndCollect();
				lastMatchSucceeded=true;
				SoundManager.playSound(R.raw.badge_success);
			}
			else
			{
				badgeA.flipOut(true);
				badgeB.flipOut(true);
				lastMatchSucceeded=false;
			}
		}
	}
	
	/**
	 * Starts a fresh round once the current one is used up: valentine_day when fewer than two
	 * badged cars remain, which means no pair is left, and patricks_day when none remain, reusing
	 * the stored counts. currentHoliday must be non-null here.
	 */
	public final void checkForDoubleBadgeGenerate()
	{
		if(currentHoliday.equals("valentine_day"))
		{
			if (doubleBadgeCount < 2 &&currentHoliday!=null)
			{
				stopHolidayCars("valentine_day");
				startValentineDay("valentine_day");
			}
		}
		else if(currentHoliday.equals("patricks_day"))
		{
			if (doubleBadgeCount == 0 &&currentHoliday!=null)
			{
				stopHolidayCars("patricks_day");
				startPatricksDay(stageCountA, stageCountB);
			}
		}
	}
	
	/**
	 * With two open cards, the second card collects its rewards unless they are the last pair. For
	 * the last pair, each entry of the second card's resource list is paid out through applyReward
	 * as a map from resources to a map of name to count, one call per resource.
	 */
	public final void applyBadgeRewards()
	{
		if(doubleBadges!=null)
		{
			if (doubleBadges.size() == 2 && doubleBadgeCount != 2)
			{
				Badge sofar = (Badge) doubleBadges.get(1);
				sofar.collectRewards();
			} 
			else if (doubleBadgeCount == 2 && doubleBadges.size() == 2)
			{
				Badge loserCar = (Badge) doubleBadges.get(1);
				EventInfo info = loserCar.getBadgeInfo();
				ArrayList loserResources = info.getResources4();
				if (loserResources != null) 
				{
					int j2 = 0;
					int l2 = loserResources.size();
					while (j2 < l2) 
					{
						int resCount = info.getResourceCount(j2);
						String resourceName = info.getResourceName(j2);

						HashMap map = new HashMap();
						map.put(resourceName, resCount);
						HashMap map2 = new HashMap();
						map2.put("resources", map);
						GameState.getInstance().applyReward(map2, loserCar.J());
						j2++;
					}
				}
			}
		}
	}
	
	/**
	 * Clears the sprites of the holiday's cars and resets the pair state. The cars stay in the map
	 * and in their list. If there is no list, nothing changes.
	 */
	public final void resetHolidayCars(String name)
	{		
		ArrayList<Badge> carsToDrive = (ArrayList<Badge>) carsByHoliday.get(name);
		if(carsToDrive!= null)
		{
			Iterator iterator = carsToDrive.iterator();
			
			while (iterator.hasNext())
			{
				Badge car = (Badge) iterator.next();		

				car.clearSprite();
			}     
			
			doubleBadgeCount=0;

			doubleBadges.clear();
		}

	}
	
	public final ArrayList getDoubleBadges()
	{
		return doubleBadges;
	}
	
	public final void setAutoStart(boolean val)
	{
		autoStart=val;
	}
	
	/**
	 * Walks the events for the current stage and gives each one to the next countA cars when it
	 * has a resource list, or to the next countB cars when it does not. For example, with countA
	 * 2, countB 1 and events [with resources, without], cars 0 and 1 get the first event and car 2
	 * gets the second. The badged count becomes countA.
	 */
	private void placeHolidayCars(ArrayList<Badge> carsToDrive, int countA, int countB)
	{
		AchievementManager m=AchievementManager.getInstance();
		int stage = m.getCounter(String.format("%s_stage", currentHoliday));
		ArrayList eventArray = arrivalTable.findEvents(currentHoliday, stage);
		int i=0;
		int eventArraySize=eventArray.size();
		int countCar;
		for (int n=0; n<eventArraySize; ++n)
		{
			EventInfo ev = (EventInfo)eventArray.get(n);
			if(i<carsToDrive.size())
			{
				if(ev.getResources4() != null)
				{
					countCar=countA;	
				}
				else
				{
					countCar=countB;					
				}

				for (int j=0;j<countCar;j++)
				{
					Badge car = (Badge)carsToDrive.get(i);
					car.showBadge(ev, badgeLayer);
					i++;
				}
			}
		}
		doubleBadgeCount=countA;
	}
	
	/**
	 * Sets patricks_day as current, stores the two counts and raises a zero stage counter to 1.
	 * For each event it builds countA or countB cars by the same rule placeHolidayCars uses, so
	 * cars and events line up by index. The list is then stored and placed.
	 */
	public final void startPatricksDay(int countA, int countB)
	{
		currentHoliday=null;
		currentHoliday="patricks_day";
		resetHolidayCars("patricks_day");
		stageCountA=countA;
		stageCountB=countB;
		ArrayList cars=new ArrayList();
		Iterator iterator = holidayCarTemplates.iterator();
		while (iterator.hasNext())
		{
			CarTemplate tpl = (CarTemplate) iterator.next();
			if (tpl.getHoliday().equals(currentHoliday))
			{
				cars.add(tpl);
			}
		}
		int addChance= cars.size();
		if(addChance>0)
		{	
			AchievementManager m=AchievementManager.getInstance();
			int stage=m.getCounter(String.format("%s_stage", "patricks_day"));
			if(stage==0)
			{
				stage=1;
				m.setCounter(stage, String.format("%s_stage", "patricks_day"));
			}
			ArrayList eventsArray = arrivalTable.findEvents("patricks_day",stage);
			int aSize = eventsArray.size();
			if(aSize>0)
			{
				ArrayList<Badge> patricksCars = new ArrayList<Badge>();
				int countCar;
				for (int c = 0; c < aSize; c++)
				{
					EventInfo ev=(EventInfo) eventsArray.get(c);
					if(ev.getResources4() != null)
					{
						countCar=countA;	
					}
					else
					{
						countCar=countB;					
					}
					
					for (int k = 0; k < countCar; k ++)
					{

						// Only the first matching template is used, even though every match was
						// collected.
						CarTemplate tpl = (CarTemplate) cars.get(0);
						String m2 = tpl.getCarName();
						String i= tpl.getLightName();
						int j= tpl.getPrice();
						int value = (int)(j + (j * 0.3D - Math.random() * (int)(j * 0.3D * 2.0D)));

						Badge car = new Badge(m2, i,value,this,"carArrive");
						patricksCars.add(car);

						if ((car.getBadgeName()).equals("car-p-1")) {
							car.d(e.c(0.5f,0.4f));
						}
					}
				}

				carsByHoliday.put("patricks_day",patricksCars);
				// When autoStart is set, badges are assigned first, so placeCars only picks
				// arrival events for cars still without one.
				if(autoStart)
					placeHolidayCars(patricksCars, countA, countB);
				placeCars(patricksCars,autoStart);
			}
		}
	}
	
	/**
	 * Counts one badged car as gone, then collects its rewards and clears its sprite.
	 */
	public final void removeDoubleBadge(Badge badge)
	{
		doubleBadgeCount--;
		badge.collectRewards();
		badge.clearSprite();
	}
	
	public final int getDoubleBadgeCount()
	{
		return doubleBadgeCount;
	}
	
	/**
	 * Plays the sound, sets animating so taps find no car, and flips back every rotated car in the
	 * holiday's list. It then schedules CarsStopTask on a single-thread executor after 200 ms. The
	 * task shuts the executor down on its first run. A list must exist under the name.
	 */
	public final void startHolidayCars(String carsToDriveName)
	{
		SoundManager.playSound(R.raw.laugh_on_button);
		animating=true;
		ArrayList carsToDrive=(ArrayList) carsByHoliday.get(carsToDriveName);
		Iterator it=carsToDrive.iterator();

		while(it.hasNext())
		{
			Badge car=(Badge)it.next();
			if(car.isRotated())
				car.flipOut(false);
		}

		scheduler=null;
		scheduler=new ScheduledThreadPoolExecutor(1);
		scheduler.scheduleAtFixedRate(new CarsStopTask(this,carsToDrive), 200, 1, TimeUnit.MILLISECONDS);
	}
	
	/**
	 * Calls flipAndRemove on each car and then clears animating. When called from CarsStopTask it
	 * runs on the executor thread.
	 */
	public final void stopCars(ArrayList carsToDrive)
	{

			Badge car;
			Iterator out = carsToDrive.iterator();

			while(out.hasNext()) 
			{
				car = (Badge) out.next();
				car.flipAndRemove();
			}           

			animating=false;

	}


}
