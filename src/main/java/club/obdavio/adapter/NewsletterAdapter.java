/*
 * Fills each newsletter_item_row with two text fields of a NewsletterRecord in the shared
 * FontHolder typeface, looking the views up on every bind.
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
import club.obdavio.model.NewsletterRecord;
import club.obdavio.utility.FontHolder;

import java.util.ArrayList;

/**
 * Binds NewsletterRecord rows and shows only the author name and club name.
 */
public class NewsletterAdapter extends BaseAdapter {

	/**
	 * Held by reference; every element must be a NewsletterRecord, as getView casts it.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;

	public NewsletterAdapter(Context context, ArrayList items, Activity act) {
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
		// A recycled row is refilled; otherwise the layout is inflated without a parent.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.newsletter_item_row, null);
		}

		TextView txtAuthorName = (TextView) convertView
				.findViewById(R.id.txt_authorname_newletter);

		TextView txtClubname = (TextView) convertView
				.findViewById(R.id.txt_clubname_newletter);

		txtAuthorName.setTypeface(FontHolder.typeface);
		txtClubname.setTypeface(FontHolder.typeface);

		// Both texts are rewritten on each bind, so recycled rows show no stale values.
		txtAuthorName.setText(((NewsletterRecord) items.get(position)).getName());

		// This view receives the record's date string as stored, with no parsing.
		txtClubname.setText(((NewsletterRecord) items.get(position)).getDate());

		return convertView;
	}

}
