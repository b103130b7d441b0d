/*
 * Runs the step-by-step tutorial as a singleton whose step counter goes from 0 to 26.
 * startTutorial or setStep installs a highlight arrow and an ActionPlaceCancel listener;
 * showStepDialog then posts NotifyTutorialStepChanged and shows the dialog for the current step.
 * The callback passed to each dialog queues advanceStep through the callback and task classes.
 * Reaching 26 through advanceStep removes the listener, pays a piastre bonus and releases the
 * arrow on a queued task, while completeTutorial jumps straight to 26 without the bonus.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.buildmenu.TutorialArrow;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import org.cocos2d.g.c;

public final class TutorialManager {
    
    private static TutorialManager instance = new TutorialManager();
    
    TutorialArrow highlight;
    int step;
     /**
      * Extra piastres added to a base of 5 when advanceStep reaches step 26; startTutorial resets
      * it to 0, and any class can write it.
      */
     public static int stepBonus = 0;
    
    private boolean completed;
    private boolean waitingForStep = false;
    MessageBox stepListener;
    
    
    public final TutorialArrow getHighlight()
    {
        return highlight;
    }
    
    public static TutorialManager getInstance()
    {
            return instance;
    }
    
    public final boolean isWaitingForStep()
    {
        return waitingForStep;
    }
    
    public final void setWaitingForStep(boolean isWaiting)
    {
        waitingForStep = isWaiting;
    }
    
    private void showTutorialText(int id)
    {
        String text;
        String error = c.a.getString(R.string.tutorialWindowTitle);
        // The text is looked up by building a resource name, so showTutorialText(3) reads
        // tutorialText3; an unknown name gives id 0 and getString then fails.
        String idString = String.format("tutorialText%d", id);
        int resId = c.a.getResources().getIdentifier(idString, "string", c.a.getPackageName());
        text = c.a.getString(resId);
        String buttonOk = c.a.getString(R.string.buttonOkText);
        AlertDialog2.showAlert(error, text, buttonOk, new TutorialOkCallback(this));    
    }
    
    public final boolean isCompleted()
    {
        return completed;
    }
    
    public final int getStep()
    {
        return step;
    }
    
    public final boolean isFinished()
    {
        // setStep can store values above 26, and those also count as finished.
        return step >= 26;
    }
    
    private void showStepDialog()
    {
        EventManager.getInstance().postNotification("NotifyTutorialStepChanged", null, Integer.valueOf(step));
        // Only step 0 and the odd steps 1 to 25 show a dialog here, with step n showing text
        // (n+1)/2; for example, step 13 shows tutorialText7, and even steps show nothing.
        switch (step)
        {
        case 0:
        {
            String error = c.a.getString(R.string.welcomeTitleText);
            String text = c.a.getString(R.string.tutorialTryText);
            String buttonOk = c.a.getString(R.string.buttonOkText);
            // tutorialTryText is formatted with 5, the same number used as the base bonus in
            // advanceStep.
            AlertDialog2.showAlert(error, String.format(text, new Object[] { Integer.valueOf(5) }), buttonOk, new TutorialNextCallback(this));
            break;
        }
        case 1:
            showTutorialText(1);
            break;        
        case 3:
            showTutorialText(2);
            break;
        case 5:
            showTutorialText(3);
            break;
        case 7:
            showTutorialText(4);
            break;
        case 9:
            showTutorialText(5);
            break;
        case 11:
            showTutorialText(6);
            break;
        case 13:
            showTutorialText(7);
            break;
        case 15:
            showTutorialText(8);
            break;
        case 17:
            showTutorialText(9);
            break;
        case 19:
            showTutorialText(10);
            break;
        case 21:
            showTutorialText(11);
            break;
        case 23:
            showTutorialText(12);
            break;
        case 25:
            showTutorialText(13);
            break;
        case 26:
            // The shop refresh happens only when step 26 is reached through advanceStep or
            // setStep, because completeTutorial sets completed before calling this.
            if (!completed)
                ShopController.getInstance().refresh();
            break;
        default:
            break;
        }
    }
    
    public final void advanceStep()
    {
        step++;
        waitingForStep = false;
        
        Log.e("TUTORIAL_STEP", step+"");
        
        // Only exactly 26 triggers the finish; advancing past 26 shows no dialog and repeats none
        // of this.
        if (step == 26)
        {
            GoogleAnalyticsTracker.getInstance().trackEvent("Events", "Tutorial", "Completed", 0);
            OfferWallManager.getInstance().activate();
            EventManager.getInstance().removeObserver(this.stepListener);
            // For example, with stepBonus 3 the player receives 8 piastres.
            int value = stepBonus + 5;
            Log.e("Tut Next step", "inc " + stepBonus + "value " + value );
            GameState.getInstance().addPiastres(value);
			// The arrow is released later, by a queued TutorialFinishTask, not in this call.
			c.h().e().a(new TutorialFinishTask(this));
        }
        
        showStepDialog();
    }
    
    /**
     * Forces the end state without the analytics event, offer wall activation or bonus, and
     * because completed is set first, showStepDialog skips the shop refresh.
     */
    final void completeTutorial()
    {
        completed = true;
        EventManager.getInstance().removeObserver(this.stepListener);
                        
        if (highlight != null)
        {
            highlight.e(true);
            highlight = null;
        }
        
        step = 26;

        showStepDialog();
    }
    
    public final void startTutorial()
    {
        if (highlight != null)
        {
            highlight.e(true);
            highlight = null;
        }
        // Each start registers a new TutorialPlaceListener for ActionPlaceCancel, which is removed
        // when step 26 is reached or by completeTutorial.
        this.stepListener = new TutorialPlaceListener(this, "ActionPlaceCancel");
        EventManager.getInstance().addObserver(this.stepListener);
        highlight = new TutorialArrow();
        step = 0;
        completed = false;
        stepBonus = 0;
        showStepDialog();        
    }
    
    /**
     * Restores a saved step; even steps 2 to 22 drop back one, so for example 8 becomes 7 and
     * shows tutorialText4. 24 is not in the list, so a saved 24 stays as it is and shows no
     * dialog.
     */
    public final void setStep(int newStep)
    {
        step = newStep;
        // At step 26 no arrow or listener is installed.
        if (step != 26)
        {
            highlight = new TutorialArrow();
            stepListener = new TutorialPlaceCancelListener(this, "ActionPlaceCancel");
            EventManager.getInstance().addObserver(stepListener);
        }
        
        // even steps restart from the preceding dialog step
        switch (step)
        {
        case 2:
        case 4:
        case 6:
        case 8:
        case 10:
        case 12:
        case 14:
        case 16:
        case 18:
        case 20:
        case 22:
            {
                step--;
                break;  
            } 
        }
        
        showStepDialog();
    }

}
