/*
 * Builds the app's start menu in code on top of the main_menu layout, sizing every view from the
 * screen size stored in two static fields that SaveActivity also reads. Two translucent bands
 * carry text images that open ListMagazineActivity and ListFrameActivity. A logo opens a store
 * page. A horizontal strip of six square images slides left and back forever under an animation
 * that starts shortly after onCreate. Pressing Back shows an exit dialog instead of leaving: yes
 * finishes the activity, rate opens a store page, and every button closes the dialog.
 */
package com.frame.managize2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lib.soutmag.Util;

public class MainMenu extends Activity {
	FrameLayout mainLayout;
	/**
	 * Screen size in pixels. MainMenu.onCreate sets it, and SaveActivity reads it for its band
	 * heights, taking it itself when this activity has not been created in the process.
	 */
	public static float witdhScreen, heightScreen;
	TranslateAnimation moveListImageAn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags and the no-title feature are set before setContentView, since
		// requestWindowFeature has to be called before any content is added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_menu);
		Display display = getWindowManager().getDefaultDisplay();
		// Pixel size of the default display, kept in the static fields so the layout code below
		// and SaveActivity work from the same numbers.
		witdhScreen = display.getWidth();
		heightScreen = display.getHeight();

		// Slides the strip left by 2 screen widths. On a 1080 px wide screen that is -2160 px.
		// The six images below are half a screen wide each, three widths in all, so the last two
		// fill the screen at the far end.
		moveListImageAn = new TranslateAnimation(0, (int) ((-witdhScreen) * 2),
				0, 0);
		// REVERSE together with INFINITE makes the strip slide out to minus two widths and back
		// again without end, each leg taking the 20000 ms set below.
		moveListImageAn.setRepeatMode(Animation.REVERSE);
		moveListImageAn.setRepeatCount(Animation.INFINITE);
		moveListImageAn.setDuration(20000);

		mainLayout = (FrameLayout) findViewById(R.id.main_layout);
		mainLayout.setBackgroundResource(R.drawable.background_menu);

		// The sizes passed are fractions of the screen: on a 1920 px tall screen, heightScreen *
		// 0.43 is 825 and heightScreen * 0.10 is 192.
		FrameLayout layout1 = Util.createLayer(MainMenu.this, 0,
				(int) (heightScreen * 0.43), (int) witdhScreen,
				(int) (heightScreen * 0.10));
		// At alpha 0.4 the white band lets the menu background show through.
		layout1.setAlpha(0.4f);
		layout1.setBackgroundColor(Color.parseColor("#ffffff"));
		mainLayout.addView(layout1);

