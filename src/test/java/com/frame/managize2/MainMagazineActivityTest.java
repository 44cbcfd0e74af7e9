/*
 * Drives MainMagazineActivity under Robolectric. start builds it from the extras a frame list
 * sends, click and pick tap views and answer the gallery request, and area and sandbox reach the
 * page's areas and their pictures. Each helper idles the main looper after acting, so a test reads
 * the screen after its posted work has run. The tests cover the page per type, choosing an area,
 * picking, a failed decode, dragging, changing style, saving and back; expected sizes come from
 * the activity's static screenWidth and screenHeight.
 */
package com.frame.managize2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lib.soutmag.SandboxView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMagazineActivityTest {
	private static final int[] LABELS = { R.id.textPic1, R.id.textPic2, R.id.textPic3, R.id.textPic4 };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void runTasksAtOnce() {
		// Any AsyncTask the activity starts runs on the calling thread at once, so a pick or save
		// finishes within the step that starts it and idle only has to deliver what it posts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static void idle() {
		// Moves the looper clock on by 100 ms, running posted work and any delayed work due within
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * type is the frame's picture count, index the frame's number within that type and ratio the
	 * page's width over height, the three extras a frame list sends.
	 */
	static MainMagazineActivity start(int type, int index, float ratio) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), MainMagazineActivity.class)
				.putExtra("type", type).putExtra("current_index_frame", index).putExtra("ratio", ratio);
		MainMagazineActivity activity = Robolectric.buildActivity(MainMagazineActivity.class, in).setup().get();
		idle();
		return activity;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** A 40 by 40 PNG whose left half is left and right half is right. */
	Uri picture(int left, int right) throws IOException {
		// eraseColor fills every pixel with right; the loop then paints columns 0 to 19 with left,
		// so columns 20 to 39 stay right.
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(right);
		for (int x = 0; x < 20; x++)
			for (int y = 0; y < 40; y++)
				bitmap.setPixel(x, y, left);
		// The file lives in the TemporaryFolder, removed after each test; a file Uri can be opened
		// through the content resolver like a gallery result.
		File file = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** Chooses area (1 to 4), taps Change image and answers the gallery with uri. */
	static void pick(MainMagazineActivity activity, int area, Uri uri) {
		// Choosing the area first opens the image panel, which holds the Change image button.
		click(activity, LABELS[area - 1]);
		click(activity, R.id.textChangeImage);
		ShadowActivity shadow = shadowOf(activity);
		Intent request = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, request.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
		// Answers that pick request with RESULT_OK and uri as its data, as the gallery would.
		shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
	}

	static CustomLayout area(MainMagazineActivity activity, int area) {
		return new CustomLayout[] { activity.layoutCustom1, activity.layoutCustom2,
				activity.layoutCustom3, activity.layoutCustom4 }[area - 1];
	}

	static SandboxView sandbox(MainMagazineActivity activity, int area) {
		// An area's picture is its first child.
		return (SandboxView) area(activity, area).getChildAt(0);
	}

	static Bitmap draw(View view) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	@Test
	public void pageHoldsTheTypesAreasAndFrameArt() {
		// Frame numbers stay within each type's count in the list: 2, 10 and 20 for types 2 to 4.
		int[] frames = { 1, 1, 5, 17 };
		for (int type = 1; type <= 4; type++) {
			MainMagazineActivity activity = start(type, frames[type - 1], 0.75f);
			// The page is FrameLayout1's first child: one layer per area, each wrapping its
			// CustomLayout, then the frame art with a bitmap background, so type + 1 children.
			ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.FrameLayout1)).getChildAt(0);
			assertEquals(type + 1, page.getChildCount());
			for (int i = 0; i < type; i++)
				assertSame(area(activity, i + 1), ((ViewGroup) page.getChildAt(i)).getChildAt(0));
			assertTrue(page.getChildAt(type).getBackground() instanceof BitmapDrawable);
			for (int i = 0; i < 4; i++)
				assertEquals(i < type ? View.VISIBLE : View.GONE, activity.findViewById(LABELS[i]).getVisibility());
		}
	}

	@Test
	public void choosingAnAreaMarksItAndEnablesOnlyItsPicture() throws IOException {
		// Both areas get a picture first, so each has a SandboxView to check.
		MainMagazineActivity activity = start(2, 1, 0.75f);
		pick(activity, 1, picture(Color.RED, Color.BLUE));
		pick(activity, 2, picture(Color.RED, Color.BLUE));

		// Choosing area 1 marks its label green, leaves the other white, enables only its picture
		// and swaps the frame panel for the image panel.
		click(activity, R.id.textPic1);
		assertEquals(Color.GREEN, ((TextView) activity.findViewById(R.id.textPic1)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.textPic2)).getCurrentTextColor());
		assertTrue(sandbox(activity, 1).isEnabled());
		assertFalse(sandbox(activity, 2).isEnabled());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_item_image).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.layout_frame).getVisibility());

		// Done brings the frame panel back, unmarks the label and disables every picture.
		click(activity, R.id.textDoneImage);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_frame).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.layout_item_image).getVisibility());
		assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.textPic1)).getCurrentTextColor());
		assertFalse(sandbox(activity, 1).isEnabled());
		assertFalse(sandbox(activity, 2).isEnabled());
	}

	@Test
	public void aPickedPictureGoesIntoEachAreaOfEachType() throws IOException {
		// Frame 2 of type 2 splits the page into halves as high as the page, a different scale
		// from frame 1.
		int[] frames = { 1, 2, 5, 17 };
		for (int type = 1; type <= 4; type++) {
			// ratio 1.5 gives a page size that no other test sets
			MainMagazineActivity activity = start(type, frames[type - 1], type == 1 ? 1.5f : 0.75f);
			for (int area = 1; area <= type; area++) {
				Uri uri = picture(Color.RED, Color.BLUE);
				pick(activity, area, uri);
				SandboxView picture = sandbox(activity, area);
				assertEquals(uri, picture.getStream());
				Bitmap bitmap = picture.getBitmap();
				// Columns 1 and width - 2 at mid-height keep clear of the edge blend of filtered
				// scaling; red left and blue right show the picture kept its orientation.
				assertEquals(Color.RED, bitmap.getPixel(1, bitmap.getHeight() / 2));
				assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() - 2, bitmap.getHeight() / 2));
			}
			// The 40 by 40 picture has ratio 1, not landscape, so its width is expected at 1.2
			// times the page width.
			if (type == 1)
				assertEquals((int) (MainMagazineActivity.screenWidth * 1.2), sandbox(activity, 1).getBitmap().getWidth());
		}
	}

	@Test
	public void aFileThatDoesNotDecodeLeavesTheAreaAsItWas() throws IOException {
		// Area 3 of a four-picture page is given a good picture before the bad one.
		MainMagazineActivity activity = start(4, 1, 0.75f);
		pick(activity, 3, picture(Color.RED, Color.BLUE));
		SandboxView before = sandbox(activity, 3);
		File text = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(text)) {
			out.write("not a picture".getBytes());
		}
		// The text file decodes to null; the page shows a toast and keeps the area's one existing
		// picture.
		pick(activity, 3, Uri.fromFile(text));
		assertEquals("Can't select picture", ShadowToast.getTextOfLatestToast());
		assertEquals(1, area(activity, 3).getChildCount());
		assertSame(before, sandbox(activity, 3));
	}

	static void drag(View view, float dx) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// dispatchTouchEvent reaches SandboxView.onTouchEvent, which ignores the events while the
		// view is disabled; the 40 px move is added to its matrix as a translation.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
	}

	@Test
	public void aDragMovesOnlyTheChosenAreasPicture() throws IOException {
		MainMagazineActivity activity = start(2, 1, 0.75f);
		pick(activity, 2, picture(Color.RED, Color.BLUE));
		// Area 1 is picked last, so it stays the chosen, enabled area and area 2 is disabled.
		pick(activity, 1, picture(Color.RED, Color.BLUE));
		for (int area = 1; area <= 2; area++) {
			SandboxView picture = sandbox(activity, area);
			// The bitmap starts centred, so 20 px right of centre falls in its blue right half.
			int x = picture.getWidth() / 2 + 20, y = picture.getHeight() / 2;
			assertEquals(Color.BLUE, draw(picture).getPixel(x, y));
			drag(picture, 40);
			// the red left half now reaches past x in the chosen area 1 only
			assertEquals(area == 1 ? Color.RED : Color.BLUE, draw(picture).getPixel(x, y));
		}
	}

	@Test
	public void aStyleButtonSetsItsFrameAndReloadsThePictures() throws IOException {
		MainMagazineActivity activity = start(2, 1, 0.75f);
		Uri uri = picture(Color.RED, Color.BLUE);
		pick(activity, 1, uri);
		CustomLayout before = activity.layoutCustom1;
		click(activity, R.id.textDoneImage);
		// The style panel holds one button per frame of the type, two for type 2.
		click(activity, R.id.textStyle);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutStyle).getVisibility());
		ViewGroup styles = (ViewGroup) activity.findViewById(R.id.layoutStyleContain);
		assertEquals(2, styles.getChildCount());
		// The second button chooses frame 2, which rebuilds the areas.
		styles.getChildAt(1).performClick();
		idle();

		// frame 2 lays area 1 out as the left half of the page
		assertNotSame(before, activity.layoutCustom1);
		// The layer holding the area is laid out by Util.centred, so a leftMargin of minus a
		// quarter page shifts its centre left by that much.
		FrameLayout.LayoutParams layer = (FrameLayout.LayoutParams) ((View) activity.layoutCustom1.getParent()).getLayoutParams();
		assertEquals((int) (MainMagazineActivity.screenWidth * 0.5), layer.width);
		assertEquals(-(int) (MainMagazineActivity.screenWidth * 0.25), layer.leftMargin);
		// The new area's picture is reloaded from the Uri the old one kept.
		assertEquals(uri, sandbox(activity, 1).getStream());

		click(activity, R.id.textDoneChangeStyle);
		assertEquals(View.GONE, activity.findViewById(R.id.layoutStyle).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_frame).getVisibility());
	}

	@Test
	public void saveWritesThePageAsJpegAndOpensTheSaveScreenAndBackFinishes() throws IOException {
		MainMagazineActivity activity = start(1, 1, 0.75f);
		// An all-red picture makes the page centre red in the saved file.
		pick(activity, 1, picture(Color.RED, Color.RED));
		click(activity, R.id.textDoneImage);
		click(activity, R.id.textSave);

		Intent in = shadowOf(activity).getNextStartedActivity();
		assertEquals(SaveActivity.class.getName(), in.getComponent().getClassName());
		File saved = new File(in.getStringExtra("linksave"));
		// The linksave extra gives the saved file's path, expected in the SOUTMAG folder of
		// external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "SOUTMAG"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".jpg"));
		Bitmap page = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(MainMagazineActivity.screenWidth, page.getWidth());
		assertEquals(MainMagazineActivity.screenHeight, page.getHeight());
		int centre = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
		// JPEG is lossy, so the centre is checked against channel ranges, not exact red.
		assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);

		assertFalse(activity.isFinishing());
		click(activity, R.id.textBack);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSaveThatCannotWriteSaysSoAndStaysInTheEditor() throws IOException {
		// a file where the SOUTMAG folder belongs leaves nowhere to write the page
		File storage = Environment.getExternalStorageDirectory();
		storage.mkdirs();
		// createNewFile returns true only when nothing was there, so the folder's place is taken
		// by a file.
		assertTrue(new File(storage, "SOUTMAG").createNewFile());
		MainMagazineActivity activity = start(1, 1, 0.75f);
		click(activity, R.id.textSave);
		// No save screen starts; the toast tells the failure.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Can't save picture", ShadowToast.getTextOfLatestToast());
	}
}
