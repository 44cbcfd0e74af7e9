/*
 * Builds a magazine-style collage page and saves it as a JPEG. The launching Intent supplies three
 * values: the number of picture areas (typeFrame, 1 to 4), a frame variant (indexframeSelect) and
 * an aspect ratio. setupFrame sizes a save layer from the display width and adds one clipped layer
 * per area, using CustomLayout outlines from CalulatorMagazine; it then adds the frame PNG from
 * assets on top. The user taps an area label to select it, picks a gallery image whose request
 * code is that area's number, and TaskSetFrame has the matching FrameType*Magazine helper cut the
 * image into a SandboxView for that area. Tapping a style button changes the variant and ratio and
 * rebuilds everything, re-cutting pictures already placed from their stored Uris. Saving renders
 * the save layer to a bitmap, and SaveThread writes it to external storage and opens SaveActivity.
 */
package com.frame.managize2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lib.soutmag.CalulatorMagazine;
import com.lib.soutmag.FrameTypeFourMagazine;
import com.lib.soutmag.FrameTypeOneMagazine;
import com.lib.soutmag.FrameTypeThreeMagazine;
import com.lib.soutmag.FrameTypeTowMagazine;
import com.lib.soutmag.SandboxView;
import com.lib.soutmag.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements InterstitialAdListener itself, so the ad created in loadInterstitialAd reports back
 * through the callbacks below.
 */
public class MainMagazineActivity extends ActionBarActivity implements InterstitialAdListener {

	/**
	 * Area number (1 to 4) last chosen in doActionChoiceImage; it stays 0 until a label is tapped.
	 * It is passed as the request code when picking an image, and onActivityResult only acts on
	 * codes 1 to 4.
	 */
	private int pictureSelected = 0;

	/**
	 * Number of picture areas, read once in onCreate and never changed afterwards. It picks the
	 * setUpFrameN method, the asset name prefix, the style button set and the FrameType*Magazine
	 * helper TaskSetFrame uses.
	 */
	private int typeFrame;

	/**
	 * Container from the activity layout; setupFrame clears it and adds layoutSave as its only
	 * child.
	 */
	FrameLayout rootLayout;

	/**
	 * White root of the composed page, sized screenWidth by screenHeight and centred. Every
	 * picture layer and the frame overlay are added to it, and it is the view rendered to a bitmap
	 * on save. It is replaced on each setupFrame call.
	 */
	FrameLayout layoutSave;

	/**
	 * Clipping container for area 1; the number in each name matches the area and the request
	 * code. Containers for areas beyond typeFrame are never created and stay null.
	 */
	public CustomLayout layoutCustom1;
	public CustomLayout layoutCustom2;
	public CustomLayout layoutCustom3;
	public CustomLayout layoutCustom4;

	/**
	 * Size of the composed page, overwritten by every setupFrame call before any layer is built;
	 * the initial values apply only before the first call. initStyleFrame and addStyleButton size
	 * their buttons from screenWidth.
	 */
	public static int screenWidth = 1200;
	public static int screenHeight = 1900;

	/**
	 * rotateAction plays forward then reverses once on the area just selected; remindAction pulses
	 * the first label until doActionChoiceImage clears it; moveUpAction is played on a panel when
	 * it is shown.
	 */
	Animation rotateAction;
	Animation remindAction;
	Animation moveUpAction;
	/**
	 * The bottom panels (frame actions, image actions and style picker) are swapped by toggling
	 * visibility, so one panel is visible at a time.
	 */
	LinearLayout layout_frame_feature;
	LinearLayout layout_image_feature;
	LinearLayout layout_stylet;
	LinearLayout layout_style_contain;

	/**
	 * Holds the interstitial created in loadInterstitialAd; onAdLoaded calls show on it.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Width divided by height of the page. It starts from the "ratio" extra and is replaced by the
	 * icon aspect of any style button tapped; setupFrame divides by it, so it must not be zero.
	 */
	private float ratio;
	/**
	 * Frame variant within the current typeFrame; together with typeFrame it names the overlay
	 * asset and selects the outline branch in setUpFrameN.
	 */
	private int indexframeSelect;

	/**
	 * Image view for each area. Each stays null until TaskSetFrame finishes for that area and then
	 * holds the last view created there, even after setupFrame detaches it. Its stored stream lets
	 * the setUpFrameN methods re-cut the picture, and only the selected area's view is enabled.
	 */
	SandboxView san1;
	SandboxView san2;
	SandboxView san3;
	SandboxView san4;

	CustomLayout cusbackground_extrax;

	/**
	 * Area labels. Those beyond typeFrame are hidden in onCreate, and green marks the area
	 * currently selected.
	 */
	TextView pic1Text;
	TextView pic2Text;
	TextView pic3Text;
	TextView pic4Text;

