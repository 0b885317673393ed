/*
 * Opens PageDetailActivity for a tapped row, logging an analytics event named after the list's own
 * title and copying that row's title and content from the activity's pages list into intent
 * extras.
 */
package club.obdavio.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import club.obdavio.model.PageRecord;

import com.flurry.android.FlurryAgent;

class PageItemClickListener implements AdapterView.OnItemClickListener {
    final PageActivity activity;

    PageItemClickListener(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    	FlurryAgent.logEvent("Page View - "+this.activity.pageTitle);
        Intent intent = new Intent(this.activity, PageDetailActivity.class);
        intent.putExtra("pageTitle", ((PageRecord) activity.pages.get(position)).getTitle());
        // The title becomes the detail title, and the content is passed as the HTML body.
        intent.putExtra("pageContent", ((PageRecord) activity.pages.get(position)).getContent());
        // With CLEAR_TOP, if a PageDetailActivity is already in this task, the activities above it
        // are closed rather than another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
