/*
 * Builds the outline polygons for the cells of a magazine frame layout: each method takes a frame
 * index plus a width and height per cell and returns one list of Points per cell, in cell order.
 * Each outline is given in the cell's own coordinates, usually the rectangle
 * (0,0),(w,0),(w,h),(0,h). Some frame indices cut a corner, slope an edge or raise a peak using
 * fractions of the cell size, and frame 17 in createListFour takes its last two outlines from
 * Util.getListCricle. The index branches in each method do not overlap, so at most one fills the
 * lists. An index no branch matches still returns the full number of lists, each empty.
 */
package com.lib.soutmag;

import android.graphics.Point;

import com.frame.managize2.MainActivity;
import com.frame.managize2.MainMagazineActivity;

import java.util.ArrayList;
import java.util.List;

public class CalulatorMagazine  {
	/**
	 * Starts from MainActivity.screenWidth when the class loads; each create method then
	 * overwrites it with MainMagazineActivity.screenWidth before building any points.
	 */
	private static int padding =MainActivity.screenWidth; 

	/**
	 * Single-cell layouts: frames 1 to 4 all get the full w1 by h1 rectangle. Any other index
	 * returns a one-element result holding an empty list, so callers must handle a polygon with no
	 * points.
	 */
	public static List<List<Point>> createListOne(int indexFrame, int w1, int h1) {
		List<Point> list1 = new ArrayList<Point>();
		padding=MainMagazineActivity.screenWidth;
		if (indexFrame == 1 || indexFrame == 2 || indexFrame == 3
				|| indexFrame == 4) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));

		}

		List<List<Point>> res = new ArrayList<List<Point>>();
		res.add(list1);

		return res;
	}

	/**
	 * Two-cell layouts: frame 2 gives two plain rectangles, while frame 1 gives a rectangle and a
	 * five-point outline for the second cell. Any other index gives two empty lists.
	 */
	public static List<List<Point>> createListTwo(int indexFrame, int w1,
			int h1, int w2, int h2) {
		List<Point> list1 = new ArrayList<Point>();
		List<Point> list2 = new ArrayList<Point>();
		padding=MainMagazineActivity.screenWidth;
		if (indexFrame == 2) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));

		}

		if (indexFrame == 1) {
			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			// Frame 1's second cell has a peak at the top centre; the int casts truncate. With
			// w=200, h=100 the points are (0,55), (100,5), (200,55), (200,100), (0,100), so the
			// part above y=55 narrows to a point near the top edge.
			list2.add(new Point(0, (int) (h * 0.55)));
			list2.add(new Point(w / 2, (int)(h*0.05)));
			list2.add(new Point(w, (int)(h*0.55)));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
		}
		List<List<Point>> res = new ArrayList<List<Point>>();
		res.add(list1);
		res.add(list2);

		return res;
	}

	/**
	 * Three-cell layouts, chosen by index: 9 and 10, 5 to 8, 3 and 4, and 1 and 2. Only frames 5
	 * to 8 give a non-rectangular cell. Terms such as (int)(w*0.0), h*0 and w*1 evaluate to 0, 0
	 * and w, so those outlines equal the plain rectangle.
	 */
	public static List<List<Point>> createListThree(int indexFrame, int w1,
			int h1, int w2, int h2, int w3, int h3) {
		List<Point> list1 = new ArrayList<Point>();
		List<Point> list2 = new ArrayList<Point>();
		List<Point> list3 = new ArrayList<Point>();
		padding=MainMagazineActivity.screenWidth;
		if (indexFrame == 9 || indexFrame == 10) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point((int) (w * 0.0), 0));
			list2.add(new Point(w, h * 0));
			list2.add(new Point(w * 1, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point((int) (w * 0.0), 0));
			list3.add(new Point(w, h * 0));
			list3.add(new Point(w * 1, h));
			list3.add(new Point(0, h));
		}

		if (indexFrame >= 5 && indexFrame <= 8) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point((int) (w * 0.0), 0));
			list2.add(new Point(w, h * 0));
			list2.add(new Point(w * 1, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point((int) (w * 0.0), 0));
			// Frames 5 to 8 cut the third cell's top-right corner with a fifth point. With w=100,
			// h=200 the outline is (0,0), (70,0), (100,60), (100,200), (0,200).
			list3.add(new Point((int) (w * 0.7), h * 0));
			list3.add(new Point(w, (int)(h*0.3)));
			list3.add(new Point(w * 1, h));
			list3.add(new Point(0, h));
		}

		if (indexFrame == 3 || indexFrame == 4) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point((int) (w * 0.0), 0));
			list2.add(new Point(w, h * 0));
			list2.add(new Point(w * 1, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point((int) (w * 0.0), 0));
			list3.add(new Point(w, h * 0));
			list3.add(new Point(w * 1, h));
			list3.add(new Point(0, h));
		}

		if (indexFrame == 1 || indexFrame == 2) {
			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point((int) (w * 0.0), 0));
			list2.add(new Point(w, h * 0));
			list2.add(new Point(w * 1, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point((int) (w * 0.0), 0));
			list3.add(new Point(w, h * 0));
			list3.add(new Point(w * 1, h));
			list3.add(new Point(0, h));
		}
		List<List<Point>> res = new ArrayList<List<Point>>();
		res.add(list1);
		res.add(list2);
		res.add(list3);

		return res;
	}

	/**
	 * Four-cell layouts for frame indices 1 to 20, each index handled by exactly one branch.
	 * Frames 16, 3 and the group 5–11 and 18–20 give four plain rectangles. Frames 15 and 12–14
	 * slope the fourth cell's top edge, frame 4 slopes the third cell's, frames 1 and 2 slant the
	 * fourth cell's right edge, and frame 17 uses Util.getListCricle for cells three and four.
	 */
	public static List<List<Point>> createListFour(int indexFrame, int w1,
			int h1, int w2, int h2, int w3, int h3, int w4, int h4) {
		List<Point> list1 = new ArrayList<Point>();
		List<Point> list2 = new ArrayList<Point>();
		List<Point> list3 = new ArrayList<Point>();
		List<Point> list4 = new ArrayList<Point>();
		padding=MainMagazineActivity.screenWidth;
		// frame 17
		if (indexFrame == 17) {
			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			// The call receives the cell centre and 46 percent of the width, truncated. With
			// w=100, h=80 it gets (50, 40, 46). Its return value replaces the list created above,
			// so cells three and four are whatever that call returns.
			list3 = Util.getListCricle(w / 2, h / 2, (int) (w * 0.46));
			w = w4;
			h = h4;
			list4 = Util.getListCricle(w / 2, h / 2, (int) (w * 0.46));

		}
		// frame 16
		if (indexFrame == 16) {
			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			list3.add(new Point(w, 0));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;
			list4.add(new Point(0, 0));
			list4.add(new Point(w, 0));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}

		// frame 15
		if (indexFrame == 15) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			list3.add(new Point(w, 0));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;
			list4.add(new Point(0, 0));
			// The top edge runs from (0,0) down to 18 percent of the height on the right side.
			// With w=100, h=200 the second point is (100,36), truncated from 36.0.
			list4.add(new Point(w, (int)(h*0.18)));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}
		// frame 12, 13, 14
		if (indexFrame == 12 || indexFrame == 13 || indexFrame == 14) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			list3.add(new Point(w, 0));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;
			list4.add(new Point(0, 0));
			list4.add(new Point(w, (int)(h*0.18)));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}

		if (indexFrame == 5 || indexFrame == 6 || indexFrame == 7
				|| indexFrame == 8 || indexFrame == 9 || indexFrame == 10
				|| indexFrame == 11 || indexFrame == 18 || indexFrame == 19
				|| indexFrame == 20) {
			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			list3.add(new Point(w, 0));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;
			list4.add(new Point(0, 0));
			list4.add(new Point(w, 0));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}

		if (indexFrame == 4) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			// Same sloped top edge as frames 12 to 15, but here it is applied to the third cell
			// and the fourth stays rectangular.
			list3.add(new Point(w, (int)(h*0.18)));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;
			list4.add(new Point(0, 0));
			list4.add(new Point(w, 0));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}

		if (indexFrame == 3) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			list3.add(new Point(w, 0));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;
			list4.add(new Point(0, 0));
			list4.add(new Point(w, 0));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}

		if (indexFrame == 1 || indexFrame == 2) {

			int w = w1;
			int h = h1;
			list1.add(new Point(0, 0));
			list1.add(new Point(w, 0));
			list1.add(new Point(w, h));
			list1.add(new Point(0, h));
			w = w2;
			h = h2;
			list2.add(new Point(0, 0));
			list2.add(new Point(w, 0));
			list2.add(new Point(w, h));
			list2.add(new Point(0, h));
			w = w3;
			h = h3;
			list3.add(new Point(0, 0));
			list3.add(new Point(w, 0));
			list3.add(new Point(w, h));
			list3.add(new Point(0, h));
			w = w4;
			h = h4;

			list4.add(new Point(0, 0));
			// The top-right corner moves in to 95.5 percent of the width, so the right edge slants
			// from there to (w,h). With w=200 that point is (191,0), and with w=100 it is (95,0)
			// after truncation.
			list4.add(new Point((int) (w * 0.955), 0));
			list4.add(new Point(w, h));
			list4.add(new Point(0, h));

		}

		// The result always has four entries in cell order, even when no branch matched and all
		// four lists are empty.
		List<List<Point>> res = new ArrayList<List<Point>>();
		res.add(list1);
		res.add(list2);
		res.add(list3);
		res.add(list4);

		return res;
	}

}
