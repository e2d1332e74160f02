/*
 * A RecyclerView adapter over the same three parallel lists of links, icon URLs and names.
 * onCreateViewHolder inflates each row and caches its icon and name views in MyViewHolder.
 * onBindViewHolder fills those views by position and attaches a click handler. The handler opens
 * that position's link with an ACTION_VIEW intent and shows a toast when no activity can take it.
 * The item count comes from the link list alone.
 */
package sellevex.screenmirroring.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sellevex.screenmirroring.R;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
	
	private static LayoutInflater inflater = null;
	private Context context;

	ArrayList<String> dLink = new ArrayList<String>();
	ArrayList<String> dName = new ArrayList<String>();
	ArrayList<String> dIcon = new ArrayList<String>();
	int width;
	SparseBooleanArray mSparseBooleanArray;



	public AppList_Adapter_splash1(Context context, ArrayList<String> link, ArrayList<String> icon, ArrayList<String> name) {
		this.context = context;
		dLink = link;
		dName = name;
		dIcon = icon;





			mSparseBooleanArray = new SparseBooleanArray(dLink.size());



	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Evaluated once while the holder is constructed, before it is attached to any
		 * RecyclerView. So it yields RecyclerView.NO_POSITION (-1) and does not follow later
		 * binds.
		 */
		public int position = getAdapterPosition();

		public TextView txtname;
		public ImageView imgIcon;

		public MyViewHolder(View view) {
			super(view);
			imgIcon = view.findViewById(R.id.imglogo);
			txtname = view.findViewById(R.id.txtname);
		}
	}


	@Override
	public int getItemCount() {

			// The name and icon lists must hold at least this many entries, or binding throws at
			// the first missing index.
			return dLink.size();
		

	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates against the parent so its LayoutParams apply. attachToRoot is false because the
		// RecyclerView adds the view itself.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_appstore_splash, parent, false);

		return new MyViewHolder(itemView);
	}


	@Override
	public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

			viewHolder.txtname.setText(dName.get(position));

		viewHolder.txtname.setSelected(true);



		// crossFade fades from the placeholder to the loaded icon instead of swapping abruptly.
		Glide.with(context).load(dIcon.get(position))
				.placeholder(R.mipmap.ic_launcher)
				.crossFade()
				.into(viewHolder.imgIcon);


		// Each bind replaces the listener, so a recycled row always opens the link of its latest
		// bound position, captured through the final parameter.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The link is parsed exactly as stored. The intent goes to whatever activity
				// handles ACTION_VIEW for that URI.
				Uri uri = Uri.parse(dLink.get(position));
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					context.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		System.gc();
	}

}
