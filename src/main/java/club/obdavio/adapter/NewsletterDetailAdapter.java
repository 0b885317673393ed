/*
 * Puts one text per NewsletterDetailRecord into a newsletterdetail_item_row, styled with the
 * shared FontHolder typeface.
 */
package club.obdavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import club.obdavio.R;
import club.obdavio.model.NewsletterDetailRecord;
import club.obdavio.utility.FontHolder;

import java.util.ArrayList;

/**
 * Binds NewsletterDetailRecord rows, with a single detail text view per row.
 */
public class NewsletterDetailAdapter extends BaseAdapter {

	/**
	 * Held by reference; every element must be a NewsletterDetailRecord.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;

	public NewsletterDetailAdapter(Context context, ArrayList items,
			Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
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
		// A recycled row is reused as is; a new one is inflated with no parent. The text view is
		// looked up on every call.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.newsletterdetail_item_row,
					null);
		}

		TextView txtnewsletterdetails = (TextView) convertView
				.findViewById(R.id.txt_newletterdetail);

		txtnewsletterdetails.setTypeface(FontHolder.typeface);

		// The record's title fills the detail view, replacing whatever a recycled row showed.
		txtnewsletterdetails
				.setText(((NewsletterDetailRecord) items.get(position)).getTitle());

		return convertView;
	}

}