	/**
	 * Creates the interstitial with this activity as listener and starts an asynchronous load; the
	 * outcome arrives in onAdLoaded or onError.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(MainMagazineActivity.this,
				"YOUR_PLACEMENT_ID");
		// Set the adListener
		interstitialAd.setAdListener(this);
		// Registers the given device hash as an ad test device before the load starts.
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		// Load the interstitial ad
		interstitialAd.loadAd();
	}

	/**
	 * A failed load is ignored and not retried, so the editor works with no ad.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
		// Nothing to do

	}

	@Override
	public void onAdLoaded(Ad ad) {

		// Shows the ad as soon as it loads, so it can appear over the editor shortly after
		// onCreate.
		interstitialAd.show();

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		// Nothing to do

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		// Nothing to do

	}

	@Override
	public void onAdClicked(Ad ad) {
		// Nothing to do

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView; Android rejects window
		// feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_magazine_main);

		loadInterstitialAd();

		// Defaults when an extra is missing: one picture area, variant 1, square page (ratio 1.0).
		typeFrame = this.getIntent().getIntExtra("type", 1);
		indexframeSelect = this.getIntent().getIntExtra("current_index_frame",
				1);

		ratio = this.getIntent().getFloatExtra("ratio", 1.0f);

		rootLayout = (FrameLayout) findViewById(R.id.FrameLayout1);

		// Layout feature

		layout_frame_feature = (LinearLayout) findViewById(R.id.layout_frame);
		layout_image_feature = (LinearLayout) findViewById(R.id.layout_item_image);
		layout_image_feature.setVisibility(View.GONE);
		layout_stylet = (LinearLayout) findViewById(R.id.layoutStyle);
		layout_style_contain = (LinearLayout) findViewById(R.id.layoutStyleContain);
		layout_stylet.setVisibility(View.GONE);
		rotateAction = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotate);
		rotateAction.setRepeatMode(Animation.REVERSE);
		rotateAction.setRepeatCount(1);
		remindAction = AnimationUtils.loadAnimation(this, R.anim.scale_up);
		remindAction.setDuration(1000);
		remindAction.setRepeatCount(Animation.INFINITE);
		remindAction.setRepeatMode(Animation.REVERSE);
		moveUpAction = AnimationUtils.loadAnimation(this, R.anim.move);
		pic1Text = (TextView) findViewById(R.id.textPic1);
		pic2Text = (TextView) findViewById(R.id.textPic2);
		pic3Text = (TextView) findViewById(R.id.textPic3);
		pic4Text = (TextView) findViewById(R.id.textPic4);
		// Hides the labels for areas the layout does not have: type 3 hides label 4, type 2 hides
		// labels 3 and 4, and type 1 keeps only label 1.
		if (typeFrame == 3)
			pic4Text.setVisibility(View.GONE);

		if (typeFrame == 2) {
			pic4Text.setVisibility(View.GONE);
			pic3Text.setVisibility(View.GONE);
		}
		if (typeFrame == 1) {
			pic4Text.setVisibility(View.GONE);
			pic3Text.setVisibility(View.GONE);
			pic2Text.setVisibility(View.GONE);
		}
		// Pulses the first label as a prompt; doActionChoiceImage clears it on the first tap of
		// any label.
		pic1Text.startAnimation(remindAction);
		// setupFrame must run first because initStyleFrame sizes its buttons from the screenWidth
		// computed there.
		setupFrame();
		initStyleFrame();
		// Keeps every picture view disabled until an area is chosen. On a fresh activity no
		// picture has been loaded yet, so these fields are still null here.
		if (san1 != null) {
			san1.setEnabled(false);
		}
		if (san2 != null) {
			san2.setEnabled(false);
		}
		if (san3 != null) {
			san3.setEnabled(false);
		}
		if (san4 != null) {
			san4.setEnabled(false);
		}

	}

	@Override
	protected void onDestroy(){
		// Calls destroy on each frame helper class, whose static bitmap fields TaskSetFrame reads
		// its results from.
		super.onDestroy();
		FrameTypeOneMagazine.destroy();
		FrameTypeTowMagazine.destroy();
		FrameTypeThreeMagazine.destroy();
		FrameTypeFourMagazine.destroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * do change feature frame button
	 */
	public void doActionChangeBackground(View v) {
		// Click handler keyed on view id. Only the done button of the style panel acts: it closes
		// the style picker and brings back the frame panel with its animation.
		int id = v.getId();
		switch (id) {
		case R.id.textDoneChangeStyle:
			layout_stylet.setVisibility(View.GONE);
			layout_frame_feature.setVisibility(View.VISIBLE);
			layout_frame_feature.startAnimation(moveUpAction);
			break;

		default:
			break;
		}
	}

	/**
	 * do change frame feature bottom
	 */

