/*
 * Tests actsave, the screen that turns recorded frames into a GIF. AppHost.saveScreen opens it
 * with a speed and one frame per color, and the helpers read its playlist and check marks or press
 * its buttons. The tests cover toggling thumbnails, the play-order list, the speed bar, encoding
 * and saving, a failed write, sharing and leaving the screen. A modal dialog's call returns only
 * once the dialog closes. So a test queues the dialog's answer with AppHost.post before the click
 * that opens it.
 */
package bage.gifcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
	@Before
	public void newProcess() throws Exception {
		AppHost.newProcess();
	}

	/**
	 * Joins the playlist's frame numbers with commas. Numbers are 1-based, so three checked frames
	 * give "1,2,3".
	 */
	static String playlist(actsave a) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < a._playlist.getSize(); i++)
			s.append(i == 0 ? "" : ",").append(a._playlist.Get(i));
		return s.toString();
	}

	/**
	 * A thumbnail's checked state is the Boolean tag on its second child view.
	 */
	private static boolean checked(actsave a, int i) throws Exception {
		return (Boolean) a._thumbnails._getthumbnailat(i).GetView(1).getTag();
	}

	private static void clickThumbnail(actsave a, int i) throws Exception {
		a._thumbnails._getthumbnailat(i).getObject().performClick();
	}

	/** Clicks Share, which actsave binds by its event alone. */
	private static void share(actsave a) {
		a._paneltop.GetView(1).getObject().performClick();
	}

	/** Clicks Save and returns the GIF it wrote. */
	static File save(actsave a) {
		a._buttonsave.getObject().performClick();
		// The path comes from actsave's static output fields, so it names the new GIF only after
		// the click has run the save.
		return new File(actsave._outputfolder, actsave._outputfilename);
	}

	@Test
	public void opensWithEveryFrameCheckedAndPlaysThemInTurn() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN, Color.BLUE);
		assertEquals(3, a._thumbnails._numberofthumbnails());
		assertTrue(checked(a, 0) && checked(a, 1) && checked(a, 2));
		assertEquals("1,2,3", playlist(a));
		assertEquals("Speed:4", a._labelspeed.getText().toString());
		// LS_save puts Save flush right in the top bar
		assertEquals(a._activity.getWidth(), a._buttonsave.getLeft() + a._buttonsave.getWidth());
		// Speed 10 gives a timer interval of 100, so speed 4 gives 250. Each idle of 250 therefore
		// moves the preview on by one frame, and pixel (32, 24) is sampled from each.
		int[] shown = new int[3];
		for (int i = 0; i < 3; i++) {
			AppHost.idle(250);
			Bitmap b = ((BitmapDrawable) a._imgpreview.getObject().getDrawable()).getBitmap();
			shown[i] = b.getPixel(32, 24);
		}
		// Each sample only needs its own channel above 200, which leaves room for color changes
		// when the preview is drawn.
		assertTrue(Color.red(shown[0]) > 200 && Color.green(shown[1]) > 200 && Color.blue(shown[2]) > 200);
	}

	@Test
	public void thumbnailClickTogglesItsFrameButKeepsTheLastOne() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN, Color.BLUE);
		// Unchecking frame 2 drops it from the playlist, and checking it again puts it back in its
		// place.
		clickThumbnail(a, 1);
		assertFalse(checked(a, 1));
		assertEquals("1,3", playlist(a));
		clickThumbnail(a, 1);
		assertEquals("1,2,3", playlist(a));
		// After frames 1 and 2 are unchecked, frame 3 is the last one checked. Its click is
		// refused with a toast, and it stays checked.
		clickThumbnail(a, 0);
		clickThumbnail(a, 1);
		clickThumbnail(a, 2);
		assertTrue(checked(a, 2));
		assertEquals("3", playlist(a));
		assertEquals("Please select at least 1 photo.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderChoiceRebuildsThePlaylistAndDismissingChangesNothing() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN, Color.BLUE, Color.WHITE);
		// Item 2 plays the frames forward and then back without repeating either end, so four
		// frames give 1,2,3,4,3,2.
		AppHost.post(() -> shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2));
		a._buttonorder.getObject().performClick();
		assertEquals("1,2,3,4,3,2", playlist(a));
		assertEquals("\ue915", a._buttonorder.getText().toString());
		// InputList returns -3 when the list is cancelled. The playlist and _playorder must then
		// keep the earlier choice, 2.
		AppHost.post(() -> ShadowDialog.getLatestDialog().cancel());
		a._buttonorder.getObject().performClick();
		assertEquals("1,2,3,4,3,2", playlist(a));
		assertEquals(2, actsave._playorder);
	}

	@Test
	public void speedSeekBarSetsTheLabelAndTheTimer() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN);
		// Progress 9 shows Speed:10, so speed is progress plus one. The play timer's interval is
		// then 1000 / 10 = 100.
		a._seekbarspeed.getObject().setProgress(9);
		assertEquals("Speed:10", a._labelspeed.getText().toString());
		assertEquals(100, actsave._timerplay.getInterval());
	}

	@Test
	public void saveEncodesThePlaylistAndOpensThePlayer() throws Exception {
		actsave a = AppHost.saveScreen(5, Color.RED, Color.GREEN, Color.BLUE);
		// Item 1 is the reversed order, which is why the decoded frames below come out blue,
		// green, red.
		AppHost.post(() -> shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1));
		a._buttonorder.getObject().performClick();
		File gif = save(a);
		// The name is a date, a space and six time digits, followed by .gif.
		assertTrue(gif.getName().matches("\\d{4}-\\d\\d-\\d\\d \\d{6}\\.gif"));
		assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/GifCamera"), gif.getParentFile());
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
			reader.setInput(in);
			// Passing true makes ImageIO scan the whole file, so this also checks that every frame
			// was written.
			assertEquals(3, reader.getNumImages(true));
			int[] expected = {Color.BLUE, Color.GREEN, Color.RED};
			for (int i = 0; i < 3; i++) {
				BufferedImage frame = reader.read(i);
				int rgb = frame.getRGB(32, 24);
				// GIF stores colors through a limited palette, so each channel is compared within
				// 60.
				assertEquals(Color.red(expected[i]), Color.red(rgb), 60);
				assertEquals(Color.green(expected[i]), Color.green(rgb), 60);
				assertEquals(Color.blue(expected[i]), Color.blue(rgb), 60);
				IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
				// GIF delays are in hundredths of a second: speed 5 gives 20, which is 200 ms per
				// frame.
				assertEquals("20", ((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
			}
		}
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals("file://" + gif, scan.getDataString());
		// After writing, the save opens the player on this file name.
		assertEquals(gif.getName(), actplayer._currentgif);
		AppHost.follow(actplayer.class);
		// no handle on the file stays open once it is saved
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(gif.getCanonicalPath(), fd.getCanonicalPath());
	}

	@Test
	public void saveThatCannotWriteHidesTheOverlayAndSaysSo() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN);
		File folder = new File(actsave._outputfolder);
		// Replacing the output folder with a plain file of the same name makes the write fail.
		assertTrue(folder.delete() && folder.createNewFile());
		save(a);
		// A failed save hides the result panel, shows a toast and starts no player.
		assertFalse(a._panelresult.getVisible());
		assertEquals("Failed to save the gif.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void shareSendsTheSavedFileOrSaysWhyNot() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN);
		// Before any save there is no file, so Share only shows a toast.
		share(a);
		assertEquals("File not found", ShadowToast.getTextOfLatestToast());
		File gif = save(a);
		// Consumes the player that the save started, so the chooser checked later is the next
		// started activity.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Queued before Share so that the modal "no app" message gets closed and share() returns.
		// No app that takes image/gif is installed yet.
		AppHost.post(() -> ShadowDialog.getLatestDialog().dismiss());
		share(a);
		assertEquals("There is no APP on your device can share file.",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		AppHost.installShareApp("image/gif");
		share(a);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("file://" + gif, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void backLeavesTheScreenExceptWhileSaving() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED, Color.GREEN);
		// This press is posted, not sent, so it is handled only when the main queue is next run,
		// which happens during the save. The screen must ignore it and stay open.
		AppHost.post(() -> a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		save(a);
		assertFalse(a.isFinishing());
		assertTrue(main._actsaveon);
		// Once the save is over, Back finishes the screen and clears main's _actsaveon flag.
		// idle(1) lets what the press queued run first.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHost.idle(1);
		assertTrue(a.isFinishing());
		assertFalse(main._actsaveon);
		// The on-screen Back button must behave exactly like the Back key.
		actsave b = AppHost.saveScreen(4, Color.RED, Color.GREEN);
		b._buttonback.getObject().performClick();
		assertTrue(b.isFinishing());
		assertFalse(main._actsaveon);
	}
}
