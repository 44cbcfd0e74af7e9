/*
 * Starts a frame list, checks its grid's item count, one icon name and that an icon loaded, then
 * taps an item and checks the editor intent's extras. check runs once for the multi-picture list
 * and once for the single-picture list.
 */
package com.frame.managize2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListMagazineActivityTest {

	private void check(Class<? extends ListMagazineActivity> list, int count, int position,
			String icon, int type, int index) {
		Activity activity = Robolectric.buildActivity(list).setup().get();
		// Runs the work queued on the main thread so the grid has its children before they are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth(), ListMagazineActivity.width);
		GridView grid = (GridView) activity.findViewById(R.id.grid_magazine);
		assertEquals(count, grid.getAdapter().getCount());
		assertEquals(icon, grid.getAdapter().getItem(position));
		assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.grid_image)).getDrawable());

		grid.performItemClick(grid.getChildAt(position), position, 0);
		Intent in = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainMagazineActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(type, in.getIntExtra("type", 0));
		assertEquals(index, in.getIntExtra("current_index_frame", 0));
		// The ratio is the tapped icon's width over height, 0.75 for both icons checked here.
		assertEquals(0.75f, in.getFloatExtra("ratio", 0), 0.001f);
	}

	@Test
	public void eachListShowsItsFramesAndOpensTheEditorOnOne() {
		// 32 is 2 + 10 + 20 frames; positions 0 and 1 are type 2, so position 2 is type 3, frame
		// 1.
		check(ListMagazineActivity.class, 32, 2, "3_icon_ma_background1.png", 3, 1);
		// Only type 1 with 4 frames, so position 3 is frame 4.
		check(ListFrameActivity.class, 4, 3, "1_icon_ma_background4.png", 1, 4);
	}
}