	public void doActionFrameFuture(View v) {
		// The style button swaps the frame panel for the style picker; any other id does nothing.
		int id = v.getId();
		switch (id) {

		case R.id.textStyle:
			layout_frame_feature.setVisibility(View.GONE);
			layout_stylet.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * do future image
	 */
	public void doActionImageFuture(View v) {

		// Leaving the image panel restores the frame panel, resets every label to white and
		// disables every picture view, so no area takes gestures until one is chosen again.
		int id = v.getId();
		switch (id) {

		case R.id.textDoneImage:
			layout_image_feature.setVisibility(View.GONE);
			layout_frame_feature.setVisibility(View.VISIBLE);
			layout_frame_feature.startAnimation(moveUpAction);
			if (pic1Text != null)
				pic1Text.setTextColor(Color.WHITE);
			if (pic2Text != null)
				pic2Text.setTextColor(Color.WHITE);
			if (pic3Text != null)
				pic3Text.setTextColor(Color.WHITE);
			if (pic4Text != null)
				pic4Text.setTextColor(Color.WHITE);
			if (san1 != null) {
				san1.setEnabled(false);
			}
			if (san2 != null) {
				san2.setEnabled(false);
			}
			if (san3 != null) {
				san3.setEnabled(false);
			}
			if (san4 != null) {
				san4.setEnabled(false);
			}
			break;

		default:
			break;
		}

		// pick a picture for the selected area; the area number is the request code
		if (id == R.id.textChangeImage) {

			// If no label has been tapped yet, pictureSelected is 0 and onActivityResult ignores
			// request code 0, so the picked image is not placed.
			Intent mrIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(mrIntent, pictureSelected);
		}

	}

	/**
	 * 
	 * do save and back
	 */
	public void doActionSaveAndBack(View v) {
		// Renders the whole page, overlay included, to a bitmap on the UI thread; only the file
		// write runs in the background.
		int id = v.getId();
		if (id == R.id.textSave) {
			Bitmap bit1 = Util.getBitmapFromView(layoutSave);
			(new SaveThread(bit1, true)).execute();
		}
		// Leaves the editor without saving anything.
		if (id == R.id.textBack) {
			finish();
		}

	}

	/**
	 * do choice image
	 */
	public void doActionChoiceImage(View v) {
		// Any click here first stops the prompt pulse and shows the image panel in place of the
		// other panels. The matching case then turns its label green and the others white, rotates
		// that area, enables only that area's picture view and records the area number.
		int id = v.getId();
		pic1Text.clearAnimation();

		layout_image_feature.setVisibility(View.VISIBLE);
		layout_frame_feature.setVisibility(View.GONE);
		layout_image_feature.startAnimation(moveUpAction);
		layout_stylet.setVisibility(View.GONE);
		switch (id) {

		case R.id.textPic1:
			if (pic1Text != null)
				pic1Text.setTextColor(Color.GREEN);
			if (pic2Text != null)
				pic2Text.setTextColor(Color.WHITE);
			if (pic3Text != null)
				pic3Text.setTextColor(Color.WHITE);
			if (pic4Text != null)
				pic4Text.setTextColor(Color.WHITE);
			if (layoutCustom1 != null)
				layoutCustom1.startAnimation(rotateAction);
			if (san1 != null) {
				san1.setEnabled(true);
			}
			if (san2 != null) {
				san2.setEnabled(false);
			}
			if (san3 != null) {
				san3.setEnabled(false);
			}
			if (san4 != null) {
				san4.setEnabled(false);
			}
			pictureSelected = 1;
			break;
		case R.id.textPic2:
			if (pic2Text != null)
				pic2Text.setTextColor(Color.GREEN);
			if (pic1Text != null)
				pic1Text.setTextColor(Color.WHITE);
			if (pic3Text != null)
				pic3Text.setTextColor(Color.WHITE);
			if (pic4Text != null)
				pic4Text.setTextColor(Color.WHITE);
			if (layoutCustom2 != null)
				layoutCustom2.startAnimation(rotateAction);
			if (san1 != null) {
				san1.setEnabled(false);
			}
			if (san2 != null) {
				san2.setEnabled(true);
			}
			if (san3 != null) {
				san3.setEnabled(false);
			}
			if (san4 != null) {
				san4.setEnabled(false);
			}
			pictureSelected = 2;
			break;
		case R.id.textPic3:
			if (pic3Text != null)
				pic3Text.setTextColor(Color.GREEN);
			if (pic2Text != null)
				pic2Text.setTextColor(Color.WHITE);
			if (pic1Text != null)
				pic1Text.setTextColor(Color.WHITE);
			if (pic4Text != null)
				pic4Text.setTextColor(Color.WHITE);
			if (layoutCustom3 != null)
				layoutCustom3.startAnimation(rotateAction);
			if (san1 != null) {
				san1.setEnabled(false);
			}
			if (san2 != null) {
				san2.setEnabled(false);
			}
			if (san3 != null) {
				san3.setEnabled(true);
			}
			if (san4 != null) {
				san4.setEnabled(false);
			}
			pictureSelected = 3;
			break;
		case R.id.textPic4:
			if (pic4Text != null)
				pic4Text.setTextColor(Color.GREEN);
			if (pic2Text != null)
				pic2Text.setTextColor(Color.WHITE);
			if (pic3Text != null)
				pic3Text.setTextColor(Color.WHITE);
			if (pic1Text != null)
				pic1Text.setTextColor(Color.WHITE);
			if (layoutCustom4 != null)
				layoutCustom4.startAnimation(rotateAction);
			if (san1 != null) {
				san1.setEnabled(false);
			}
			if (san2 != null) {
				san2.setEnabled(false);
			}
			if (san3 != null) {
				san3.setEnabled(false);
			}
			if (san4 != null) {
				san4.setEnabled(true);
			}
			pictureSelected = 4;
			break;

		}
	}

	/**
	 * setup frame
	 */
	public void setupFrame() {
		// Page width is 90% of the display width, or 98% when the page is wider than tall (ratio
		// above 1), and height follows from the ratio. Example: a display 1080 wide with ratio 1.0
		// gives 972 by 972; with ratio 1.5 it gives (int)1058.4 = 1058 wide and (int)(1058.4 /
		// 1.5) = 705 high.
		Display display = getWindowManager().getDefaultDisplay();
		float factor = 0.9f;
		if (ratio > 1)
			factor = 0.98f;
		screenWidth = (int) (display.getWidth() * factor);
		screenHeight = (int) (display.getWidth() * factor / ratio);
		// Drops the previous page, so the old CustomLayouts and their picture views are detached;
		// the setUpFrameN methods re-create pictures from their stored streams.
		rootLayout.removeAllViews();

		/**
		 * 
		 * init layout save
		 */
		layoutSave = new FrameLayout(this);
		// Centring the page keeps equal margins inside rootLayout whatever the ratio.
		FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
				screenWidth, screenHeight);
		par1.gravity = Gravity.CENTER;
		layoutSave.setBackgroundColor(Color.WHITE);
		layoutSave.setLayoutParams(par1);
		rootLayout.addView(layoutSave);

		/**
		 * call setup frame
		 */

		if (typeFrame == 1) {
			setUpFrame1();
		}
		if (typeFrame == 2) {
			setUpFrame2();

		}
		if (typeFrame == 3) {
			setUpFrame3();
		}
		
		if (typeFrame == 4) {
			setUpFrame4();
		}

		// The overlay is added last so that, as the last child of the FrameLayout, it draws above
		// every picture layer.
		addFrameMagazine();

	}

	/**
	 * setup magazine frame one
	 */
	public void setUpFrame1() {
		// Requires indexframeSelect between 1 and 4, the only values that create layout1. The
		// single layer covers the whole page, and its outline is the first list returned by
		// createListOne for the full page size.
		FrameLayout layout1 = null;
		List<Point> list1 = new ArrayList<Point>();

		if (indexframeSelect == 1 || indexframeSelect == 2
				|| indexframeSelect == 3 || indexframeSelect == 4) {
			layoutSave.setBackgroundColor(Color.BLACK);
			layout1 = Util.createLayer(this,
					(int) (screenWidth * 0f), -(int) (screenHeight * 0f),
					screenWidth, screenHeight);

			// createListOne returns the outline points of each picture area
			List<List<Point>> test = CalulatorMagazine.createListOne(
					indexframeSelect, screenWidth, screenHeight);
			list1 = test.get(0);
		}

		layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY);

		layout1.addView(layoutCustom1);
		layoutSave.addView(layout1);

		// Re-cuts an existing picture for the new outline. The stored Uri is decoded again, and
		// san1 keeps pointing at the detached view until the task replaces it.
		if (san1 != null) {
			if (san1.getBitmap() != null) {
				Uri tream = san1.getStream();
				(new TaskSetFrame(this, layoutCustom1, typeFrame,
						indexframeSelect, 1, tream)).execute();
			}
		}
	}

	/**
	 * setup magazine frame two
	 */

