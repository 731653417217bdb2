package bage.gifcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerAlbumTest {
	@Before
	public void newProcess() throws Exception {
		AppHost.newProcess();
	}

	@Test
	public void playerShowsTheSavedGifAndGoesBack() throws Exception {
		File gif = SaveScreenTest.save(AppHost.saveScreen(4, Color.RED, Color.GREEN));
		actplayer p = AppHost.follow(actplayer.class);
		assertEquals("file://" + gif, shadowOf(p._webview1.getObject()).getLastLoadedUrl());
		p._activity.GetView(0).getObject();
		((android.view.ViewGroup) p._activity.GetView(0).getObject()).getChildAt(0).performClick();
		assertTrue(p.isFinishing());
		assertTrue(gif.exists());
	}

	@Test
	public void deleteRemovesTheFileAndClosesThePlayer() throws Exception {
		File gif = SaveScreenTest.save(AppHost.saveScreen(4, Color.RED, Color.GREEN));
		actplayer p = AppHost.follow(actplayer.class);
		((android.view.ViewGroup) p._activity.GetView(0).getObject()).getChildAt(2).performClick();
		assertFalse(gif.exists());
		assertTrue(p.isFinishing());
	}

	@Test
	public void albumShowsEverySavedGifAndOpensTheOneClicked() throws Exception {
		File first = SaveScreenTest.save(AppHost.saveScreen(4, Color.RED, Color.GREEN));
		AppHost.idle(1000);
		File second = SaveScreenTest.save(AppHost.saveScreen(4, Color.BLUE));
		assertNotEquals(first, second);
		main m = AppHost.launch(main.class);
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		((android.view.ViewGroup) m._activity.GetView(2).getObject()).getChildAt(4).performClick();
		actalbum album = AppHost.follow(actalbum.class);
		assertEquals(2, album._thumbnails._numberofthumbnails());
		album._thumbnails._getthumbnailat(1).getObject().performClick();
		assertEquals(second.getName(), actplayer._currentgif);
		AppHost.follow(actplayer.class);
	}
}
