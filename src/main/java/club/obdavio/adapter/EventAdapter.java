/*
 * Turns EventRecord entries into event_item_row rows. getView reuses or inflates the row, looks
 * its views up on every call and applies the shared FontHolder typeface. It then rewrites the
 * heading, details, icon and date, so a recycled row carries nothing over. The record type picks
 * the details text, the icon and the date patterns, and positions serve as both item and id.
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

import club.obdavio.R;
import club.obdavio.model.EventRecord;
import club.obdavio.utility.FontHolder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied. Every element must be an EventRecord, since getView casts the
	 * one at each position.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoadingListener imageListener = new EventImageListener();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public EventAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new EventImageListener();
		// Options: launcher icon for the stub, an empty URI and a failed load; view reset before
		// loading; memory and disc caching; corners rounded with radius 20.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(20)).build();
	}

	@Override
	public int getCount() {

		return items.size();

	}

	/**
	 * Gives back the boxed position, not the record, so callers read the record from the list they
	 * supplied.
	 */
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
			convertView = inflater.inflate(R.layout.event_item_row, null);
		}
		TextView txthead = (TextView) convertView
				.findViewById(R.id.txt_Eventsheading);
		TextView txtDetails = (TextView) convertView
				.findViewById(R.id.txtEventdetails);
		TextView txtRpoint = (TextView) convertView
				.findViewById(R.id.txt_rewardspoint);
		TextView txtEventdatetime = (TextView) convertView
				.findViewById(R.id.txt_eventdatetimee);

		final ImageView imgevent = (ImageView) convertView
				.findViewById(R.id.img_eventimg);

		txthead.setTypeface(FontHolder.typeface);
		txtDetails.setTypeface(FontHolder.typeface);
		txtRpoint.setTypeface(FontHolder.typeface);
		txtEventdatetime.setTypeface(FontHolder.typeface);
		String strOutputDetails = "", strOutputDate = "";

		// Reset to the logo first, because a recycled row may still show the cake or balloons of
		// an earlier birthday or anniversary.
		if (imgevent != null) {
			imgevent.setImageResource(R.drawable.rotarylogo);
		}
		txthead.setText(((EventRecord) items.get(position)).getName());

		// These patterns carry a time by default; the birthday and anniversary branches swap in
		// date-only ones before the parse below.
		SimpleDateFormat oldDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		SimpleDateFormat newDateFormat = new SimpleDateFormat(
				"dd MMM yyyy HH:mm");

		// A type that matches no branch leaves the details empty, keeps the logo and parses with
		// the time-bearing patterns.
		if (((EventRecord) items.get(position)).getType().equals("ClubEvent")) {

			// Venue, chairman and director are each added only when non-null and not blank after
			// trimming, with chairman and director on new lines. A blank venue with a chairman
			// gives text that starts with the newline.
			if (((EventRecord) items.get(position)).getVenue() == null
					|| ((EventRecord) items.get(position)).getVenue().trim()
							.equals("")) {
				strOutputDetails = "";
			} else {
				strOutputDetails = "Venue: "
						+ ((EventRecord) items.get(position)).getVenue();
			}
			if (!(((EventRecord) items.get(position)).getChairman() == null)
					&& !((EventRecord) items.get(position)).getChairman().trim()
							.equals("")) {
				strOutputDetails = strOutputDetails + "\nChairman: "
						+ ((EventRecord) items.get(position)).getChairman();
			}

			if (!(((EventRecord) items.get(position)).getDirector() == null)
					&& !((EventRecord) items.get(position)).getDirector().trim()
							.equals("")) {
				strOutputDetails = strOutputDetails + "\nDirector: "
						+ ((EventRecord) items.get(position)).getDirector();
			}

		} else if (((EventRecord) items.get(position)).getType().equals("Birthday")
				|| ((EventRecord) items.get(position)).getType().equals(
						"SpouseBirthday")) {
			strOutputDetails = "Today it's Dear "
					+ ((EventRecord) items.get(position)).getName()
					+ " BIRTHDAY. Blessings and wishes for a long funfilled & healthy life from your Lakeside Family.";
			imgevent.setImageResource(R.drawable.cake);

			// birthdays and anniversaries carry a date without a time
			oldDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			newDateFormat = new SimpleDateFormat("dd MMM yyyy");

		} else if (((EventRecord) items.get(position)).getType().equals("Anniversary")) {
			strOutputDetails = "Today is the ANNIVERSARY of Dear "
					+ ((EventRecord) items.get(position)).getName()
					+ ". Blessings & Wishes for a long joyous & healthy life together from your Lakeside Family";
			imgevent.setImageResource(R.drawable.balloons);
			oldDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			newDateFormat = new SimpleDateFormat("dd MMM yyyy");
		}

		txtDetails.setText(strOutputDetails);
		// Cleared before parsing, so a recycled row never keeps an earlier row's points text or
		// date when this date fails to parse.
		txtRpoint.setText("");
		txtEventdatetime.setText("");
		// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
		// over. parse(String) ignores text after the pattern, so a trailing time does not fail a
		// date-only parse.
		oldDateFormat.setLenient(false);
		String strDateInput = ((EventRecord) items.get(position)).getDate();
		Date dateInput;
		try {
			dateInput = oldDateFormat.parse(strDateInput);
			// The month comes out as a short name in the default locale, so month 03 shows as Mar
			// in English.
			strOutputDate = newDateFormat.format(dateInput);
			txtEventdatetime.setText(strOutputDate);
		} catch (ParseException e) {
			// On failure only the stack trace is printed, and the date view stays blank from the
			// reset above.
			e.printStackTrace();
		}

		return convertView;
	}

}
