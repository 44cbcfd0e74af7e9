package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for building the screens in code and for bitmaps.
 */
public class Util {

	/**
	 * Parameters for a w by h view in a FrameLayout whose centre sits x right and y down from the
	 * parent's centre. For example x = -0.25 W with w = 0.5 W is the left half of a W wide parent.
	 */
	private static FrameLayout.LayoutParams centred(int x, int y, int w, int h) {
		FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(w, h);
		par.gravity = Gravity.CENTER;
		par.leftMargin = x;
		par.topMargin = y;
		return par;
	}

	public static FrameLayout createLayer(Context context, int x, int y, int w, int h) {
		FrameLayout layout = new FrameLayout(context);
		layout.setLayoutParams(centred(x, y, w, h));
		return layout;
	}

	public static ImageView createImageView(Context context, int x, int y, int w, int h) {
		ImageView image = new ImageView(context);
		image.setLayoutParams(centred(x, y, w, h));
		return image;
	}

	public static HorizontalScrollView createHorizontal(Context context, int x, int y, int w, int h) {
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		scroll.setLayoutParams(centred(x, y, w, h));
		return scroll;
	}

	/**
	 * An ImageView for a LinearLayout: w by h, with margins x on the left and y on top.
	 */
	public static ImageView createImageViewLiner(Context context, int x, int y, int w, int h) {
		ImageView image = new ImageView(context);
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(w, h);
		par.setMargins(x, y, 0, 0);
		image.setLayoutParams(par);
		return image;
	}

	/**
	 * A bitmap of the view's size with the view drawn in it.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * The decoded asset, or null when it can't be read.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The bitmap scaled to newWidth by newHeight. Note the order: height first.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	/**
	 * Points around the circle of centre (cx, cy) and radius r, in order, one every 5 degrees, as
	 * a polygon.
	 */
	public static List<Point> getListCricle(int cx, int cy, int r) {
		List<Point> list = new ArrayList<Point>();
		for (int angle = 0; angle < 360; angle += 5) {
			double a = Math.toRadians(angle);
			list.add(new Point((int) Math.round(cx + r * Math.cos(a)),
					(int) Math.round(cy + r * Math.sin(a))));
		}
		return list;
	}
}
