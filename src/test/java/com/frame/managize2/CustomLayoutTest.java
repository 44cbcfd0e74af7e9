/*
 * Checks that CustomLayout clips a child to its polygon. draw builds an area from the points with
 * a green fill and a red child, lays it out at 100 by 100 and paints it into a bitmap; the test
 * then samples pixels inside and outside a triangle, and in an area with no points.
 */
package com.frame.managize2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomLayoutTest {

	/** A 100 by 100 area of the points, holding a red child that fills it, drawn. */
	private Bitmap draw(List<Point> points) {
		CustomLayout area = new CustomLayout(RuntimeEnvironment.getApplication(), points, Color.GREEN);
		View picture = new View(RuntimeEnvironment.getApplication());
		picture.setBackgroundColor(Color.RED);
		area.addView(picture);
		// An EXACTLY spec of 100 fixes the area's size, so the points are pixels of the shot and
		// the child, with no size of its own, fills the whole area.
		int exactly = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
		area.measure(exactly, exactly);
		area.layout(0, 0, 100, 100);
		Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		area.draw(new Canvas(shot));
		return shot;
	}

	@Test
	public void aPictureShowsOnlyInsideThePolygon() {
		// the triangle below the diagonal from the top-left to the bottom-right corner
		Bitmap shot = draw(Arrays.asList(new Point(0, 0), new Point(100, 100), new Point(0, 100)));
		// (10, 90) has y greater than x, so it lies below the diagonal, inside; the red child
		// covers the green fill there. (90, 10) is outside, where nothing is painted.
		assertEquals(Color.RED, shot.getPixel(10, 90));
		assertEquals(Color.TRANSPARENT, shot.getPixel(90, 10));

		// No points make an empty path, so the clip leaves nothing of the child and the fill draws
		// nothing.
		Bitmap empty = draw(new ArrayList<Point>());
		assertEquals(Color.TRANSPARENT, empty.getPixel(50, 50));
	}
}
