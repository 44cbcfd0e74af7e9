/*
 * Starts MainMenu and checks its main layout: two band FrameLayouts, two text images, the logo,
 * the name image and a scrolling strip of six images. It then taps the images that open the two
 * frame lists and the store page, and answers the exit dialog that back shows with each of its
 * three buttons.
 */
package com.frame.managize2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private MainMenu menu;
	private ViewGroup main;

	@Before
	public void start() {
		menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		main = (ViewGroup) menu.findViewById(R.id.main_layout);
	}

	private int drawableOf(int child) {
		// getCreatedFromResId gives the resource the drawable was made from, so images are
		// compared by resource id.
		return shadowOf(((ImageView) main.getChildAt(child)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startSetsUpBandsTextImagesLogoAndStrip() {
		assertEquals(7, main.getChildCount());
		assertTrue(main.getChildAt(0) instanceof FrameLayout);
		assertEquals(R.drawable.magazine_text, drawableOf(1));
		assertTrue(main.getChildAt(2) instanceof FrameLayout);
		assertEquals(R.drawable.basic_text, drawableOf(3));
		assertEquals(R.drawable.icon_app, drawableOf(4));
		assertEquals(R.drawable.name_menu, drawableOf(5));
		// The strip's images sit in the scroll view's one child; the sixth is checked.
		ViewGroup strip = (ViewGroup) ((HorizontalScrollView) main.getChildAt(6)).getChildAt(0);
		assertEquals(6, strip.getChildCount());
		assertEquals(R.drawable.img6, shadowOf(((ImageView) strip.getChildAt(5)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void homeOpensTheListsAndTheStorePage() {
		// Child 1 opens the multi-picture list, child 3 the single-picture list and child 4 a VIEW
		// intent for the app's store page.
		main.getChildAt(1).performClick();
		assertEquals(ListMagazineActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		main.getChildAt(3).performClick();
		assertEquals(ListFrameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		main.getChildAt(4).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.frame.managize", store.getDataString());
	}

	private Dialog back() {
		// Back shows the exit dialog; it is returned so each case can tap one button.
		menu.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void backAsksBeforeExit() {
		Dialog dialog = back();
		// No closes the dialog and leaves the menu running with nothing started.
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		dialog = back();
		// Rate closes the dialog and opens a VIEW intent, still without finishing the menu.
		dialog.findViewById(R.id.btn_rate).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
		assertFalse(menu.isFinishing());

		// Yes finishes the menu.
		back().findViewById(R.id.btn_yes).performClick();
		assertTrue(menu.isFinishing());
	}
}
