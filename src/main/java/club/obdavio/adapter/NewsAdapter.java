/*
 * Turns NewsRecord entries into roterynews_item_row rows, looking the views up each time and
 * setting the shared FontHolder typeface. The summary is the record's short text, or else its body
 * with markup stripped and cut to 200 characters. The post date is reformatted, with the raw
 * string as a fallback. The news image is shown or hidden by its URL, and both images load through
 * the shared ImageLoader with one NewsImageListener.
 */
package club.obdavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import club.obdavio.R;
import club.obdavio.model.NewsRecord;
import club.obdavio.utility.FontHolder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Binds NewsRecord rows. It fills text, the post date, the optional news image and the author
 * image on every call.
 */
public class NewsAdapter extends BaseAdapter {

	/**
	 * Held by reference; each element must be a NewsRecord.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoadingListener imageListener = new NewsImageListener();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public NewsAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new NewsImageListener();
		// Both images use these options: launcher icon for the stub, an empty URI and a failure;
		// reset before load; memory and disc caching; corner radius 20.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(20)).build();
	}

	@Override
	public int getCount() {

		return items.size();

	}

	/**
	 * Returns the boxed position rather than the record.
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

			convertView = inflater.inflate(R.layout.roterynews_item_row, null);
		}

		TextView txtAuthorName = (TextView) convertView
				.findViewById(R.id.txt_authorname);
		TextView txtnews_short = (TextView) convertView
				.findViewById(R.id.txtnews_short);
		TextView txtclubname = (TextView) convertView
				.findViewById(R.id.txt_clubname);
		TextView txtDateTime = (TextView) convertView
				.findViewById(R.id.txt_postTimeDate);

		final ImageView imgAuthor = (ImageView) convertView
				.findViewById(R.id.img_authorimg);
		final ImageView imgnews = (ImageView) convertView
				.findViewById(R.id.img_show_news);

		txtAuthorName.setTypeface(FontHolder.typeface);
		txtnews_short.setTypeface(FontHolder.typeface);
		txtclubname.setTypeface(FontHolder.typeface);
		txtDateTime.setTypeface(FontHolder.typeface);

		txtAuthorName.setText(((NewsRecord) items.get(position)).getAuthorName());

		// getShortText must be non-null, since it is trimmed first. A whitespace-only summary
		// counts as missing.
		if (((NewsRecord) items.get(position)).getShortText().trim().equals("")) {
			// no summary given: strip HTML tags and entities from the body
			String notificationBody = ((NewsRecord) items.get(position))
					.getBody().replaceAll("<(.*?)\\>", "").replaceAll("<(.*?)\\\n", "")
					.replaceFirst("(.*?)\\>", "").replaceAll("&nbsp;", " ").replaceAll("&amp;", " ");	
			// The first pass removes whole tags on one line, since "." does not match a newline.
			// The second removes a "<" through the newline for a tag that breaks across lines.
			// replaceFirst then drops the text up to the first remaining ">". For example, "<p>Hi
			// &amp; bye</p>" becomes "Hi   bye", because &amp; turns into a space.
			Log.d(toString(), notificationBody);
			// The body is trimmed before it is cut. A 350-character body shows its first 200
			// characters, a shorter one shows whole, and an empty one clears the view so a
			// recycled row keeps no old text.
			if (notificationBody.trim().length() > 200) {

				txtnews_short
						.setText(notificationBody.trim().substring(0, 200));

			}else if(notificationBody.trim().length()>0){
				txtnews_short
				.setText(notificationBody.trim());
				
			} else {
				txtnews_short.setText("");
			}

		} else
			txtnews_short.setText(((NewsRecord) items.get(position)).getShortText());

		txtclubname.setText(((NewsRecord) items.get(position)).getClubName());

		try {
			// The input must carry seconds. Lenient parsing stays on, so an out-of-range field
			// rolls over instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdf.parse(((NewsRecord) items.get(position))
					.getPostDate());
			SimpleDateFormat fmt = new SimpleDateFormat("dd MMM yyyy");
			txtDateTime.setText(fmt.format(date));
			
		} catch (Exception ex) {
			// Any exception, including a null date or another format, shows the stored string
			// unchanged.
			txtDateTime.setText(((NewsRecord) items.get(position)).getPostDate());
		}

		// The literal four-letter text null is treated like a missing URL.
		if ((((NewsRecord) items.get(position)).getImageUrl()==null) || ((NewsRecord) items.get(position)).getImageUrl().equals("null")) {
			imgnews.setVisibility(View.GONE);
		}else{
			// Set back to VISIBLE, because a recycled row may have been hidden for an earlier
			// record.
			imgnews.setVisibility(View.VISIBLE);	

			if (imgnews != null) {
				imageLoader.displayImage(((NewsRecord) items.get(position)).getImageUrl(),
						imgnews, displayOptions, imageListener);
			}
		}

		// The author image loads on every row; a null or empty URL shows the launcher icon.
		if (imgAuthor != null) {
			imageLoader.displayImage(((NewsRecord) items.get(position)).getAuthorImageUrl(), imgAuthor,
					displayOptions, imageListener);
		}
		return convertView;
	}

}
