/*
 * Shows rows in a ListView-style list from three parallel string lists: names, icon URLs and
 * links. The row count comes from the link list. Each row's text and icon are read by the same
 * position from the name and icon lists, so those two lists must be at least as long as the link
 * list. Rows are recycled through a ViewHolder kept as the view's tag. Glide loads each icon into
 * the recycled ImageView.
 */
package sellevex.screenmirroring.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sellevex.screenmirroring.R;

public class AppList_Adapter extends BaseAdapter {
	
	private static LayoutInflater inflater = null;
	private Activity activity;

	ArrayList<String> dLink = new ArrayList<String>();
	ArrayList<String> dName = new ArrayList<String>();
	ArrayList<String> dIcon = new ArrayList<String>();
	int width;
	SparseBooleanArray mSparseBooleanArray;



	/**
	 * Keeps the caller's lists by reference, so changes made to them later show on the next
	 * getView. Each new instance overwrites the static inflater.
	 */
	public AppList_Adapter(Activity activity, ArrayList<String> link, ArrayList<String> icon, ArrayList<String> name) {
		this.activity = activity;
		dLink = link;
		dName = name;
		dIcon = icon;


			inflater = (LayoutInflater) activity
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


			mSparseBooleanArray = new SparseBooleanArray(dLink.size());



	}

	@Override
	public int getCount() {

			// A name or icon list shorter than the link list makes getView throw
			// IndexOutOfBoundsException at the first missing position.
			return dLink.size();
		

	}

	@Override
	public Object getItem(int position) {
		

			// Returns the position itself, boxed as an Integer, rather than any of the row's
			// strings.
			return position;


	}

	@Override
	public long getItemId(int position) {
		
			return position;
		

		

	}

	static class ViewHolder {
		TextView txtname;
		ImageView imgIcon;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	    ViewHolder viewHolder = null;

		width = activity.getResources().getDisplayMetrics().widthPixels;

		// Inflates and looks up child views only when no recycled view is offered. Later reuse
		// reads the cached holder from the tag and skips findViewById.
		if (convertView == null) {
				LayoutInflater mInflater = LayoutInflater.from(activity);
				convertView = mInflater.inflate(R.layout.list_appstore_splash,
						parent, false);
				viewHolder = new ViewHolder();

				viewHolder.imgIcon = convertView.findViewById(R.id.imglogo);
				viewHolder.txtname = convertView.findViewById(R.id.txtname);

				convertView .setTag(viewHolder);

		}
		else
			viewHolder = (ViewHolder) convertView .getTag();


			viewHolder.txtname.setText(dName.get(position));

		// The selected state lets a TextView with marquee ellipsizing scroll. Whether that applies
		// depends on the row layout.
		viewHolder.txtname.setSelected(true);



		// The launcher icon shows until the URL finishes loading into the ImageView.
		Glide.with(activity).load(dIcon.get(position))
				.placeholder(R.mipmap.ic_launcher)

				.into(viewHolder.imgIcon);
		System.gc();
		return convertView;
	}

}
