/*
 * Adapter that shows magazine frame thumbnails: each imageLink entry is an asset path, and getView
 * opens and decodes that asset on every call. It sizes the ImageView to 30 percent of
 * ListMagazineActivity.width and keeps the bitmap's aspect ratio. Recycled rows reuse their
 * ImageView through a ViewHolder stored in the view's tag.
 */
package com.lib.soutmag;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.frame.managize2.ListMagazineActivity;
import com.frame.managize2.R;

import java.io.BufferedInputStream;
import java.io.IOException;

/** GridView Adapter for Frame Grid 
 * 
 */
public class CustomGridMagazine extends BaseAdapter{
	private Context mContext;
	private final String[] imageLink;
	private LayoutInflater mInflater;
	private int mItemResId;
	BufferedInputStream buf;
	AssetManager manager;
	public CustomGridMagazine(Context c, String[] imageLink, int mItemResId) {
		mContext = c;
		this.imageLink = imageLink;
		manager =  mContext.getAssets();
		mInflater = LayoutInflater.from(mContext);
		this.mItemResId = mItemResId;
	}

	@Override
	public int getCount() {
		return imageLink.length;
	}

	@Override
	public Object getItem(int position) {
		return imageLink[position];
	}
	// item ids are not used
	@Override
	public long getItemId(int position) {
		return 0;
	}
	// override getView method to custom view
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid = convertView;
		ViewHolder holder;// create new ViewHolder, as we've a new row
		// A null convertView means no row to recycle, so one is inflated without attaching it to
		// the parent and its holder is cached in the tag.
		if (convertView == null) {
			grid = LayoutInflater.from(mContext)
					.inflate(R.layout.magazine_item_list, parent, false);
			holder = new ViewHolder();
			holder.imageframe = (ImageView) grid.findViewById(R.id.grid_image);
			grid.setTag(holder);
		} else {
			holder = (ViewHolder) grid.getTag();
		}


		try {

			buf = new BufferedInputStream(manager.open(imageLink[position]));
			Bitmap bitmap = BitmapFactory.decodeStream(buf);
			// Height is derived from the ratio. For a 400×600 bitmap the ratio is about 0.667, and
			// with width 1080 the view is 324 wide and 486 tall, with top and bottom margins of
			// 54.
			float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					(int) (ListMagazineActivity.width * 0.3), (int) (ListMagazineActivity.width * 0.3 / ratio));
			lp.gravity = Gravity.TOP;
			lp.setMargins(0, ListMagazineActivity.width/20, 0, ListMagazineActivity.width/20);
			holder.imageframe.setLayoutParams(lp);
			// Set the image
			holder.imageframe.setImageBitmap(bitmap);
			buf.close();
		    } catch (IOException e) {
			e.printStackTrace();
		    }
		return grid;
	}

	protected class ViewHolder {       
        public ImageView  imageframe;        
    }
	
}
