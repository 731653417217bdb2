/*
 * Covers the GIF player and the album. Each GIF is made by saving frames on the save screen, and
 * the tests then follow whichever activity each step starts and press its buttons. Player buttons
 * and the album button are reached by their index in the view tree, so these tests break if a
 * layout reorders its views.
 */
package bage.gifcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerAlbumTest {
	@Before
	public void newProcess() throws Exception {
		AppHost.newProcess();
	}

	/** The player's buttons, which it binds by their events alone: back, share, delete. */
	private static View button(actplayer p, int i) {
		// Child i of the activity's first view. Indexes 0, 1 and 2 must match the order in which
		// the player's layout adds the buttons.
		return ((ViewGroup) p._activity.GetView(0).getObject()).getChildAt(i);
	}

	@Test
	public void playerShowsTheSavedGifAndGoesBack() throws Exception {
		File gif = SaveScreenTest.save(AppHost.saveScreen(4, Color.RED, Color.GREEN));
		actplayer p = AppHost.follow(actplayer.class);
		assertEquals("file://" + gif, shadowOf(p._webview1.getObject()).getLastLoadedUrl());
		AppHost.installShareApp("image/gif");
		button(p, 1).performClick();
		// Share starts a chooser, and the ACTION_SEND intent travels inside the chooser's
		// EXTRA_INTENT.
		Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("file://" + gif, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		button(p, 0).performClick();
		assertTrue(p.isFinishing());
		// Back only closes the player; the GIF stays on disk.
		assertTrue(gif.exists());
	}

	@Test
	public void deleteRemovesTheFileAndClosesThePlayer() throws Exception {
		File gif = SaveScreenTest.save(AppHost.saveScreen(4, Color.RED, Color.GREEN));
		actplayer p = AppHost.follow(actplayer.class);
		button(p, 2).performClick();
		assertFalse(gif.exists());
		assertTrue(p.isFinishing());
	}

	/**
	 * The album button is the fifth child of main's third view.
	 */
	private static View albumButton(main m) {
		return ((ViewGroup) m._activity.GetView(2).getObject()).getChildAt(4);
	}

	@Test
	public void albumShowsEverySavedGifAndOpensTheOneClicked() throws Exception {
		albumButton(AppHost.launch(main.class)).performClick();
		// With nothing saved yet, the album opens empty.
		assertEquals(0, AppHost.follow(actalbum.class)._thumbnails._numberofthumbnails());
		File first = SaveScreenTest.save(AppHost.saveScreen(4, Color.RED, Color.GREEN));
		// Saved names carry the time only to the second, as SaveScreenTest's name check shows.
		// Without this second of idle, the two saves could get the same name.
		AppHost.idle(1000);
		File second = SaveScreenTest.save(AppHost.saveScreen(4, Color.BLUE));
		assertNotEquals(first, second);
		main m = AppHost.launch(main.class);
		// Discards the activities started by the two saves, so the next started activity is the
		// album opened by the click below.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		albumButton(m).performClick();
		actalbum album = AppHost.follow(actalbum.class);
		assertEquals(2, album._thumbnails._numberofthumbnails());
		album._thumbnails._getthumbnailat(1).getObject().performClick();
		// Thumbnail 1 opens the later GIF, so the album lists the older file first.
		assertEquals(second.getName(), actplayer._currentgif);
		AppHost.follow(actplayer.class);
	}
}
