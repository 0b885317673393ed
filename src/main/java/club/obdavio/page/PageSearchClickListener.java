/*
 * Gives the search button two states: when the search bar is hidden a click only reveals it, and
 * when the bar is shown a click hides it and, if the box holds text, replaces the activity's pages
 * and adapter with searchAboutRotary results for the same parentId.
 */
package club.obdavio.page;

import android.view.View;

import club.obdavio.adapter.PageAdapter;
import club.obdavio.database.ClubDataSource;

class PageSearchClickListener implements View.OnClickListener {
    final PageActivity activity;

    PageSearchClickListener(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(this.activity.searchLayout.isShown()) {
        	this.activity.searchLayout.setVisibility(View.GONE);
            ClubDataSource dataSource = new ClubDataSource();
            // An empty box just closes the bar and leaves the current list as it was.
            if(this.activity.searchBox.getText().toString().length() > 0) {
            	activity.pages = null;
                activity.pages = dataSource.searchAboutRotary(this.activity.parentId, activity.searchBox.getText().toString());
                activity.adapter = new PageAdapter(activity.getApplicationContext(), activity.pages, activity);
                activity.listView.setAdapter(activity.adapter);
            }

        } else {
        	this.activity.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
