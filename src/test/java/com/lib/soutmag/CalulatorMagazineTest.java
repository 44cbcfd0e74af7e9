/*
 * Tests of CalulatorMagazine's createList methods, each of which returns one list of corner points
 * per area of a numbered frame. The tests compare particular areas with exact polygons and check
 * frame 17's last two areas as circles by distance from a centre. They also check that each method
 * returns only empty areas for a frame number it does not draw.
 */
package com.lib.soutmag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalulatorMagazineTest {

	/**
	 * Consecutive values pair into points, so points(0, 55, 100, 5) is (0,55) then (100,5); an odd
	 * last value is dropped by the integer division, and no arguments give an empty list.
	 */
	private static List<Point> points(int... xy) {
		Point[] points = new Point[xy.length / 2];
		for (int i = 0; i < points.length; i++)
			points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
		return Arrays.asList(points);
	}

	@Test
	public void shapedAreas() {
		// frame 1 of two: the second area peaks at the top centre
		assertEquals(points(0, 55, 100, 5, 200, 55, 200, 100, 0, 100),
				CalulatorMagazine.createListTwo(1, 200, 100, 200, 100).get(1));
		// frames 5 to 8 of three: the third area has its top-right corner cut
		assertEquals(points(0, 0, 70, 0, 100, 60, 100, 200, 0, 200),
				CalulatorMagazine.createListThree(5, 10, 10, 10, 10, 100, 200).get(2));
		// frame 1 of four: the fourth area's right side leans
		assertEquals(points(0, 0, 191, 0, 200, 100, 0, 100),
				CalulatorMagazine.createListFour(1, 10, 10, 10, 10, 10, 10, 200, 100).get(3));
	}

	@Test
	public void frame17HasTwoCircles() {
		List<List<Point>> areas = CalulatorMagazine.createListFour(17, 10, 10, 10, 10, 200, 150, 100, 100);
		assertEquals(points(0, 0, 10, 0, 10, 10, 0, 10), areas.get(0));
		List<Point> circle = areas.get(2);
		// More than eight points rules out a plain box standing in for the circle.
		assertTrue(circle.size() > 8);
		// Only each point's distance from (100, 75) is checked, within one pixel, so how many
		// points there are and where they fall along the circle may vary.
		for (Point p : circle)
			assertEquals(92, Math.hypot(p.x - 100, p.y - 75), 1.0);
		for (Point p : areas.get(3))
			assertEquals(46, Math.hypot(p.x - 50, p.y - 50), 1.0);
	}

	@Test
	public void anUnknownFrameGivesEmptyAreas() {
		// The count of empty lists matches the number of areas each method builds: one, two, three
		// and four.
		assertEquals(Arrays.asList(points()), CalulatorMagazine.createListOne(5, 10, 10));
		assertEquals(Arrays.asList(points(), points()), CalulatorMagazine.createListTwo(3, 10, 10, 10, 10));
		assertEquals(Arrays.asList(points(), points(), points()),
				CalulatorMagazine.createListThree(11, 10, 10, 10, 10, 10, 10));
		assertEquals(Arrays.asList(points(), points(), points(), points()),
				CalulatorMagazine.createListFour(21, 10, 10, 10, 10, 10, 10, 10, 10));
	}
}
