/*
 * Handles the search button as a toggle for the search panel. Opening it only shows the panel;
 * closing it also runs a search when the field has text and replaces the activity's list with the
 * results.
 */
package club.obdavio.events;

import android.view.View;

import club.obdavio.adapter.EventAdapter;
import club.obdavio.database.ClubDataSource;

class SearchClickListener implements View.OnClickListener
{
	final EventListActivity activity;

	SearchClickListener(EventListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		
		if (activity.searchLayout.isShown())
		{
			activity.searchLayout.setVisibility(View.GONE);
			
			ClubDataSource dbCon = new ClubDataSource();	
					
			// Empty text only closes the panel and leaves the current list on screen.
			if (activity.searchField.getText().toString().length() > 0)
			{
				activity.events = null;
				activity.events = dbCon.searchEvents(activity.searchField.getText().toString());
				
				EventAdapter adapter = new EventAdapter(activity.getApplicationContext(), activity.events, activity);
			    activity.eventListView.setAdapter(adapter);
			}
		}
		else
		{
			activity.searchLayout.setVisibility(View.VISIBLE);
		}
	 
	}
}
