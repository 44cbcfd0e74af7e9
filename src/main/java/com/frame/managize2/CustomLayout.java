package com.frame.managize2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.widget.FrameLayout;

import java.util.List;

/**
 * One picture area of the page. It fills the polygon of its points, given in its own coordinates,
 * with its colour, so an empty area shows its shape, and clips its children to that polygon, so a
 * picture shows only inside the area. An empty point list shows nothing.
 */
public class CustomLayout extends FrameLayout {
	private Path path = new Path();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CustomLayout(Context context, List<Point> points, int colour) {
		super(context);
		for (int i = 0; i < points.size(); i++) {
			Point p = points.get(i);
			if (i == 0)
				path.moveTo(p.x, p.y);
			else
				path.lineTo(p.x, p.y);
		}
		path.close();
		paint.setColor(colour);
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		canvas.clipPath(path);
		super.dispatchDraw(canvas);
		canvas.restore();
	}
}