	public void setUpFrame2() {
		// Handles variants 1 and 2, which are the only values that create both layers. The last
		// two createLayer arguments are each layer's size, and the same sizes go to createListTwo,
		// so each outline is computed in its own layer's size.
		FrameLayout layout1 = null;
		List<Point> list1 = new ArrayList<Point>();
		FrameLayout layout2 = null;
		List<Point> list2 = new ArrayList<Point>();

		/**
		 * 
		 * set layout 1
		 */
		if (indexframeSelect == 2) {
			// Variant 2 uses two layers half the page wide and full height, offset by minus and
			// plus a quarter of the width. Example: width 972 gives layers 486 wide at offsets
			// -243 and 243.
			layoutSave.setBackgroundColor(Color.BLACK);
			layout1 = Util.createLayer(this,
					-(int) (screenWidth * 0.25), (int) (screenHeight * 0),
					(int) (screenWidth * 0.5), (int) (screenHeight * 1));
			layout2 = Util.createLayer(this,
					(int) (screenWidth * 0.25), (int) (screenHeight * 0),
					(int) (screenWidth * 0.5), (int) (screenHeight * 1));
			List<List<Point>> test = CalulatorMagazine.createListTwo(
					indexframeSelect, (int) (screenWidth * 0.5),
					(int) (screenHeight * 1), (int) (screenWidth * 0.5),
					(int) (screenHeight * 1));
			list1 = test.get(0);
			list2 = test.get(1);
		}
		if (indexframeSelect == 1) {
			// Variant 1 stacks two full-width layers: the first is half the height, offset up by a
			// quarter; the second is 65% of the height, offset down by a fifth.
			layoutSave.setBackgroundColor(Color.BLACK);
			layout1 = Util.createLayer(this,
					 (int) (screenWidth * 0.0f),-(int) (screenHeight * 0.25),
					(int) (screenWidth * 1), (int) (screenHeight * 0.5));
			layout2 = Util.createLayer(this,
					(int) (screenWidth * 0.000), (int) (screenHeight * 0.20),
					(int) (screenWidth * 1), (int) (screenHeight * 0.65));
			List<List<Point>> test = CalulatorMagazine
					.createListTwo(indexframeSelect, (int) (screenWidth * 1),
							(int) (screenHeight * 0.5), (int) (screenWidth * 1),
							(int) (screenHeight * 0.65));
			list1 = test.get(0);
			list2 = test.get(1);
		}

		layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY);

		layout1.addView(layoutCustom1);
		layoutSave.addView(layout1);

		// layout2 is added to the page after layout1, so where the two layers overlap area 2 draws
		// on top.
		layoutCustom2 = new CustomLayout(this, list2, Color.GRAY);
		layoutSave.addView(layout2);
		layout2.addView(layoutCustom2);

		if (san1 != null) {
			if (san1.getBitmap() != null) {
				Uri tream = san1.getStream();
				(new TaskSetFrame(this, layoutCustom1, typeFrame,
						indexframeSelect, 1, tream)).execute();
			}
		}

		if (san2 != null) {
			if (san2.getBitmap() != null) {
				Uri tream = san2.getStream();
				(new TaskSetFrame(this, layoutCustom2, typeFrame,
						indexframeSelect, 2, tream)).execute();
			}
		}

	}

	/**
	 * set up magazine frame with three images
	 */
	public void setUpFrame3() {
		// Handles four variant groups: 1 and 2, 3 and 4, 5 to 8, and 9 and 10. Any other value
		// leaves the layers null. In each group the sizes given to createLayer are repeated, area
		// by area, in the createListThree call.
		FrameLayout layout1 = null;
		List<Point> list1 = new ArrayList<Point>();
		FrameLayout layout2 = null;
		List<Point> list2 = new ArrayList<Point>();

		FrameLayout layout3 = null;
		List<Point> list3 = new ArrayList<Point>();

		// frames 9 and 10
		if (indexframeSelect >= 9 && indexframeSelect <= 10) {
			layoutSave.setBackgroundColor(Color.BLACK);

			layout1 = Util.createLayer(this,
					-(int) (screenWidth * 0.13),
					-(int) (screenHeight * 0.32), (int) (screenWidth * 0.65),
					(int) (screenHeight * 0.3));
			layout2 = Util.createLayer(this,
					(int) (screenWidth * 0.15), (int) (screenHeight * 0),
					(int) (screenWidth * 0.52), (int) (screenHeight * 0.4));
			layout3 = Util.createLayer(this,
					-(int) (screenWidth * 0.13), (int) (screenHeight * 0.33),
					(int) (screenWidth * 0.52), (int) (screenHeight * 0.3));
			List<List<Point>> test = CalulatorMagazine.createListThree(
					indexframeSelect, (int) (screenWidth * 0.65),
					(int) (screenHeight * 0.3), (int) (screenWidth * 0.52),
					(int) (screenHeight * 0.4), (int) (screenWidth * 0.52),
					(int) (screenHeight * 0.3));
			list1 = test.get(0);
			list2 = test.get(1);

			list3 = test.get(2);
		}
		// frames 5 to 8
		if (indexframeSelect >= 5 && indexframeSelect <= 8) {
			layoutSave.setBackgroundColor(Color.BLACK);

			layout1 = Util.createLayer(this,
					-(int) (screenWidth * 0.13),
					-(int) (screenHeight * 0.26), (int) (screenWidth * 0.65),
					(int) (screenHeight * 0.45));
			layout2 = Util.createLayer(this,
					(int) (screenWidth * 0.2), (int) (screenHeight * 0),
					(int) (screenWidth * 0.45), (int) (screenHeight * 0.35));
			layout3 = Util.createLayer(this,
					-(int) (screenWidth * 0.15), (int) (screenHeight * 0.28),
					(int) (screenWidth * 0.5), (int) (screenHeight * 0.4));
			List<List<Point>> test = CalulatorMagazine.createListThree(
					indexframeSelect, (int) (screenWidth * 0.65),
					(int) (screenHeight * 0.45), (int) (screenWidth * 0.45),
					(int) (screenHeight * 0.35), (int) (screenWidth * 0.5),
					(int) (screenHeight * 0.4));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
		}
		// frames 3 and 4
		if (indexframeSelect == 3 || indexframeSelect == 4) {
			// Variants 3 and 4 use one tall layer 63.2% wide for area 1 and two narrow layers 32%
			// wide, one above the other, for areas 2 and 3.
			layoutSave.setBackgroundColor(Color.BLACK);
			layout1 = Util.createLayer(this,
					-(int) (screenWidth * 0.16), -(int) (screenHeight * 0f),
					(int) (screenWidth * 0.632), (int) (screenHeight * 1));
			layout2 = Util.createLayer(this,
					(int) (screenWidth * 0.32), -(int) (screenHeight * 0.29),
					(int) (screenWidth * 0.32), (int) (screenHeight * 0.35));
			layout3 = Util.createLayer(this,
					(int) (screenWidth * 0.32), (int) (screenHeight * 0.23),
					(int) (screenWidth * 0.32), (int) (screenHeight * 0.48));
			List<List<Point>> test = CalulatorMagazine.createListThree(
					indexframeSelect, (int) (screenWidth * 0.632),
					(int) (screenHeight * 1), (int) (screenWidth * 0.32),
					(int) (screenHeight * 0.35), (int) (screenWidth * 0.32),
					(int) (screenHeight * 0.48));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
		}

		// frames 1 and 2
		if (indexframeSelect == 1 || indexframeSelect == 2) {
			// Variants 1 and 2 stack three full-width bands, each roughly a third of the height.
			layoutSave.setBackgroundColor(Color.BLACK);
			layout1 = Util.createLayer(this,
					(int) (screenWidth * 0f), -(int) (screenHeight * 0.26),
					(int) (screenWidth * 1), (int) (screenHeight * 0.33));
			layout2 = Util.createLayer(this,
					(int) (screenWidth * 0f), (int) (screenHeight * 0.07),
					(int) (screenWidth * 1), (int) (screenHeight * 0.31));
			layout3 = Util.createLayer(this,
					-(int) (screenWidth * 0f), (int) (screenHeight * 0.36),
					(int) (screenWidth * 1), (int) (screenHeight * 0.33));
			List<List<Point>> test = CalulatorMagazine
					.createListThree(indexframeSelect, (int) (screenWidth * 1),
							(int) (screenHeight * 0.33),
							(int) (screenWidth * 1),
							(int) (screenHeight * 0.31),
							(int) (screenWidth * 1),
							(int) (screenHeight * 0.33));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
		}

		layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY);
		layout1.addView(layoutCustom1);
		layoutSave.addView(layout1);

		layoutCustom2 = new CustomLayout(this, list2, Color.GRAY);
		layoutSave.addView(layout2);
		layout2.addView(layoutCustom2);

		layoutCustom3 = new CustomLayout(this, list3, Color.LTGRAY);
		layoutSave.addView(layout3);
		layout3.addView(layoutCustom3);

		if (san1 != null) {
			if (san1.getBitmap() != null) {
				Uri tream = san1.getStream();
				(new TaskSetFrame(this, layoutCustom1, typeFrame,
						indexframeSelect, 1, tream)).execute();
			}
		}

		if (san2 != null) {
			if (san2.getBitmap() != null) {
				Uri tream = san2.getStream();
				(new TaskSetFrame(this, layoutCustom2, typeFrame,
						indexframeSelect, 2, tream)).execute();
			}
		}

		if (san3 != null) {
			if (san3.getBitmap() != null) {
				Uri tream = san3.getStream();
				(new TaskSetFrame(this, layoutCustom3, typeFrame,
						indexframeSelect, 3, tream)).execute();
			}
		}
	}
	
