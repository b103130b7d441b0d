/*
 * Shows the city map as four image tiles, with the city layer and a building controller on top.
 * The user pans it with one finger, pinch-zooms with two, or steps through four zoom levels when
 * an "ActionNextZoom" notification arrives. The first c_ call derives the zoom limits and levels
 * from the window's a size, and e_ stores the zoom and position that later c_ calls restore. Every
 * move goes through clampToMap, and each change of zoom level is posted as "NotifyMapZoomChanged"
 * with the new index.
 */
package com.garsanex.android.vegas;

import android.os.Build;
import android.view.MotionEvent;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.util.Util5;

import org.cocos2d.c.d;
import org.cocos2d.e.b;
import org.cocos2d.g.c;
import org.cocos2d.g.o;
import org.cocos2d.m.e;
import org.cocos2d.m.g;

public final class MapZoomLayer extends b {
	/**
	 * Filled by e_ and read back by each c_ call after the first.
	 */
	e savedPosition;
	float savedZoom;
	private float maxZoom;
	private float minZoom;
	private float[] zoomLevels;
	int zoomLevelIndex;
	CityMapLayer cityLayer;
	private MessageBox zoomAction;
	/**
	 * touchDownPoint and touchDownMapPosition hold where a one-finger drag began and the value of
	 * K() at that moment; drag moves are measured from both.
	 */
	e touchDownPoint;
	e touchDownMapPosition;
	float pinchStartDistance;
	float pinchStartZoom;
	e pinchMapAnchor;
	
	public MapZoomLayer(){
		touchDownPoint = new e();
		touchDownMapPosition = new e();
		pinchMapAnchor = new e();
		firstFrame = true;

		// The four tiles sit on a 1024 grid at z -100, behind the city layer at -1.
		d( e.a() );
		o map21 = o.b("map/map21.jpg");
    	map21.d( e.a() );
    	map21.a( 0.0f, 0.0f );
    	a(map21, -100);
    	
    	o map11 = o.b("map/map11.jpg");
    	map11.d( e.a() );
    	map11.a( 0.0f, 1024.0f );
    	a(map11, -100);
    	
    	o map22 = o.b("map/map22.jpg");
    	map22.d( e.a() );
    	map22.a( 1024.0f, 0.0f );
    	a(map22, -100);
    	
    	o map12 = o.b("map/map12.jpg");
    	map12.d( e.a() );
    	map12.a( 1024.0f, 1024.0f );
    	a(map12, -100);
    	
    	cityLayer = new CityMapLayer();
    	this.a((org.cocos2d.g.i) cityLayer, -1);
    	
    	GameBuildingController buildingController = new GameBuildingController(cityLayer);
    	this.a((org.cocos2d.g.i) buildingController);
    	
    	zoomLevelIndex = 2;
    	
    	zoomAction = new NextZoomAction(this, "ActionNextZoom");
    	EventManager.getInstance().addObserver(zoomAction);
    	
    	b(true);
	}
	
    boolean firstFrame;
    
	@Override
	public void c_() {
		float initialZoom = 0;
		
		if(firstFrame) {
			g windowSize = c.h().i();
			
			// For a window a of 480: maxZoom 1.6, minZoom 0.3125, step about 0.429, so the levels
			// are 0.3125, 0.742, 1.171 and 1.6.
			maxZoom = windowSize.a / 300;
			minZoom = windowSize.a / 1536;
			float zoomStep = (maxZoom - minZoom) / 3;
			
			zoomLevels = new float[4];
			zoomLevels[0] = minZoom;
			zoomLevels[1] = zoomLevels[0] + zoomStep;
			zoomLevels[2] = maxZoom - zoomStep;
			zoomLevels[3] = maxZoom;
			zoomLevelIndex = 1;
			
			initialZoom = zoomLevels[1];
			a(-250.0f, -952.5581f * initialZoom);
		}
		else {
			// Relies on e_ having stored savedZoom and savedPosition before this call.
			initialZoom = savedZoom;
			e(savedPosition);
		}
		
		firstFrame = false;
		
		e windowOffset = K();
		float correctedZoom = clampToMap(windowOffset, initialZoom);

		e(windowOffset);
		e(correctedZoom);
		
		EventManager.getInstance().postNotification("NotifyMapZoomChanged", null, Integer.valueOf(zoomLevelIndex));
		
		super.c_();
	}
	
