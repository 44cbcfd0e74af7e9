package com.frame.managize2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lib.soutmag.CustomGridMagazine;
import com.lib.soutmag.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the frames with several pictures, by their icons. A tap opens the editor on that frame,
 * with the icon's width over height as the page ratio.
 */
public class ListMagazineActivity extends Activity {
	/**
	 * Display width in pixels, set before the grid is filled. CustomGridMagazine sizes its items
	 * from it.
	 */
	public static int width;

	/**
	 * Each row is a frame type and the number of frames of that type in the list.
	 */
	protected int[][] frameTypes() {
		return new int[][] { { 2, 2 }, { 3, 10 }, { 4, 20 } };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_magazine);
		width = getWindowManager().getDefaultDisplay().getWidth();

		// the icon of each frame, and its type and index
		final List<String> paths = new ArrayList<String>();
		final List<int[]> frames = new ArrayList<int[]>();
		for (int[] type : frameTypes()) {
			for (int i = 1; i <= type[1]; i++) {
				paths.add(type[0] + "_icon_ma_background" + i + ".png");
				frames.add(new int[] { type[0], i });
			}
		}

		GridView grid = (GridView) findViewById(R.id.grid_magazine);
		grid.setAdapter(new CustomGridMagazine(this, paths.toArray(new String[0]),
				R.layout.magazine_item_list));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bitmap icon = Util.getBitmapFromAsset(getApplicationContext(),
						paths.get(position));
				Intent in = new Intent(ListMagazineActivity.this,
						MainMagazineActivity.class);
				in.putExtra("type", frames.get(position)[0]);
				in.putExtra("current_index_frame", frames.get(position)[1]);
				in.putExtra("ratio",
						(float) icon.getWidth() / (float) icon.getHeight());
				startActivity(in);
			}
		});
	}
}
