package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Three-picture counterpart of the four-slot class, with three static slots.
 */
public class FrameTypeThreeMagazine {
	static public Bitmap bitmap1;
	static public Bitmap bitmap2;
	static public Bitmap bitmap3;

	static public void destroy(){
		if(bitmap1!=null)
			bitmap1.recycle();
		bitmap1=null;

		if(bitmap2!=null)
			bitmap2.recycle();
		bitmap2=null;

		if(bitmap3!=null)
			bitmap3.recycle();
		bitmap3=null;
	}

	/**
	 * Decodes the picture at uri into slot pic (1 to 3) and scales it for frame indexFrame. Each
	 * factor is a little above the larger side of that area, as a share of the page, as
	 * setUpFrame3 lays it out: areas as wide as the page take 1.2, the whole-height area of
	 * frames 3 and 4 takes 1.4, as its height is a third more than the page width.
	 */
	static public void prepearImage(Context context, int indexFrame, int pic,Uri uri){
		float[] factors = {1.2f, 1.2f, 1.2f};
		if((indexFrame==3)||(indexFrame==4))
			factors = new float[] {1.4f, 0.5f, 0.7f};
		if((indexFrame>=5)&&(indexFrame<=8))
			factors = new float[] {0.8f, 0.6f, 0.7f};
		if((indexFrame==9)||(indexFrame==10))
			factors = new float[] {0.8f, 0.7f, 0.7f};

		Bitmap bitmap = FrameTypeTowMagazine.prepearBitmap(context, uri, factors[pic-1]);
		if(pic==1)
			bitmap1=bitmap;
		if(pic==2)
			bitmap2=bitmap;
		if(pic==3)
			bitmap3=bitmap;
	}
}
