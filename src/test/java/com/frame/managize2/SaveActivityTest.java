/*
 * Robolectric tests of SaveActivity. One test writes a small solid-blue JPEG to a temporary folder
 * and opens the activity on its path with the home screen's sizes zeroed. It then clicks the
 * share, more, wallpaper and back controls in turn, checking the layout height, the decoded image,
 * each intent started, the wallpaper set by a background task, the toast and the finish. The other
 * test checks the static sample-size calculation on its own.
 */
package com.frame.managize2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the JPEG
	 * never outlives the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void saveScreenShowsSharesAndSetsTheWallpaper() throws IOException {
		File file = folder.newFile("page.jpg");
		// A single solid colour keeps JPEG artefacts small enough that the centre pixel checked
		// later is still clearly blue.
		Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		page.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			page.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		Intent start = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
				.putExtra("linksave", file.getPath());
		// as after a restart in which the home screen has not run
		MainMenu.witdhScreen = MainMenu.heightScreen = 0;
		// setup() takes the activity through create, start and resume, so its views exist and have
		// layout params before the asserts.
		SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, start).setup().get();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The cast truncates toward zero, so the expected height is the floor of 83% of the
		// display height.
		assertEquals((int) (height * 0.83), activity.findViewById(R.id.layout3).getLayoutParams().height);
		// A width of 30, the file's own width, shows the image was shown at full size, with no
		// subsampling.
		assertEquals(30, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getWidth());

		activity.findViewById(R.id.share_text).performClick();
		// getNextStartedActivity consumes the recorded intent, so the later call sees only what
		// the more button starts.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared stream must be a file Uri for exactly the path passed as linksave.
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		activity.findViewById(R.id.more_text).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

		// AsyncTask work then runs inline on the calling thread; idling the main looper afterwards
		// delivers the completion callback that shows the toast.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.findViewById(R.id.wallpaper_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(30, wallpaper.getWidth());
		int pixel = wallpaper.getPixel(15, 20);
		// Thresholds rather than an exact colour allow for the slight shift JPEG encoding gives.
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
		assertEquals("Set Wallpaper Successful", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.back_text).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sampleSizeIsTheSmallerRoundedRatioAndOneForASmallImage() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 4000;
		options.outHeight = 3000;
		// As the test name says, the smaller rounded ratio wins: round(3000/1920) = 2 against
		// round(4000/1080) = 4, so 2.
		assertEquals(2, SaveActivity.calculateInSampleSize(options, 1080, 1920));
		options.outWidth = 1000;
		options.outHeight = 1900;
		// 1000×1900 already fits inside 1080×1920, so no reduction is expected.
		assertEquals(1, SaveActivity.calculateInSampleSize(options, 1080, 1920));
	}
}
