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
import club.obdavio.model.AttendeeRecord;
import club.obdavio.utility.FontHolder;

import com.b.a.b.c.c;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

import java.util.ArrayList;

/**
 * Binds AttendeeRecord rows: an image, the details, and the date-time shown exactly as stored.
 */
public class ProjectAdapter extends BaseAdapter {

	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private com.b.a.b.f.a_2 imageListener = new FadeInImageListener();
	protected g_2 imageLoader = g_2.a();
	d_2 displayOptions;

	public ProjectAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new FadeInImageListener();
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

		// The load is requested on every bind, so a recycled row gets this position's image rather
		// than the previous one.
		if (imgproject != null) {
			g_2 imageLoader = g_2.a();
			imageLoader.a(((AttendeeRecord) items.get(position)).getImageUrl(),
					imgproject, displayOptions, imageListener);
		}

		txtDetails.setText(((AttendeeRecord) items.get(position)).getDetails());
		// No parsing or reformatting is done. The stored string is shown exactly as given.
		txtProjectdatetime.setText(((AttendeeRecord) items.get(position)).getDateTime());

		return convertView;
	}

}
