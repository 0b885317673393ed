/*
 * Fills page_item_row rows from PageRecord entries, looking the views up on each bind and writing
 * the title and the markup-stripped content every time.
 */
package club.obdavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import club.obdavio.R;
import club.obdavio.model.PageRecord;
import club.obdavio.utility.FontHolder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * Binds PageRecord rows: a bold title and the content with its markup stripped. The row image is
 * always hidden.
 */
public class PageAdapter extends BaseAdapter {

	/**
	 * Held by reference. Every element must be a PageRecord with non-null content, since the
	 * content goes straight into the regex calls.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoadingListener imageListener = new PageImageListener();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public PageAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new PageImageListener();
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
		// A recycled row is reused; a new one is inflated without a parent.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.page_item_row, null);
		}
		TextView txthead = (TextView) convertView
				.findViewById(R.id.txt_pagesheading);
		TextView txtDetails = (TextView) convertView
				.findViewById(R.id.txtPagedetails);

		final ImageView imgIndex = (ImageView) convertView
				.findViewById(R.id.img_pageimg);

		// The title gets the bold style of the shared typeface; the details use it plain.
		txthead.setTypeface(FontHolder.typeface, Typeface.BOLD);
		txtDetails.setTypeface(FontHolder.typeface);
		imgIndex.setVisibility(View.GONE);
		// Example for the stripping below: <a\nhref>X keeps its tag through the first pass, which
		// cannot cross the newline. The second pass removes <a and the newline, replaceFirst drops
		// href>, and X is left.
		txthead.setText(((PageRecord) items.get(position)).getTitle());
		// strip HTML tags and entities from the page content
		txtDetails.setText(((PageRecord) items.get(position)).getContent()
				.replaceAll("<(.*?)\\>", "").replaceAll("<(.*?)\\\n", "")
				.replaceFirst("(.*?)\\>", "").replaceAll("&nbsp;", " ").replaceAll("&amp;", " ").trim());
		return convertView;
	}

}
