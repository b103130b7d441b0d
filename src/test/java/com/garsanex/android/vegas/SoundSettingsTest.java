/*
 * Checks that switching music and sound off from the options menu pauses the engine's track and
 * stops effects, that both switches are saved as false under "ApplicationPrefsFile" when the
 * activity pauses, and that loadSettings reads those saved values back after both switches have
 * been turned on again.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingsTest {
	@Test
	public void soundAndMusicTogglesTakeEffectAndAreLoadedBackFromTheSavedSettings() throws Exception {
		MainActivity activity = GameStart.start();
		org.cocos2d.k.a_2 engine = org.cocos2d.k.a_2.a();
		assertEquals(R.raw.music, engine.current);
		assertFalse(engine.paused);
		TutorialTest.tap("actionOptions");
		TutorialTest.tap("actionSwitchMusic");
		assertFalse(SoundManager.isMusicEnabled());
		assertTrue(engine.paused);
		// Zeroing lastEffect lets the check after the second actionOptions tap show that no effect
		// was played once sound was off.
		engine.lastEffect = 0;
		TutorialTest.tap("actionSwitchSound");
		assertFalse(SoundManager.isSoundEnabled());
		TutorialTest.tap("actionOptions");
		assertEquals(0, engine.lastEffect);

		activity.onPause();
		SharedPreferences prefs = activity.getSharedPreferences("ApplicationPrefsFile", 0);
		assertFalse(prefs.getBoolean("sound", true));
		assertFalse(prefs.getBoolean("music", true));
		// a new process starts with both on, then startGame loads the saved settings
		SoundManager.toggleSound();
		SoundManager.toggleMusic();
		assertTrue(SoundManager.isSoundEnabled() && SoundManager.isMusicEnabled());
		// Clearing current lets the last check show that loadSettings started no music while music
		// is saved as off.
		engine.current = 0;
		SoundManager.loadSettings();
		assertFalse(SoundManager.isSoundEnabled());
		assertFalse(SoundManager.isMusicEnabled());
		assertEquals(0, engine.current);
	}
}
