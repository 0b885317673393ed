/*
 * Binds MemberRecord entries into member_item_row rows that show a photo, the name and two phone
 * lines. For a new row the views are looked up once, styled with the shared FontHolder typeface
 * and stored in a MemberViewHolder set as the view tag; a recycled row reads the holder back. Each
 * bind then rewrites every view and starts the photo load on the shared ImageLoader, whose
 * MemberImageListener fades a URI in only on its first load.
 */
package club.obdavio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import club.obdavio.R;
import club.obdavio.model.MemberRecord;
import club.obdavio.utility.FontHolder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class MemberAdapter extends BaseAdapter {

	/**
	 * Held by reference. Every element must be a MemberRecord, because getView casts each one.
	 */
	private ArrayList items = null;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoadingListener imageListener = new MemberImageListener();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public MemberAdapter(Context context, ArrayList items, Activity act) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = act;
		imageListener = new MemberImageListener();

		// Same builder chain as the other adapters, plus delayBeforeLoading(100) and the EXACTLY_STRETCHED scale
		// type.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher)
				.delayBeforeLoading(100)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}

	@Override
	public int getCount() {

		return items.size();

	}

	/**
	 * Returns the boxed position, not the MemberRecord.
	 */
	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MemberViewHolder holder;

		if (convertView == null) {

			// A null root with attachToRoot false returns the inflated row itself, unattached.
			final LayoutInflater mInflater = LayoutInflater.from(context);

			convertView = mInflater.inflate(R.layout.member_item_row, null,
					false);

			holder = new MemberViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.txt_Name_member);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.txt_member_address);
			holder.mNumberView = (TextView) convertView
					.findViewById(R.id.txt_m_number);

			holder.fNumberView = (TextView) convertView
					.findViewById(R.id.txt_f_number);

			holder.pictureView = (ImageView) convertView
					.findViewById(R.id.img_memberpic);

			holder.nameView.setTypeface(FontHolder.typeface);
			holder.addressView.setTypeface(FontHolder.typeface);
			// INVISIBLE keeps the address's layout space, and its text is still written on each
			// bind.
			holder.addressView.setVisibility(View.INVISIBLE);

			holder.mNumberView.setTypeface(FontHolder.typeface);
			holder.fNumberView.setTypeface(FontHolder.typeface);

			// The else branch relies on this tag, so a convertView must be one this adapter
			// produced.
			convertView.setTag(holder);
		} else
			holder = (MemberViewHolder) convertView.getTag();

		if (holder.pictureView != null) {
			// Called on every bind, so a recycled row's photo is replaced. resetViewBeforeLoading
			// clears the old picture, and a null or empty URL shows the launcher icon.
			imageLoader.displayImage(((MemberRecord) items.get(position)).getPhotoUrl(),
					holder.pictureView, displayOptions, imageListener);
		}
		holder.nameView.setText(((MemberRecord) items.get(position)).getName());

		// A null address part is joined as the text null, so parts A, B and null give A,B,null.
		holder.addressView.setText(((MemberRecord) items.get(position)).getOfficeAddressLine1()
				+ "," + ((MemberRecord) items.get(position)).getOfficeAddressLine2() + ","
				+ ((MemberRecord) items.get(position)).getOfficeAddressLine3());
		// A null or blank spouse name clears the line. Otherwise the first space-separated word
		// and the spouse phone are shown, so A B with phone 12 gives A : 12.
		if ((((MemberRecord) items.get(position)).getSpouseName() == null)
				|| ((MemberRecord) items.get(position)).getSpouseName().trim().equals("")) {

			holder.fNumberView.setText("");
		} else {
			String[] spouseName=((MemberRecord) items.get(position)).getSpouseName().split(" ");
			holder.fNumberView.setText(spouseName[0]+" : "
					+ ((MemberRecord) items.get(position)).getSpousePhone());
		}

		if ((((MemberRecord) items.get(position)).getName() == null)
				|| ((MemberRecord) items.get(position)).getName().trim().equals("")) {

			holder.mNumberView.setText("");
		} else {
			String tempStr = ((MemberRecord) items.get(position)).getName();
			// drop the last word of the name; a single-word name is kept whole
			int lastSpace = tempStr.lastIndexOf(" ");
			// Example: the name A B C with mobile 12 gives A B : 12, and the one-word name A gives
			// A : 12.
			holder.mNumberView.setText((lastSpace >= 0 ? tempStr.substring(0, lastSpace) : tempStr) + " : "
					+ ((MemberRecord) items.get(position)).getMobileNumber());
		}

		return convertView;
	}

}