		// Width and height keep a 4.2666 to 1 ratio. On a 1080 px wide screen the height is 1080 *
		// 0.25 / 3.575 = 75 px and the width is 322 px.
		ImageView magazine = Util.createImageView(MainMenu.this, 0,
				(int) (heightScreen * 0.43), (int)(witdhScreen * 0.25 * 4.2666 / 3.575),
				(int) (witdhScreen * 0.25/ 3.575));
		magazine.setImageResource(R.drawable.magazine_text);
		mainLayout.addView(magazine);
		magazine.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(MainMenu.this, ListMagazineActivity.class);
				startActivity(in);
			}
		});

		FrameLayout layout2 = Util.createLayer(MainMenu.this, 0,
				(int) (heightScreen * 0.32), (int) witdhScreen,
				(int) (heightScreen * 0.10));
		layout2.setAlpha(0.4f);
		layout2.setBackgroundColor(Color.parseColor("#2ea9ef"));
		mainLayout.addView(layout2);

		// This text image is 3.575 times as wide as it is high: 216 by 60 px on a 1080 px wide
		// screen.
		ImageView basic = Util.createImageView(MainMenu.this, 0,
				(int) (heightScreen * 0.32), (int) (witdhScreen * 0.20),
				(int) (witdhScreen * 0.20 / 3.575));
		basic.setImageResource(R.drawable.basic_text);
		mainLayout.addView(basic);
		basic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(MainMenu.this, ListFrameActivity.class);
				startActivity(in);
			}
		});

		ImageView boder_up = Util.createImageView(MainMenu.this, 0,
				(int) (heightScreen * 0.10), (int) (witdhScreen * 1.0),
				(int) (witdhScreen * 1.0f / 21.333333));
		boder_up.setImageResource(R.drawable.boder_up);

		ImageView boder_down = Util.createImageView(MainMenu.this, 0,
				-(int) (heightScreen * 0.30), (int) (witdhScreen * 1.0),
				(int) (witdhScreen * 1.0f / 21.333333));
		boder_down.setImageResource(R.drawable.boder_down);

		// Square logo, 35% of the screen width on each side. A click opens the store page in
		// whatever app handles ACTION_VIEW for that link.
		ImageView logo_sout = Util.createImageView(MainMenu.this,
				(int) (witdhScreen * 0.0), -(int) (heightScreen * 0.36),
				(int) (witdhScreen * 0.35), (int) (witdhScreen * 0.35));
		logo_sout.setImageResource(R.drawable.icon_app);
		mainLayout.addView(logo_sout);
		logo_sout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Send user to play store
				String url = "https://play.google.com/store/apps/details?id=com.frame.managize"; 
			    
				Intent i = new Intent(Intent.ACTION_VIEW);
			    i.setData(Uri.parse(url));
			    startActivity(i);
			}
		});

		// Keeps a 6.625 to 1 ratio: 572 by 86 px on a 1080 px wide screen.
		ImageView name_app = Util.createImageView(MainMenu.this,
				(int) (witdhScreen * 0.0), -(int) (heightScreen * 0.21),
				(int) (witdhScreen * 0.08 * 6.625), (int) (witdhScreen * 0.08));
		name_app.setImageResource(R.drawable.name_menu);
		mainLayout.addView(name_app);

		HorizontalScrollView listImageHorizontal = Util.createHorizontal(
				MainMenu.this, 0, (int) (heightScreen * 0.05),
				(int) witdhScreen, (int) (heightScreen * 0.36));
		// The listener set below returns true for every touch, so it consumes them and the user
		// cannot scroll the strip. The strip moves only through the animation.
		listImageHorizontal.setHorizontalScrollBarEnabled(false);
		listImageHorizontal.setOnTouchListener(new OnTouch());

		final LinearLayout layoutHo = new LinearLayout(MainMenu.this);

		listImageHorizontal.addView(layoutHo);

		// Posting the start runs it on the UI thread after onCreate has returned, 100 ms later, by
		// which time the strip has been added to mainLayout.
		layoutHo.postDelayed(new Runnable() {
		    public void run() {
		         layoutHo.startAnimation(moveListImageAn);
		    }
		}, 100);

		mainLayout.addView(listImageHorizontal);

		// Each of the six images is a square half the screen wide, 540 px on a 1080 px screen,
		// added left to right from img1 to img6.
		ImageView img1 = Util.createImageViewLiner(MainMenu.this,
				(int) (witdhScreen * 0.0), (int) (heightScreen * 0.0),
				(int) (witdhScreen * 0.5), (int) (witdhScreen * 0.5));
		img1.setImageResource(R.drawable.img1);
		layoutHo.addView(img1);

		ImageView img2 = Util.createImageViewLiner(MainMenu.this,
				(int) (witdhScreen * 0.0), (int) (heightScreen * 0.0),
				(int) (witdhScreen * 0.5), (int) (witdhScreen * 0.5));
		img2.setImageResource(R.drawable.img2);
		layoutHo.addView(img2);

		ImageView img3 = Util.createImageViewLiner(MainMenu.this,
				(int) (witdhScreen * 0.0), (int) (heightScreen * 0.0),
				(int) (witdhScreen * 0.5), (int) (witdhScreen * 0.5));
		img3.setImageResource(R.drawable.img3);
		layoutHo.addView(img3);

		ImageView img4 = Util.createImageViewLiner(MainMenu.this,
				(int) (witdhScreen * 0.0), (int) (heightScreen * 0.0),
				(int) (witdhScreen * 0.5), (int) (witdhScreen * 0.5));
		img4.setImageResource(R.drawable.img4);
		layoutHo.addView(img4);

		ImageView img5 = Util.createImageViewLiner(MainMenu.this,
				(int) (witdhScreen * 0.0), (int) (heightScreen * 0.0),
				(int) (witdhScreen * 0.5), (int) (witdhScreen * 0.5));
		img5.setImageResource(R.drawable.img5);
		layoutHo.addView(img5);

		ImageView img6 = Util.createImageViewLiner(MainMenu.this,
				(int) (witdhScreen * 0.0), (int) (heightScreen * 0.0),
				(int) (witdhScreen * 0.5), (int) (witdhScreen * 0.5));
		img6.setImageResource(R.drawable.img6);
		layoutHo.addView(img6);

	}
	
	/**
	 * Back does not close the activity directly; the exit dialog decides what happens.
	 */
	@Override
	public void onBackPressed() {
		CustomDialogClass cdd=new CustomDialogClass(MainMenu.this);
		  cdd.show();
	}

	public void doThing(View view){
		
	}
	
	/**
	 * Touch listener that claims every event and does nothing with it.
	 */
	private class OnTouch implements View.OnTouchListener {
		OnTouch() {
		}

		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	}
	
	/**
	 * Exit dialog built from the dialog_exit layout. Because it is an inner class, startActivity
	 * in onClick calls MainMenu's method, since Dialog has none. c is the activity that the yes
	 * button finishes.
	 */
	public class CustomDialogClass extends Dialog implements
	        android.view.View.OnClickListener {

	    public Activity c;
	    public Dialog d;
	    public Button yes, no, rate;

	    public CustomDialogClass(Activity a) {
	        super(a);
	        this.c = a;
	    }

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Must come before setContentView, as in the activity.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.dialog_exit);
	        yes = (Button) findViewById(R.id.btn_yes);
	        no = (Button) findViewById(R.id.btn_no);
	        rate = (Button) findViewById(R.id.btn_rate);
	        
	        yes.setOnClickListener(this);
	        no.setOnClickListener(this);
	        rate.setOnClickListener(this);
	    }

	    @Override
	    public void onClick(View v) {
	        switch (v.getId()) {
	        case R.id.btn_yes:
	            // Finishes the activity passed to the constructor; the dismiss after the switch
	            // then closes the dialog.
	            c.finish();
	            break;
	        case R.id.btn_rate:
				// rate app - GO PLAY STORE
				String url = "https://play.google.com/store/apps/details?id=com.frame.managize2";

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				break;
	        case R.id.btn_no:
	            dismiss();
	            break;
	        default:
	            break;
	        }
	        // Runs for every click, so each button leaves the dialog closed.
	        dismiss();
	    }
	}

}