	@Override
	public void e_() {
		savedZoom = D();
		savedPosition = J();
		
		super.e_();
	}
    
    // Clamps the zoom to its limits and the offset so the map keeps covering the window; returns the clamped zoom
    private float clampToMap(e offset, float zoom) {    	
		if(zoom < minZoom) {
			zoom = minZoom;
		}
		else if(zoom > maxZoom) {
			zoom = maxZoom;
		}
    	
		g windowSize = c.h().i();
		
		final int MAP_SIZE_X = 1536;
		final int MAP_SIZE_Y = 2048;
		
    	final int maxXEdge = (int)(0 * zoom + 0);
    	final int maxYEdge = (int)(0 * zoom + 0);
    	
    	// With a window of 480 by 800 at zoom 0.5, the lower edges are -288 and -224 and the upper
    	// edges are 0, so an offset of (-300, 10) becomes (-288, 0).
    	final int minXEdge = (int)windowSize.a + (int)(-MAP_SIZE_X * zoom - 0);
    	final int minYEdge = (int)windowSize.b + (int)(-MAP_SIZE_Y * zoom - 0);
    	
    	if (offset.a > maxXEdge) {
    		offset.a = maxXEdge;
    	} else 	if (offset.a < minXEdge) {
    		offset.a = minXEdge;
    	}
    	
    	if (offset.b > maxYEdge) {
    		offset.b = maxYEdge;
    	} else if (offset.b < minYEdge) {
    		offset.b = minYEdge;
    	}
    	
    	return zoom;
    }
    
	@Override
	protected void q() {
		d disp = d.b();
		disp.a(this, 60, true);
	}

	/**
	 * Adds point to the value of J(), clamps the result at the current zoom and applies it.
	 */
	public void scrollBy(e point){	
		e newPos = J();
		
		org.cocos2d.m.a.a_2.a(newPos, point);
		
		float currentZoom = D();
		clampToMap(newPos, currentZoom);
		
		e(newPos);
	}
	
	public void nextZoomLevel() {
		int numZoomLevels = zoomLevels.length;
		g window = c.h().i();
		
		org.cocos2d.a.a_2.a().a(this);
		
		// Converts the window centre to unscaled map coordinates, so the same map point can be put
		// back at the centre at the new zoom.
		e centerInMapCoords = e.a(e.c(J(), e.c(window.a / 2, window.b / 2)), 1 / D());
		
		zoomLevelIndex += 1;
		// The modulo wraps from the highest level back to the lowest.
		zoomLevelIndex = zoomLevelIndex % numZoomLevels;
		
		float destZoom = zoomLevels[zoomLevelIndex];
		
		e startPos = e.a(centerInMapCoords, destZoom);
		e destPos = e.b(startPos, e.c(window.a / 2, window.b / 2));		
		float clampedZoom = clampToMap(destPos, destZoom);
		
		this.a( org.cocos2d.a.f.w.a(org.cocos2d.a.f.m.b(0.3f, destPos), org.cocos2d.a.f.u.b(0.3f, clampedZoom)) );
		
		EventManager.getInstance().postNotification("NotifyMapZoomChanged", null, Integer.valueOf(zoomLevelIndex));
	}
	
	private e touchPoint = new e();
	
	private void beginDrag(e point) {
		touchDownPoint.a(point);
		touchDownMapPosition.a(K());
	}
	
	@Override	
	public boolean a(MotionEvent event) {
		// Multi-pointer calls exist only from API level 5, so older releases get single-finger
		// dragging only.
		if(Build.VERSION.SDK_INT >= 5) {
			if(Util5.getPointerCount(event) > 1) {
				c.h().a(Util5.getX(event, 0), Util5.getY(event, 0), touchPoint);
				c.h().a(Util5.getX(event, 1), Util5.getY(event, 1), secondTouchPoint);
				
				//Расстояние между двумя точками
				pinchStartDistance = org.cocos2d.m.a.a_2.b(touchPoint, secondTouchPoint);
				// The zoom and anchor saved at pinch start are the baseline that d scales from.
				pinchStartZoom = D();
				e pinchMapMid = K();
				
				g window = c.h().j();
				
				// Stores the offset shifted by half the window and divided by the starting zoom,
				// so d can rescale it for any new zoom.
				pinchMapAnchor.a(pinchMapMid);
				pinchMapAnchor.a -= window.a / 2;
				pinchMapAnchor.b -= window.b / 2;
				org.cocos2d.m.a.a_2.a(pinchMapAnchor, 1.0f/pinchStartZoom);
			} else {
				c.h().a(event.getX(), event.getY(), touchPoint);
				beginDrag(touchPoint);
			}
		} else {
			c.h().a(event.getX(), event.getY(), touchPoint);
			beginDrag(touchPoint);
			
		}
		
		return true;
	}

