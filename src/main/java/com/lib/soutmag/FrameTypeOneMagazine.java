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
 * Single-picture counterpart of the four-slot class, with one static slot.
 */
public class FrameTypeOneMagazine {		
	static public Bitmap bitmap1;
		
	static public void destroy(){
		if(bitmap1!=null)
			bitmap1.recycle();
		bitmap1=null;
	}
	
	/**
	 * Only pic 1 is decoded, and MainActivity's screen size is first taken from the magazine
	 * screen, as FrameTypeFourMagazine does. Frames 1 to 4
	 * share one size: 1.1 of screen height when landscape, otherwise 1.2 of screen width. For
	 * example, width 720 and ratio 0.75 give 1152 and 864.
	 */
	static public void prepearImage(Context context, int indexFrame, int pic,Uri uri){
		MainActivity.screenHeight=MainMagazineActivity.screenHeight;
		MainActivity.screenWidth=MainMagazineActivity.screenWidth;
		BitmapFactory.Options options = new BitmapFactory.Options();
		
		try (InputStream photoInput = context.getContentResolver().openInputStream(uri)) {
			
			if(pic==1){
				bitmap1 = BitmapFactory.decodeStream(photoInput,null, options);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			// The earlier picture is not used for one that can't be opened.
			if(pic==1)
				bitmap1=null;
		}
		
		if((bitmap1==null)&&(pic==1))
			return;
				
		if((indexFrame==1)||(indexFrame==2)||(indexFrame==3)||(indexFrame==4)){
			float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
			if(ratio>1)
				bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*1.1f), (int)(MainActivity.screenHeight*1.1*ratio));
			else
				bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*1.2)/ratio), (int)(MainActivity.screenWidth*1.2));
				
		}
	}
}