/**
 * 
 * setup frame magazine 4 image
 */
	public void setUpFrame4() {
		// Handles variants 1 to 20 in groups, with one branch per group. Unlike the other setups,
		// no branch here sets the black background, so the page stays white.
		FrameLayout layout1 = null;
		List<Point> list1 = new ArrayList<Point>();
		FrameLayout layout2 = null;
		List<Point> list2 = new ArrayList<Point>();

		FrameLayout layout3 = null;
		List<Point> list3 = new ArrayList<Point>();
		FrameLayout layout4 = null;
		List<Point> list4 = new ArrayList<Point>();

		/**
		 * frame 17
		 */
		if (indexframeSelect == 17) {
			

			// Variant 17 sizes layers 3 and 4 from screenWidth alone (80% of it on both sides), so
			// they are square whatever the ratio.
			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.25), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.25), (int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.268), -(int) (screenHeight * 0.257),(int) (screenWidth * 0.8), (int) (screenWidth * 0.8));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.245), (int) (screenHeight * 0.273),(int) (screenWidth * 0.8), (int) (screenWidth * 0.8));
			
			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.8),
					(int) (screenWidth * 0.8),
					
					(int) (screenWidth * 0.8),
					(int) (screenWidth * 0.8));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		/**
		 * frame 16
		 */
		
		if (indexframeSelect == 16) {
		
			
			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.3168), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.38), (int) (screenHeight * 0.51));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.195), -(int) (screenHeight * 0.262),(int) (screenWidth * 0.62), (int) (screenHeight * 0.5));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.180), (int) (screenHeight * 0.2537),(int) (screenWidth * 0.62), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.317), (int) (screenHeight * 0.268),(int) (screenWidth * 0.38), (int) (screenHeight * 0.51));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.38),
					(int) (screenHeight * 0.51), 
					(int) (screenWidth * 0.62),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.62),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.38),
					(int) (screenHeight * 0.51));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		/**
		 * frame 15
		 */
		

		if (indexframeSelect == 15) {
		

			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.18), -(int) (screenHeight * 0.3),(int) (screenWidth * 0.55), (int) (screenHeight * 0.42));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.3), -(int) (screenHeight * 0.27),(int) (screenWidth * 0.38), (int) (screenHeight * 0.45));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.23), (int) (screenHeight * 0.21),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.25), (int) (screenHeight * 0.15),(int) (screenWidth * 0.45), (int) (screenHeight * 0.5));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.55),
					(int) (screenHeight * 0.42), 
					(int) (screenWidth * 0.38),
					(int) (screenHeight * 0.45), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.45),
					(int) (screenHeight * 0.5));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		/**
		 * frames 12, 13, 14
		 */
		
		if (indexframeSelect == 12 || indexframeSelect == 13 || indexframeSelect == 14) {
			

			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.21), -(int) (screenHeight * 0.3),(int) (screenWidth * 0.55), (int) (screenHeight * 0.42));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.24), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.54), (int) (screenHeight * 0.50));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.28), (int) (screenHeight * 0.285),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.23), (int) (screenHeight * 0.18),(int) (screenWidth * 0.5), (int) (screenHeight * 0.55));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.55),
					(int) (screenHeight * 0.42), 
					(int) (screenWidth * 0.54),
					(int) (screenHeight * 0.50), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.55));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		
		/**
		 * frames 9, 10, 11
		 */
		
		if (indexframeSelect == 9 || indexframeSelect == 10 || indexframeSelect == 11) {
			

			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.21), -(int) (screenHeight * 0.3),(int) (screenWidth * 0.55), (int) (screenHeight * 0.42));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.27), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.50));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.28), (int) (screenHeight * 0.285),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.23), (int) (screenHeight * 0.18),(int) (screenWidth * 0.5), (int) (screenHeight * 0.55));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.55),
					(int) (screenHeight * 0.42), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.50), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.55));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		
		/**
		 * frames 6, 7, 8
		 */
		
		
		if (indexframeSelect == 6 || indexframeSelect == 7 || indexframeSelect == 8) {
			

			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.21), -(int) (screenHeight * 0.23),(int) (screenWidth * 0.57), (int) (screenHeight * 0.55));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.28), -(int) (screenHeight * 0.165),(int) (screenWidth * 0.4), (int) (screenHeight * 0.4));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.255), (int) (screenHeight * 0.285),(int) (screenWidth * 0.6), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.27), (int) (screenHeight * 0.24),(int) (screenWidth * 0.45), (int) (screenHeight * 0.4));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.57),
					(int) (screenHeight * 0.55), 
					(int) (screenWidth * 0.4),
					(int) (screenHeight * 0.4), 
					(int) (screenWidth * 0.6),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.45),
					(int) (screenHeight * 0.4));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		
		/**
		 * frames 5, 18, 19, 20
		 */
		
		
		if (indexframeSelect == 5 || indexframeSelect == 18 || indexframeSelect == 19 || indexframeSelect == 20) {
			

			// Variants 5 and 18 to 20 split the page into four equal quarters: each layer is half
			// the width and half the height, offset a quarter in each direction.
			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.25), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.25), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.25), (int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.25), (int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		
		/**
		 * frame 4
		 */
		

		if (indexframeSelect == 4) {
			

			// Variant 4 places a large layer for area 1, 70% of the height, above a row of three
			// small layers for areas 2 to 4.
			layout1 = Util.createLayer(this,-(int) (screenWidth * 0f), -(int) (screenHeight * 0.2),(int) (screenWidth * 1), (int) (screenHeight * 0.7));
			layout2 = Util.createLayer(this,-(int) (screenWidth * 0.33), (int) (screenHeight * 0.11),(int) (screenWidth * 0.33), (int) (screenHeight * 0.35));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.01), (int) (screenHeight * 0.185),(int) (screenWidth * 0.34), (int) (screenHeight * 0.43));
			layout4 = Util.createLayer(this,(int) (screenWidth * 0.35), (int) (screenHeight * 0.28),(int) (screenWidth * 0.33), (int) (screenHeight * 0.35));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 1),
					(int) (screenHeight * 0.7), 
					(int) (screenWidth * 0.33),
					(int) (screenHeight * 0.35), 
					(int) (screenWidth * 0.34),
					(int) (screenHeight * 0.43),
					(int) (screenWidth * 0.33),
					(int) (screenHeight * 0.35));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}
		
		/**
		 * frame 3
		 */
		
		if (indexframeSelect == 3) {
			

			// Variant 3 gives area 1 the full page and puts three small layers for areas 2 to 4 in
			// a row at 32% of the height below centre.
			layout1 = Util.createLayer(this,-(int) (screenWidth * 0f), -(int) (screenHeight * 0f),(int) (screenWidth * 1), (int) (screenHeight * 1));
			layout2 = Util.createLayer(this,-(int) (screenWidth * 0.268), (int) (screenHeight * 0.32),(int) (screenWidth * 0.295), (int) (screenHeight * 0.25));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.034), (int) (screenHeight * 0.32),(int) (screenWidth * 0.295), (int) (screenHeight * 0.25));
			layout4 = Util.createLayer(this,(int) (screenWidth * 0.335), (int) (screenHeight * 0.32),(int) (screenWidth * 0.296), (int) (screenHeight * 0.252));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 1),
					(int) (screenHeight * 1), 
					(int) (screenWidth * 0.295),
					(int) (screenHeight * 0.25), 
					(int) (screenWidth * 0.295),
					(int) (screenHeight * 0.25),
					(int) (screenWidth * 0.296),
					(int) (screenHeight * 0.252));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}

		
		/**
		 * frames 1, 2
		 */
		
		

		if (indexframeSelect == 1 || indexframeSelect == 2) {
			

			layout1 = Util.createLayer(this,-(int) (screenWidth * 0.25), -(int) (screenHeight * 0.25),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout2 = Util.createLayer(this,(int) (screenWidth * 0.25), -(int) (screenHeight * 0.2),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout3 = Util.createLayer(this,(int) (screenWidth * 0.25), (int) (screenHeight * 0.28),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
			layout4 = Util.createLayer(this,-(int) (screenWidth * 0.23), (int) (screenHeight * 0.2),(int) (screenWidth * 0.5), (int) (screenHeight * 0.5));

			List<List<Point>> test = CalulatorMagazine.createListFour(
					indexframeSelect, 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5), 
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5),
					(int) (screenWidth * 0.5),
					(int) (screenHeight * 0.5));
			list1 = test.get(0);
			list2 = test.get(1);
			list3 = test.get(2);
			list4 = test.get(3);
		}

		layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY);
		layout1.addView(layoutCustom1);
		layoutSave.addView(layout1);

		layoutCustom2 = new CustomLayout(this, list2, Color.GRAY);
		layoutSave.addView(layout2);
		layout2.addView(layoutCustom2);

		layoutCustom3 = new CustomLayout(this, list3, Color.LTGRAY);
		layoutSave.addView(layout3);
		layout3.addView(layoutCustom3);

		// Area 4's CustomLayout is built with green, where areas 1 to 3 use dark grey, grey and
		// light grey.
		layoutCustom4 = new CustomLayout(this, list4,
				Color.GREEN);
		layoutSave.addView(layout4);
		layout4.addView(layoutCustom4);

		// Each area that already has a picture starts its own TaskSetFrame, and each task shows
		// its own progress dialog.
		if (san1 != null) {
			if (san1.getBitmap() != null) {
				Uri tream = san1.getStream();
				(new TaskSetFrame(this, layoutCustom1, typeFrame,
						indexframeSelect, 1, tream)).execute();
			}
		}

		if (san2 != null) {
			if (san2.getBitmap() != null) {
				Uri tream = san2.getStream();
				(new TaskSetFrame(this, layoutCustom2, typeFrame,
						indexframeSelect, 2, tream)).execute();
			}
		}

		if (san3 != null) {
			if (san3.getBitmap() != null) {
				Uri tream = san3.getStream();
				(new TaskSetFrame(this, layoutCustom3, typeFrame,
						indexframeSelect, 3, tream)).execute();
			}
		}

		if (san4 != null) {
			if (san4.getBitmap() != null) {
				Uri tream = san4.getStream();
				(new TaskSetFrame(this, layoutCustom4, typeFrame,
						indexframeSelect, 4, tream)).execute();
			}
		}

	}

	/**
	 * init layout style bottom
	 */
	public void initStyleFrame() {
		// The button row is half the page wide and one eighth of the page width high;
		// addStyleButton uses the same height.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				(int) (screenWidth * 0.5), screenWidth / 8);
		layout_style_contain.setLayoutParams(lp);
		// Button counts per type are 4, 2, 10 and 8. Icon names follow the pattern
		// "<type>_icon_ma_background<i>.png", and button i selects variant i.
		if (typeFrame == 1) {
			layout_style_contain.removeAllViews();
			for (int i = 1; i <= 4; i++) {
				Button btn1 = addStyleButton("1_icon_ma_background" + i + ".png", i);
				layout_style_contain.addView(btn1);
			}
		}
		if (typeFrame == 2) {
			layout_style_contain.removeAllViews();
			for (int i = 1; i <= 2; i++) {
				Button btn1 = addStyleButton("2_icon_ma_background" + i + ".png", i);
				layout_style_contain.addView(btn1);
			}
		}
		if (typeFrame == 3) {
			layout_style_contain.removeAllViews();
			for (int i = 1; i <= 10; i++) {
				Button btn1 = addStyleButton("3_icon_ma_background" + i + ".png", i);
				layout_style_contain.addView(btn1);
			}
		}
		if (typeFrame == 4) {
			layout_style_contain.removeAllViews();
			for (int i = 1; i <= 8; i++) {
				Button btn1 = addStyleButton("4_icon_ma_background" + i + ".png", i);
				layout_style_contain.addView(btn1);
			}
		}

	}

	/**
	 * add frame magazine
	 */
	public void addFrameMagazine() {

		// The asset name combines type and variant; for example type 3, variant 7 gives
		// "3_ma_background7.png".
		String lin = typeFrame + "_ma_background" + indexframeSelect + ".png";
		Bitmap test = Util.getBitmapFromAsset(getApplicationContext(), lin);
		// The overlay layer matches the page size at offset 0, 0, so the asset is stretched to
		// cover the whole page.
		FrameLayout frame = Util.createLayer(this, 0, 0,
				screenWidth, screenHeight);

		BitmapDrawable bdrawable = new BitmapDrawable(test);
		// setBackground only exists from Jelly Bean onward; older systems use
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			frame.setBackground(bdrawable);
		else
			frame.setBackgroundDrawable(bdrawable);

		layoutSave.addView(frame);

	}

	/**
	 * active result select picture
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Acts only on a successful pick that returned a Uri. The request code selects the area
		// and its container; codes other than 1 to 4 are ignored. super is called in every case.
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			if (requestCode == 1)
				(new TaskSetFrame(this, layoutCustom1, typeFrame,
						indexframeSelect, 1, data.getData())).execute();
			if (requestCode == 2)
				(new TaskSetFrame(this, layoutCustom2, typeFrame,
						indexframeSelect, 2, data.getData())).execute();
			if (requestCode == 3)
				(new TaskSetFrame(this, layoutCustom3, typeFrame,
						indexframeSelect, 3, data.getData())).execute();
			if (requestCode == 4)
				(new TaskSetFrame(this, layoutCustom4, typeFrame,
						indexframeSelect, 4, data.getData())).execute();

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * add style button for layout style
	 * 
	 * @param linkicon asset name of the button icon
	 * @return the button that switches to the given frame
	 */
	public Button addStyleButton(String linkicon, final int indexFrame) {
		// Button height is one eighth of the page width, and its width follows the icon's aspect.
		// Example: page width 972 and an icon 200 by 300 give f 0.667, so the button is 121 high
		// and (int)(972 * 0.667 / 8) = 81 wide, with 10-pixel margins on every side.
		Button btn1 = new Button(this);
		Bitmap test = Util.getBitmapFromAsset(getApplicationContext(), linkicon);
		final float f=(float)test.getWidth() / (float)test.getHeight();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				(int) (screenWidth * f / 8),
				screenWidth / 8);
		lp.setMargins(10, 10, 10, 10);
		lp.gravity = Gravity.CENTER;
		btn1.setLayoutParams(lp);
		BitmapDrawable bdrawable = new BitmapDrawable(test);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			btn1.setBackground(bdrawable);
		else
			btn1.setBackgroundDrawable(bdrawable);
		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the chosen variant number as a short toast.
				Toast.makeText(MainMagazineActivity.this, "" + indexFrame,
						Toast.LENGTH_SHORT).show();
				// The icon's aspect becomes the page ratio, so the selected icon's proportions
				// decide the new page shape; setupFrame then rebuilds the page and re-cuts any
				// pictures already placed.
				indexframeSelect = indexFrame;
				ratio = f;
				setupFrame();
			}
		});
		return btn1;

	}

	
	/**
	 *do save file in storage
	 */
	public String savePhoto(Bitmap bmp) {
		// Writes into the folder "SOUTMAG" at the root of external storage. The result of mkdir is
		// not checked, so a folder that already exists is simply reused.
		File imageFileFolder = new File(Environment.getExternalStorageDirectory(),"SOUTMAG");
		imageFileFolder.mkdir();
		String date = "";
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0. Each field takes at least two digits, so no two times give
		// the same name.
		date = fromInt(c.get(Calendar.MONTH)) + fromInt(c.get(Calendar.DATE))+ fromInt(c.get(Calendar.YEAR)) + fromInt(c.get(Calendar.HOUR_OF_DAY))+ fromInt(c.get(Calendar.MINUTE)) + fromInt(c.get(Calendar.SECOND));
		// Example of the padding: fromInt(7) gives "07" and fromInt(12) gives "12", and the six
		// fields are joined with no separator before ".jpg".
		File imageFileName = new File(imageFileFolder, date + ".jpg");
		// Returns the full path on success and null on any exception.
		try (FileOutputStream out = new FileOutputStream(imageFileName)) {
			// Compresses at the maximum JPEG quality, 100. The return value of compress is not
			// checked, and try-with-resources closes the stream even when an exception is thrown.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			// Announces the new file so media apps can list it before the path is returned.
			scanPhoto(imageFileName.toString());
			return imageFileName.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Pads values below 10 with one leading zero; larger values are returned unchanged.
	 */
	public String fromInt(int val) {
		return (val < 10 ? "0" : "") + val;
	}

	public void scanPhoto(String imageFileName) {

		// From KitKat onward, one scan request is broadcast for the new file. Older systems get a
		// media-mounted broadcast for the whole external storage root.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(imageFileName);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			sendBroadcast(mediaScanIntent);
		} else {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
		}
		
	}

	/*
	 * saves the composed image in the background while a progress dialog is shown
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {

		
		/**
		 * The page bitmap rendered on the UI thread. The share flag is stored but never read in
		 * this class.
		 */
		Bitmap bitmap;
		private boolean share;
		/**
		 * Starts as an empty string and is replaced in doInBackground by savePhoto's result, which
		 * is null when saving fails.
		 */
		private String linkSave = "";
		public ProgressDialog showLoading;

		public SaveThread(Bitmap bitmap, boolean share) {
			this.bitmap = bitmap;
			this.share = share;
		}

		/**
		 * Creates the dialog only once and makes it non-cancelable, so the user cannot dismiss it
		 * while the file is written.
		 */
		public void showDiaglog() {
			if (showLoading == null) {
				showLoading = new ProgressDialog(MainMagazineActivity.this);
				showLoading.setCancelable(false);
			}
			showLoading.show();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDiaglog();
		}

		/**
		 * savePhoto runs off the UI thread. onPostExecute then opens SaveActivity with the path
		 * under "linksave", or says that the page could not be saved.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			linkSave = savePhoto(bitmap);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed in both outcomes, before either opening SaveActivity or showing the
			// failure toast.
			showLoading.dismiss();
			if (linkSave != null) {
				Intent in = new Intent(MainMagazineActivity.this,
						SaveActivity.class);
				in.putExtra("linksave", linkSave);
				startActivity(in);
			} else {
				Toast.makeText(MainMagazineActivity.this, "Can't save picture",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * task background cut bitmap add frame
	 */
	public class TaskSetFrame extends AsyncTask<Void, Void, Void> {
		public ProgressDialog showLoading;
		/**
		 * Container of the target area; onPostExecute empties it and adds the new picture view.
		 */
		CustomLayout parrentLayout;
		/**
		 * type selects the helper class, indexFrame the outline variant, and numberPic the area (1
		 * to 4) whose bitmap field is read and whose san field is replaced.
		 */
		int type, indexFrame, numberPic;
		Context context;
		/**
		 * Uri of the source image; it is stored in the new picture view so a later setupFrame can
		 * re-cut the same image.
		 */
		Uri tream;
		/**
		 * Cut picture produced in doInBackground; null means no helper produced a bitmap for this
		 * type and area.
		 */
		Bitmap bitmap;

		public TaskSetFrame(Context context, CustomLayout parentLayout,
				int type, int indexFrame, int numberPic, Uri tream) {
			this.parrentLayout = parentLayout;
			this.numberPic = numberPic;
			this.type = type;
			this.context = context;
			this.tream = tream;
			this.indexFrame = indexFrame;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDiaglog();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (showLoading != null)
				showLoading.dismiss();
			// A null result leaves the area's current picture untouched and only shows a toast.
			if (bitmap == null) {
				Toast.makeText(context, "Can't select picture",
						Toast.LENGTH_SHORT).show();
				showLoading.dismiss();
			} else {
				// Replaces any earlier picture in this area. The san field is reassigned, so the
				// activity's later enable and disable calls act on the new view.
				parrentLayout.removeAllViews();
				if (numberPic == 1) {
					san1 = new SandboxView(context, bitmap, 0, "", 0, null);
					san1.setStreamBitmap(tream);
					parrentLayout.addView(san1);
				}
				if (numberPic == 2) {
					san2 = new SandboxView(context, bitmap, 0, "", 0, null);
					san2.setStreamBitmap(tream);
					parrentLayout.addView(san2);
				}
				if (numberPic == 3) {
					san3 = new SandboxView(context, bitmap, 0, "", 0, null);
					san3.setStreamBitmap(tream);
					parrentLayout.addView(san3);
				}
				if (numberPic == 4) {
					san4 = new SandboxView(context, bitmap, 0, "", 0, null);
					san4.setStreamBitmap(tream);
					parrentLayout.addView(san4);
				}
				parrentLayout.invalidate();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Type 1 always asks for area 1 whatever numberPic holds, because that layout has a
			// single area.
			if (type == 1) {
				FrameTypeOneMagazine
						.prepearImage(context, indexFrame, 1, tream);
				bitmap = FrameTypeOneMagazine.bitmap1;
			}

			// Each helper's prepearImage fills static bitmap fields, and the field for this area
			// is read right after the call returns.
			if (type == 2) {
				FrameTypeTowMagazine.prepearImage(context, indexFrame,
						numberPic, tream);
				if (numberPic == 1)
					bitmap = FrameTypeTowMagazine.bitmap1;
				if (numberPic == 2)
					bitmap = FrameTypeTowMagazine.bitmap2;
			}

			if (type == 3) {
				FrameTypeThreeMagazine.prepearImage(context, indexFrame,
						numberPic, tream);
				if (numberPic == 1)
					bitmap = FrameTypeThreeMagazine.bitmap1;
				if (numberPic == 2)
					bitmap = FrameTypeThreeMagazine.bitmap2;
				if (numberPic == 3)
					bitmap = FrameTypeThreeMagazine.bitmap3;

			}
			
			if (type == 4) {
				FrameTypeFourMagazine.prepearImage(context, indexFrame,
						numberPic, tream);
				if (numberPic == 1)
					bitmap = FrameTypeFourMagazine.bitmap1;
				if (numberPic == 2)
					bitmap = FrameTypeFourMagazine.bitmap2;
				if (numberPic == 3)
					bitmap = FrameTypeFourMagazine.bitmap3;
				if (numberPic == 4)
					bitmap = FrameTypeFourMagazine.bitmap4;

			}
			return null;
		}

		/**
		 * Same single-creation pattern as SaveThread, but the dialog is built from the stored
		 * context, so each task owns its own dialog.
		 */
		public void showDiaglog() {
			if (showLoading == null) {
				showLoading = new ProgressDialog(context);
				showLoading.setCancelable(false);
			}
			showLoading.show();
		}
	}
}