	@Override
	public boolean b(MotionEvent event) {
		if(Build.VERSION.SDK_INT >= 5) {
			if(Util5.getPointerCount(event) > 1) {
				// The action bits above 8 hold the index of the pointer going up. Dragging
				// restarts from another pointer: index 1 when pointer 0 left, otherwise the one
				// before it. This keeps the view from jumping when one finger of a pinch lifts.
				int index = event.getAction() >> 8;
				// Continue dragging with a pointer that stays down
				int secondIndex;
				if(index == 0) {
					
					secondIndex = 1;
				} else {
					secondIndex = index - 1;
				}
				
				c.h().a(Util5.getX(event, secondIndex) , Util5.getY(event, secondIndex), touchPoint);
				beginDrag(touchPoint);
			}
		}
		return true;
	}

	@Override
	public boolean c(MotionEvent event) {		
		return b(event);
	}

	private e secondTouchPoint = new e();
	
	@Override
	public boolean d(MotionEvent event) {
		if(Build.VERSION.SDK_INT >= 5) {
			g window;
			if(Util5.getPointerCount(event) > 1) {
				c.h().a(Util5.getX(event, 0) , Util5.getY(event, 0), touchPoint);
				c.h().a(Util5.getX(event, 1) , Util5.getY(event, 1), secondTouchPoint);
				
				float newPinchDistance = org.cocos2d.m.a.a_2.b(touchPoint, secondTouchPoint);
				// Zoom follows the finger spread: going from 100 to 150 apart at a start zoom of
				// 0.8 gives 1.2, which is then capped to the limits.
				float newZoom = newPinchDistance / pinchStartDistance * pinchStartZoom;
				
				
				if(newZoom < minZoom) {
					newZoom = minZoom;
				} else if (newZoom > maxZoom) {
					newZoom = maxZoom;
				}
				
				window = c.h().j();
				
				e mid = K();
				org.cocos2d.m.a.a_2.a(pinchMapAnchor, newZoom, mid);
				
				mid.a += window.a / 2;
				mid.b += window.b / 2;
				
				newZoom = clampToMap(mid, newZoom);
				e(newZoom);
				e(mid);
				
				// Picks the highest level whose zoom is not above the new zoom, and posts the
				// index only when it changes.
				int newZoomLevel = 0;
				if(newZoom >= zoomLevels[1]) {
					newZoomLevel = 1;
				}
				if(newZoom >= zoomLevels[2]) {
					newZoomLevel = 2;
				}
				if(newZoom >= zoomLevels[3]) {
					newZoomLevel = 3;
				}
				
				if(zoomLevelIndex != newZoomLevel) {
					zoomLevelIndex = newZoomLevel;
				
					EventManager.getInstance().postNotification("NotifyMapZoomChanged", null, Integer.valueOf(zoomLevelIndex));
				}
			} else {
				c.h().a(event.getX(), event.getY(), touchPoint);
				// The finger's travel since touch down, rounded to whole units, is added to the
				// offset recorded at that time.
				e pointDiff = e.c(touchPoint, touchDownPoint);
				
				pointDiff.a = Math.round(pointDiff.a);
				pointDiff.b = Math.round(pointDiff.b);
				
				e destPos = e.b(touchDownMapPosition, pointDiff);
	
				float currentZoom = D();
				e(clampToMap(destPos, currentZoom));
					
				e(destPos);
			}
		} else {
			c.h().a(event.getX(), event.getY(), touchPoint);
			e pointDiff = e.c(touchPoint, touchDownPoint);
			
			pointDiff.a = Math.round(pointDiff.a);
			pointDiff.b = Math.round(pointDiff.b);
			
			e destPos = e.b(touchDownMapPosition, pointDiff);
			
			float currentZoom = D();
			e(clampToMap(destPos, currentZoom));
				
			e(destPos);
		}		
		
		return true;
	}

}
