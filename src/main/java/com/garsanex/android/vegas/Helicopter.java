/*
 * Moves a node along a straight line from START_POINT to END_POINT, then along an inward spiral
 * that closes on CIRCLE_CENTER, choosing one of 32 heading frames for bodySprite at each step.
 * startFlight must run first: it sets bladeAngle, resets frameIndex, works out slope and intercept
 * and hands "tick2" with a 1/24 interval to a(). tick2 moves x by 2 per call and, once past
 * END_POINT, hands "tick" on. tick lowers bladeAngle until it reaches zero and then gives
 * bladeSprite the stopAction sequence ending in stopBladesFinal.
 */
package com.garsanex.android.vegas;

import org.cocos2d.a.a.d;
import org.cocos2d.m.e;

public final class Helicopter extends org.cocos2d.g.i {

    public static final e ORIGIN = e.c(0.0f, 0.0f);
    public static final e MID_POINT = e.c(300.0f, 630.0f);
    public static final e START_POINT = e.c(0.0f, 1025.0f);
    public static final e END_POINT = e.c(307.0f, 1318.0f);
    public static final e CIRCLE_CENTER = e.c(400.0f, 1240.0f);

    public static final e OFFSCREEN_POINT = e.c(1260.0f, 730.0f);
    public static final e HIDDEN_POINT = e.c(100.0f, -60.0f);
    public static final e OFFSET_POINT = e.c(15.0f, -25.0f);

    org.cocos2d.g.o bodySprite;
    org.cocos2d.g.o bladeSprite;
    org.cocos2d.g.a_2 flyAction;
    org.cocos2d.g.a_2 stopAction;
    boolean bladesOn = true;
    boolean bladesStopped = false;

    float slope;
    float intercept;

    float bladeAngle;
    public int frameIndex;
    
    public final void stopBladesFinal() {
        org.cocos2d.a.a_2.a().a(bladeSprite);
        org.cocos2d.g.p frameObj = org.cocos2d.g.q.a().a("helicopter_vint_01.png");
        bladeSprite.a(1.0f, 3.0f);
        bladeSprite.b(frameObj);
        bladesStopped = true;
    }

    private void updateBodyFrame(float posX, float posY) {

        float currentX = J().a;
        float currentY = J().b;

        // get heading angle from the current position to the new one
        double hOver = Math.sqrt((posX - currentX) * (posX - currentX) + (posY - currentY) * (posY - currentY));
        // acos gives 0 to 180 degrees whatever the sign of dy. Dividing by 3.14 instead of pi puts
        // a leftward heading at about 180.09. A zero-length move makes 0/0 NaN, which no bucket
        // matches, so the frame stays.
        float current_angle = (float) (Math.acos((float) ((posX - currentX) / hOver)) / 3.14 * 180);

        // update body image frame based on the heading
        int t = 12;
        // Each 12-degree bucket (i - 12, i] gets t = (13 + k) % 32 for the k-th pass and frame t +
        // 1. A rightward heading (0 degrees) lands in i = 0 and gives helicopter_12.png, and a
        // vertical one (90) lands in i = 96 and gives helicopter_04.png.
        for(int i = 360; i >= 0; i -= 12) {
            t = t + 1;
            t = t % 32;
            if(current_angle > (i - 12) && current_angle <= i) {
                // The buckets don't overlap, so at most one matches. Frames run 1 to 32, so the
                // frameIndex of 0 set in startFlight makes the first call always set a frame.
                if (this.frameIndex == (t + 1)) {
                    return;
                }
                this.frameIndex = (t + 1);
                org.cocos2d.g.p frameObj = org.cocos2d.g.q.a().a(String.format("helicopter_%02d.png", this.frameIndex));
                bodySprite.b(frameObj);
            }
        }
    }

    public final void tick(float f)
    {
        // calculate new position based on angle projected on a spiral
        float newAngle = bladeAngle * 0.07f;
        float newX = (float) (CIRCLE_CENTER.a + 50 * newAngle * Math.cos(newAngle));
        float newY = (float) (CIRCLE_CENTER.b + 50 * newAngle * Math.sin(newAngle));

        // adjust angle for next tick
        bladeAngle -= 0.4f;

        // update body image frame
        updateBodyFrame(newX, newY);

        // update helicopter position
        a(newX, newY);
        
        if(bladeAngle <= 0) {
            e("tick");

            org.cocos2d.a.a_2.a().a(bladeSprite);

            org.cocos2d.a.f.a_2 anime = org.cocos2d.a.f.a_2.a(stopAction);

            bladeSprite.a(org.cocos2d.a.f.v.a(anime,
                    org.cocos2d.a.e.a_2.a(this, "stopBladesFinal")));
        }
    }

    public final void tick2(float f)
    {
        // update position based on current slope
        float newX = J().a + 2;
        float newY = slope * newX + intercept;

        // update body image frame
        updateBodyFrame(newX, newY);

        // update helicopter position
        a(newX, newY);

        if(newX >= END_POINT.a && newY >= END_POINT.b) {
            e("tick2");
            a("tick", 1.0f / 24);
        }
    }

    public final void startFlight() {
        // initial blade angle
        bladeAngle = 34.6f;

        org.cocos2d.a.a_2.a().a(bladeSprite);
        org.cocos2d.a.f.a_2 anime = org.cocos2d.a.f.a_2.a(flyAction);
        bladeSprite.a(d.a(anime));
        frameIndex = 0;

        // helicopter movement based on a line function f(x) = slope * x + intercept
        slope = (END_POINT.b - START_POINT.b) / (END_POINT.a - START_POINT.a);
        intercept = START_POINT.b - slope * START_POINT.a;

        a("tick2", 1.0f / 24);
    }

    public final void toggleBlades()
    {
        bladesOn = !bladesOn;
        bodySprite.d(bladesOn);
        bladeSprite.d(bladesOn);
    }

    public Helicopter(e pos)
    {
        // basic setup
        e(pos);
        d(0, 0);

        // Set up animations
        flyAction = AnimationCache.getInstance().getAnimation("helicopter_fly");
        stopAction = AnimationCache.getInstance().getAnimation("helicopter_stop_2");

        // create sprites
        bodySprite = org.cocos2d.g.o.a("helicopter_01.png");
        d(0, 0);
        a(bodySprite);

        bladeSprite = org.cocos2d.g.o.a("helicopter_vint_01.png");
        d(0, 0);
        a(bladeSprite);
        
    }
}
