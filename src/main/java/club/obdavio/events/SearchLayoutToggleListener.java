/*
 * Shows or hides the activity's search panel on each click, without searching; isShown also
 * reports false when a parent view is hidden.
 */
package club.obdavio.events;

import android.view.View;

class SearchLayoutToggleListener implements View.OnClickListener
{
	final EventListActivity activity;

	SearchLayoutToggleListener(EventListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if (activity.searchLayout.isShown())
			activity.searchLayout.setVisibility(View.GONE);
		else
			activity.searchLayout.setVisibility(View.VISIBLE);
			 
	}
}
