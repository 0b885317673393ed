/*
 * Turns ProjectRecord entries into project_item_row rows. Each bind reuses or inflates the row,
 * looks up its views and applies the shared FontHolder typeface. It then starts the project image
 * load on the shared ImageLoader, with a FadeInImageListener and the rounded-corner options, and
 * writes the details and date-time text.
 */
package club.obdavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import club.obdavio.FadeInImageListener;
import club.obdavio.R;
import club.obdavio.model.ProjectRecord;
import club.obdavio.utility.FontHolder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * Binds ProjectRecord rows: an image, the details, and the date-time shown exactly as stored.
 */
public class ProjectAdapter extends BaseAdapter {

	/**
	 * Held by reference. Every element must be a ProjectRecord, since getView casts each one.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoadingListener imageListener = new FadeInImageListener();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public ProjectAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new FadeInImageListener();
		// Options: launcher icon for the stub, an empty URI and a failure; reset before loading;
		// memory and disc caching; corner radius 20.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(20)).build();
	}

	@Override
	public int getCount() {

		return items.size();

	}

	@Override
	public Object getItem(int index) {
		// Returns the boxed position, not the record.
		return index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated without a parent; a recycled one is refilled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.project_item_row, null);
		}
		TextView txthead = (TextView) convertView
				.findViewById(R.id.txt_projectsheading);
		TextView txtDetails = (TextView) convertView
				.findViewById(R.id.txtProjectdetails);
		TextView txtRpoint = (TextView) convertView
				.findViewById(R.id.txt_rewardspoint_project);
		TextView txtProjectdatetime = (TextView) convertView
				.findViewById(R.id.txt_projectdatetime);

		final ImageView imgproject = (ImageView) convertView
				.findViewById(R.id.img_projectimg);

		txthead.setTypeface(FontHolder.typeface);
		txtDetails.setTypeface(FontHolder.typeface);
		txtRpoint.setTypeface(FontHolder.typeface);
		txtProjectdatetime.setTypeface(FontHolder.typeface);

		// The image load runs on every bind, so resetViewBeforeLoading clears a recycled row's old
		// picture before the new one arrives.
		if (imgproject != null) {
			imageLoader.displayImage(((ProjectRecord) items.get(position)).getImageUrl(),
					imgproject, displayOptions, imageListener);
		}

		// Details and date-time are rewritten on each bind, so a recycled row shows this record's
		// values.
		txtDetails.setText(((ProjectRecord) items.get(position)).getDetails());
		txtProjectdatetime.setText(((ProjectRecord) items.get(position)).getDateTime());

		return convertView;
	}

}
