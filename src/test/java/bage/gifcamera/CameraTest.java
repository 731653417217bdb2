/*
 * Drives the main recording screen through its buttons and checks the two ways a recording ends: a
 * manual stop after a short run, and an automatic stop at the frame cap. Each test starts from a
 * fresh AppHost process. It then follows the actsave activity that stopping starts, to check that
 * the save screen received the recorded frames.
 */
package bage.gifcamera;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	@Before
	public void newProcess() throws Exception {
		AppHost.newProcess();
	}

	@Test
	public void recordThenStopOpensTheSaveScreenOnTheFrames() throws Exception {
		main m = AppHost.launch(main.class);
		assertEquals(View.VISIBLE, m._buttonrecord.getObject().getVisibility());
		assertFalse(m._buttonstop.getVisible() || m._buttontake.getVisible());
		m._buttonrecord.getObject().performClick();
		assertTrue(m._buttonstop.getVisible() && !m._buttonrecord.getVisible());
		AppHost.idle(1000);
		m._buttonstop.getObject().performClick();
		// The count and rate are read from main's static fields, which keep the finished
		// recording's values. With 1000 passed to idle, about ten frames are expected, so the test
		// allows for up to two being lost.
		assertTrue(main._lastframeno >= 8);
		assertEquals(10, main._realfps, 1);
		assertTrue(m._buttonrecord.getVisible() && !m._buttonstop.getVisible());
		// The save screen shows one thumbnail for each recorded frame and labels the speed with
		// the measured rate, not a preset one.
		actsave a = AppHost.follow(actsave.class);
		assertEquals(main._lastframeno, a._thumbnails._numberofthumbnails());
		assertEquals("Speed:" + main._realfps, a._labelspeed.getText().toString());
	}

	@Test
	public void recordingStopsByItselfAtTheFrameLimitAndStartsOverOnRecord() throws Exception {
		main m = AppHost.launch(main.class);
		m._buttonrecord.getObject().performClick();
		// Idling 60000 is long enough to reach the cap, so the count must equal _maxframes exactly
		// and the progress bar must be full.
		AppHost.idle(60000);
		assertEquals(main._maxframes, main._lastframeno);
		assertEquals(100, m._progbar.getProgress());
		AppHost.follow(actsave.class);
		m._buttonrecord.getObject().performClick();
		AppHost.idle(350);
		// The first test shows _maxframes is at least 8. The cache folder holding only three files
		// means the earlier run's frames were cleared before the new recording started.
		assertEquals(3, new java.io.File(main._dircache).list().length);
	}
}
