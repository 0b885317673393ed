/*
 * Opens a newsletter's detail list when a row of the newsletter list is tapped. It logs an
 * analytics event and passes the newsletter id as "position" and its name as "pageTitle".
 */
package club.obdavio.newsletter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import club.obdavio.model.NewsletterRecord;

import com.flurry.android.FlurryAgent;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final NewsLetterListActivity activity;

    ListItemClickListener(final NewsLetterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        FlurryAgent.logEvent("Newsletter List");
        final Intent intent = new Intent(this.activity, NewsLetterDeitalListActivity.class);
        // The tap position indexes the static newsLetterList, which ListSearchListener replaces
        // together with the adapter so both stay in step. The detail list loads nothing unless
        // this id is above 0.
        intent.putExtra("position", ((NewsletterRecord)NewsLetterListActivity.newsLetterList.get(position)).getNewsletterId());
        intent.putExtra("pageTitle", ((NewsletterRecord)NewsLetterListActivity.newsLetterList.get(position)).getName());
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing detail list in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
