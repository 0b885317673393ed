/*
 * Holds a member row's five views, so recycled rows skip repeated findViewById lookups.
 */
package club.obdavio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {

	public TextView nameView;
	public TextView mNumberView;
	public TextView fNumberView;
	public TextView addressView;
	public ImageView pictureView;

}
