package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.frame.managize2.MainActivity;
import com.frame.managize2.MainMagazineActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Two-picture counterpart of the four-slot class, with two static slots.
 */
public class FrameTypeTowMagazine {
	static public Bitmap bitmap1;
	static public Bitmap bitmap2;

	static public void destroy(){
		if(bitmap1!=null)
			bitmap1.recycle();
		bitmap1=null;

		if(bitmap2!=null)
			bitmap2.recycle();
		bitmap2=null;
	}

	/**
	 * Decodes the picture at uri into slot pic (1 or 2) and scales it for frame indexFrame, as
	 * setUpFrame2 lays it out: the areas of frame 1 are as wide as the page and take 1.2, the
	 * halves of frame 2 are as high as the page, a third more than its width, and take 1.4.
	 */
	static public void prepearImage(Context context, int indexFrame, int pic,Uri uri){
		float factor = 1.2f;
		if(indexFrame==2)
			factor = 1.4f;
		Bitmap bitmap = prepearBitmap(context, uri, factor);
		if(pic==1)
			bitmap1=bitmap;
		if(pic==2)
			bitmap2=bitmap;
	}

	/**
	 * Takes the page size from the magazine screen, decodes the picture at uri and scales it by
	 * FrameTypeFourMagazine's rule: a landscape picture gets factor times the page height, any
	 * other factor times the page width, and the other side follows its ratio. Returns null when
	 * the picture can't be decoded.
	 */
	static Bitmap prepearBitmap(Context context, Uri uri, float factor){
		MainActivity.screenHeight=MainMagazineActivity.screenHeight;
		MainActivity.screenWidth=MainMagazineActivity.screenWidth;
		Bitmap bitmap = null;
		try (InputStream photoInput = context.getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(photoInput, null, new BitmapFactory.Options());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if(bitmap==null)
			return null;

		float ratio = (float)bitmap.getWidth()/(float)bitmap.getHeight();
		if(ratio>1)
			return Util.getResizedBitmap(bitmap,   (int)(MainActivity.screenHeight*factor), (int)(MainActivity.screenHeight*factor*ratio));
		return Util.getResizedBitmap(bitmap,   (int)((MainActivity.screenWidth*factor)/ratio), (int)(MainActivity.screenWidth*factor));
	}
}
