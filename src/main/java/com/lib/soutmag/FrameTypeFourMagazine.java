/*
 * Decodes up to four photos for one magazine frame layout into static slots and scales each to a
 * size set by the frame number and the slot. prepearImage fills one slot per call. It copies the
 * magazine screen size into MainActivity, decodes the picture at the uri into the slot named by
 * pic, and resizes it with Util.getResizedBitmap. The size is a fraction of the screen height for
 * landscape pictures and of the screen width otherwise. The slots are static, so a later call for
 * the same pic replaces the earlier picture, and destroy recycles and empties all four.
 */
package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.frame.managize2.MainActivity;
import com.frame.managize2.MainMagazineActivity;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeFourMagazine {		
	/**
	 * Each slot holds the picture for the pic number it is named after; it is null until
	 * prepearImage fills it, and again after destroy or a failed open or decode.
	 */
	static public Bitmap bitmap1;
	static public Bitmap bitmap2;
	static public Bitmap bitmap3;
	static public Bitmap bitmap4;
	
	/**
	 * Each held bitmap is recycled before its reference is dropped, so its pixel memory is freed
	 * at once, and any Bitmap read from these fields earlier can no longer be drawn. Empty slots
	 * are skipped by the null checks and stay null.
	 */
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

		if(bitmap4!=null)
			bitmap4.recycle();
		bitmap4=null;
	}
		
	/**
	 * Only the slot named by pic, 1 to 4, is touched. A pic outside that range opens and closes
	 * the stream but decodes and resizes nothing. A frame number matching none of the groups below
	 * leaves the picture at its decoded size.
	 */
	static public void prepearImage(Context context, int indexFrame, int pic,Uri uri){
		// Every size below is read from MainActivity, so the magazine screen size is copied there
		// first; this also changes MainActivity's values for any other code reading them.
		MainActivity.screenHeight=MainMagazineActivity.screenHeight;
		MainActivity.screenWidth=MainMagazineActivity.screenWidth;
		// Default options decode at full resolution with no subsampling, so a large photo is held
		// at its full pixel count until the resize below.
		BitmapFactory.Options options = new BitmapFactory.Options();
		
		// try-with-resources closes the stream on every path, after a decode as well as after an
		// IOException.
		try (InputStream photoInput = context.getContentResolver().openInputStream(uri)) {
			
			if(pic==1){
				bitmap1 = BitmapFactory.decodeStream(photoInput,null, options);
			}
			
			if(pic==2){
				bitmap2 = BitmapFactory.decodeStream(photoInput,null, options);
			}
			
			if(pic==3){
				bitmap3 = BitmapFactory.decodeStream(photoInput,null, options);
			}
			
			if(pic==4){
				bitmap4 = BitmapFactory.decodeStream(photoInput,null, options);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			// The slot's earlier picture is not used for one that can't be opened.
			if(pic==1)
				bitmap1=null;
			if(pic==2)
				bitmap2=null;
			if(pic==3)
				bitmap3=null;
			if(pic==4)
				bitmap4=null;
		}
		
		// BitmapFactory.decodeStream returns null when the data can't be decoded, so these tests
		// cover that case as well as the slot cleared after an IOException; without them getWidth
		// below would throw. Only the slot named by pic is tested, so an empty other slot doesn't
		// end the call.
		if((bitmap1==null)&&(pic==1))
			return;
		if((bitmap2==null)&&(pic==2))
			return;
		if((bitmap3==null)&&(pic==3))
			return;
		if((bitmap4==null)&&(pic==4))
			return;
		
		//Рамка может быть 2 видов либо вертикальная, либо горизонтальная, размеры рамки указаны к каждой фотографии относительно вертикальной и горизонтальной ориентации  

		if(indexFrame==17){			
			if(pic==1){
				// Ratio above 1 means landscape and takes the height branch; square and portrait
				// pictures take the width branch. In both branches the second size divided by the
				// first equals ratio, so the picture keeps its shape up to int truncation.
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				// With screen height 1920 and a 4000 by 3000 picture, ratio is about 1.333 and the
				// call gets 1344 and 1792. With screen width 1080 and a 3000 by 4000 picture,
				// ratio 0.75 gives 1008 and 756.
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));
	
			}

			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
				

		}
		// Frame 16 uses the same 0.7 factor for every slot, as do frame 17 and the two frame
		// groups that follow.
		if(indexFrame==16){
			
			if(pic==1){
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));
			}

			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
		}
		// Frames 12 to 15 share one rule: 0.7 of the screen side for every slot.
		if((indexFrame==12)||(indexFrame==13)||(indexFrame==14)||(indexFrame==15)){
			
			if(pic==1){
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}

			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
		}
		// Frame 1 is in this group and also in the frames 1 and 2 group at the end. For frame 1
		// the picture is therefore resized here and then resized again there, starting from this
		// already scaled copy.
		if((indexFrame==5)||(indexFrame==6)||(indexFrame==7)||(indexFrame==8)||(indexFrame==9)||(indexFrame==10)||(indexFrame==1)||(indexFrame==18)||(indexFrame==19)||(indexFrame==20)){

			if(pic==1){
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));
		
			}
			
			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
			
			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
			
			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.7f), (int)(MainActivity.screenHeight*0.7*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
		}
		// Frame 4 makes pic 1 larger than the screen side, at 1.2, and the other slots smaller:
		// 0.4 for pics 2 and 4 and 0.42 for pic 3.
		if(indexFrame==4){
			
			if(pic==1){
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*1.2f), (int)(MainActivity.screenHeight*1.2*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*1.2)/ratio), (int)(MainActivity.screenWidth*1.2));

			}
  
			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.4f), (int)(MainActivity.screenHeight*0.4*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.4)/ratio), (int)(MainActivity.screenWidth*0.4));

			}

			// With screen width 1080 and a square picture, ratio 1 takes the width branch and pic
			// 3 gets 453 for both sizes, from 1080 times 0.42, which is 453.6.
			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.42f), (int)(MainActivity.screenHeight*0.42*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.42)/ratio), (int)(MainActivity.screenWidth*0.42));

			}

			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.4f), (int)(MainActivity.screenHeight*0.4*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.4)/ratio), (int)(MainActivity.screenWidth*0.4));

			}
		}
		// Frame 3 also gives pic 1 the 1.2 factor, but all three other slots get 0.3. With screen
		// height 1920, a landscape pic 2 of ratio 1.5 gets 576 and 864.
		if(indexFrame==3){

			if(pic==1){
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*1.2f), (int)(MainActivity.screenHeight*1.2*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*1.2)/ratio), (int)(MainActivity.screenWidth*1.2));

			}
		
			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.3f), (int)(MainActivity.screenHeight*0.3*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.3)/ratio), (int)(MainActivity.screenWidth*0.3));

			}

			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.3f), (int)(MainActivity.screenHeight*0.3*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.3)/ratio), (int)(MainActivity.screenWidth*0.3));

			}

			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.3f), (int)(MainActivity.screenHeight*0.3*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.3)/ratio), (int)(MainActivity.screenWidth*0.3));

			}
		}
		// Frames 1 and 2 use separate factors per slot. Pics 1 and 2 also differ by orientation:
		// landscape pic 1 gets 0.6 of screen height and landscape pic 2 gets 0.8, while both get
		// 0.7 of screen width otherwise. Pic 3 uses 0.6 and pic 4 uses 0.5 either way.
		if((indexFrame==1)||(indexFrame==2)){
			
			if(pic==1){
				float ratio = (float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(ratio>1)
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)(MainActivity.screenHeight*0.6f), (int)(MainActivity.screenHeight*0.6*ratio));
				else
					bitmap1=Util.getResizedBitmap(bitmap1,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));
		
			}
			
			if(pic==2){
				float ratio = (float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(ratio>1)
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)(MainActivity.screenHeight*0.8f), (int)(MainActivity.screenHeight*0.8*ratio));
				else
					bitmap2=Util.getResizedBitmap(bitmap2,   (int)((MainActivity.screenWidth*0.7)/ratio), (int)(MainActivity.screenWidth*0.7));

			}
			
			if(pic==3){
				float ratio = (float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(ratio>1)
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)(MainActivity.screenHeight*0.6f), (int)(MainActivity.screenHeight*0.6*ratio));
				else
					bitmap3=Util.getResizedBitmap(bitmap3,   (int)((MainActivity.screenWidth*0.6)/ratio), (int)(MainActivity.screenWidth*0.6));

			}
			
			// With screen width 1080 and a 3000 by 4000 picture, pic 4 gets 720 and 540.
			if(pic==4){
				float ratio = (float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(ratio>1)
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)(MainActivity.screenHeight*0.5f), (int)(MainActivity.screenHeight*0.5*ratio));
				else
					bitmap4=Util.getResizedBitmap(bitmap4,   (int)((MainActivity.screenWidth*0.5)/ratio), (int)(MainActivity.screenWidth*0.5));
					
			}
		}
	}
}
