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
import club.obdavio.model.TagRecord;
import club.obdavio.utility.FontHolder;

import com.b.a.b.c.c;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

import java.util.ArrayList;

/**
 * Binds TagRecord rows: a bold title and the content with its markup stripped. The row image is
 * always hidden.
 */
public class PageAdapter extends BaseAdapter {

	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private com.b.a.b.f.a_2 imageListener = new PageImageListener();
	protected g_2 imageLoader = g_2.a();
	d_2 displayOptions;

	public PageAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new PageImageListener();
		displayOptions = new f_2().a(R.drawable.ic_launcher)
				.b(R.drawable.ic_launcher).c(R.drawable.ic_launcher).a(true)
				.b(true).c(true).a(new c(20)).a();
	}

	@Override
	public int getCount() {

		return items.size();

	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.page_item_row, null);
		}
		TextView txthead = (TextView) convertView
				.findViewById(R.id.txt_pagesheading);
		TextView txtDetails = (TextView) convertView
				.findViewById(R.id.txtPagedetails);

		final ImageView imgIndex = (ImageView) convertView
				.findViewById(R.id.img_pageimg);

		txthead.setTypeface(FontHolder.typeface, Typeface.BOLD);
		txtDetails.setTypeface(FontHolder.typeface);
		// Hidden on every bind, so a recycled row never shows it.
		imgIndex.setVisibility(View.GONE);
		txthead.setText(((TagRecord) items.get(position)).getTitle());
		// strip HTML tags and entities from the page content
		txtDetails.setText(((TagRecord) items.get(position)).getContent()
				.replaceAll("<(.*?)\\>", "").replaceAll("<(.*?)\\\n", "")
				.replaceFirst("(.*?)\\>", "").replaceAll("&nbsp;", " ").replaceAll("&amp;", " ").trim());
		return convertView;
	}

}
