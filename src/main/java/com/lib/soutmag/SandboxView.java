package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * The picture in one area. It shows its bitmap, first centred. While enabled, one finger moves it
 * and two fingers zoom it about their centre; while disabled it takes no touch, so only the chosen
 * area responds. It also keeps the Uri the picture came from, so the page can reload it.
 */
public class SandboxView extends View {
	private Bitmap bitmap;
	private Uri stream;
	private Matrix matrix = new Matrix();
	// centre of the fingers and distance between the first two at the last event
	private float lastX, lastY, lastDistance;

	/**
	 * The arguments after the bitmap are accepted for the caller, which passes 0, "", 0 and null,
	 * and have no behaviour.
	 */
	public SandboxView(Context context, Bitmap bitmap, int id, String name,
			int position, Object tag) {
		super(context);
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Uri getStream() {
		return stream;
	}

	public void setStreamBitmap(Uri stream) {
		this.stream = stream;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		matrix.setTranslate((w - bitmap.getWidth()) / 2f,
				(h - bitmap.getHeight()) / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			float x = lastX, y = lastY, distance = lastDistance;
			remember(event, -1);
			matrix.postTranslate(lastX - x, lastY - y);
			if (distance > 0 && lastDistance > 0)
				matrix.postScale(lastDistance / distance, lastDistance / distance,
						lastX, lastY);
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			remember(event, event.getActionIndex());
			break;
		default:
			remember(event, -1);
			break;
		}
		return true;
	}

	/**
	 * Keeps the centre of the first two fingers still down, and their distance (0 with one
	 * finger). The pointer at index lifted is left out.
	 */
	private void remember(MotionEvent event, int lifted) {
		float[] xs = new float[2], ys = new float[2];
		int n = 0;
		for (int i = 0; i < event.getPointerCount() && n < 2; i++) {
			if (i != lifted) {
				xs[n] = event.getX(i);
				ys[n] = event.getY(i);
				n++;
			}
		}
		lastX = n == 2 ? (xs[0] + xs[1]) / 2 : xs[0];
		lastY = n == 2 ? (ys[0] + ys[1]) / 2 : ys[0];
		lastDistance = n == 2 ? (float) Math.hypot(xs[0] - xs[1], ys[0] - ys[1]) : 0;
	}
}
