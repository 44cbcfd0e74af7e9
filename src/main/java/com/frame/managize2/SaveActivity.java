/*
 * Shows an image file whose path arrives in the linksave intent extra, inside four full-width
 * bands sized from the screen height. Through doThing the user can share the file, set it as
 * wallpaper, close the screen or open a store developer page. Setting the wallpaper runs in an
 * AsyncTask. A progress dialog is shown on the UI thread, the file is decoded in the background at
 * a reduced size near the display size and handed to WallpaperManager, and a toast reports success
 * or failure.
 */
package com.frame.managize2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class SaveActivity extends Activity {
	ImageView imageView;
	private LinearLayout layout1, layout2, layout3, layout4;
	/**
	 * File path of the image, taken from the linksave extra. The share action and the wallpaper
	 * task both read it.
	 */
	private String linkImage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.save_activity);
		imageView = (ImageView) findViewById(R.id.imageViewShare);
		
		layout1 = (LinearLayout) findViewById(R.id.layout1);
		// Band sizes come from MainMenu's static screen size, which is taken here when MainMenu
		// has not run in this process.
		if (MainMenu.witdhScreen == 0) {
			Display display = getWindowManager().getDefaultDisplay();
			MainMenu.witdhScreen = display.getWidth();
			MainMenu.heightScreen = display.getHeight();
		}
		// The bands take 7%, 5%, 83% and 7% of the screen height at full screen width: 134, 96,
		// 1593 and 134 px on a 1920 px tall screen.
		LayoutParams par1 = new LayoutParams((int) MainMenu.witdhScreen,
				(int) (MainMenu.heightScreen * 0.07));
		par1.leftMargin = 0;
		par1.topMargin = 0;
		par1.gravity = Gravity.CENTER;
		layout1.setLayoutParams(par1);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		LayoutParams par2 = new LayoutParams((int) MainMenu.witdhScreen,
				(int) (MainMenu.heightScreen * 0.05));
		par2.gravity = Gravity.CENTER;
		layout2.setLayoutParams(par2);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		LayoutParams par3 = new LayoutParams((int) MainMenu.witdhScreen,
				(int) (MainMenu.heightScreen * 0.83));
		par3.gravity = Gravity.CENTER;
		layout3.setLayoutParams(par3);
		layout4 = (LinearLayout) findViewById(R.id.layout4);
		LayoutParams par4 = new LayoutParams((int) MainMenu.witdhScreen,
				(int) (MainMenu.heightScreen * 0.07));
		par4.gravity = Gravity.CENTER;
		layout4.setLayoutParams(par4);

		linkImage = getIntent().getStringExtra("linksave");

		if (linkImage == null) {
			finish();
		}
		// Full-size decode for display. decodeFile returns null when the file cannot be decoded,
		// which leaves the ImageView empty.
		Bitmap bmp = BitmapFactory.decodeFile(linkImage);
		imageView.setImageBitmap(bmp);

	}

	/**
	 * Shared click handler for the buttons, chosen by view id. Ids other than the four below do
	 * nothing.
	 */
	public void doThing(View v) {
		int id = v.getId();
		if (id == R.id.share_text) {
			// ACTION_SEND carries the image as a file Uri in EXTRA_STREAM, and the chooser lets
			// the user pick the receiving app each time.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("image/*");
			String shareBody = "Here is the share content body";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sharingIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(linkImage)));

			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}

		if (id == R.id.wallpaper_text) {
			setWallapper(linkImage);
		}

		if (id == R.id.back_text) {
			finish();
		}

		if (id == R.id.more_text) {
			String url = "https://play.google.com/store/apps/developer?id=Example+Publisher";

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}

	public void setWallapper(String linkImage) {

		// The task reads the linkImage field, not this argument. doThing passes that same field,
		// so both name the same file.
		new SetWallPaper().execute();
	}

	public class SetWallPaper extends AsyncTask<Void, Void, Void> {
		
		ProgressDialog savingProssing;
		/**
		 * Starts false. It is set only when setBitmap throws in the background, and onPostExecute
		 * reads it on the UI thread after doInBackground has returned.
		 */
		boolean failed;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so the dialog is already
			// showing while the decode runs.
			savingProssing = new ProgressDialog(SaveActivity.this);
			savingProssing.setMessage("Set Wallpaper..");
			// show dialog
			savingProssing.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Get the dimensions of the display
			DisplayMetrics displayMetrics = new DisplayMetrics();
			SaveActivity.this.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
			// The target size is the display in pixels, so the decoded bitmap comes out near
			// screen size.
			int height = displayMetrics.heightPixels;
			int width = displayMetrics.widthPixels;

			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
			// allocating pixels.
			BitmapFactory.decodeFile(linkImage, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, width, height);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			// Decodes each side at 1/inSampleSize of the file's size.
			Bitmap decodedSampleBitmap = BitmapFactory.decodeFile(linkImage,
					options);
			WallpaperManager wm = WallpaperManager
					.getInstance(SaveActivity.this);
			try {
				wm.setBitmap(decodedSampleBitmap);
			} catch (IOException e) {
				// onPostExecute then says that it failed.
				Log.e("xx", "Cannot set image as wallpaper", e);
				failed = true;
			}
			return null;
		}

		/**
		 * Runs on the UI thread: closes the progress dialog, then reports the result by toast.
		 */
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// close dialog
			savingProssing.dismiss();
			Toast.makeText(SaveActivity.this, failed ? "Cannot set image as wallpaper"
					: "Set Wallpaper Successful", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns 1 when the image fits within the requested size in both dimensions; otherwise it
	 * returns the smaller of the rounded height and width ratios.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Example: a 3000 by 4000 image for a 1080 by 1920 screen gives heightRatio
			// round(2.08) = 2 and widthRatio round(2.78) = 3. The result is 2, so the bitmap
			// decodes at 1500 by 2000. A ratio below 0.5 rounds to 0, and BitmapFactory treats
			// inSampleSize values of 1 or less as 1.
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}
}
