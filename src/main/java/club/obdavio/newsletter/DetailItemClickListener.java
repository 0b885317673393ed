/*
 * Checks ClubDataSource for entries under the tapped record's detail id. If there are any, another
 * NewsLetterDeitalListActivity opens for that id; otherwise NewsLetterDeitalActivity opens with
 * the record's HTML. Both intents carry the record's title as "pageTitle", and each branch logs
 * its own analytics event.
 */
package club.obdavio.newsletter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import club.obdavio.database.ClubDataSource;
import club.obdavio.model.NewsletterDetailRecord;

import com.flurry.android.FlurryAgent;

// Opens a nested list when the item has children, otherwise its detail page.
class DetailItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Rows are read from this activity's own detailList, so each nested level resolves taps
     * against its own rows.
     */
    final NewsLetterDeitalListActivity activity;

    DetailItemClickListener(final NewsLetterDeitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // The child query runs on every tap, and only its size is used. Example: a record with id
        // 7 and three child entries gives size 3, so a list for id 7 opens; with no children, the
        // HTML page opens.
        if (new ClubDataSource().getNewsletterDetails(((NewsletterDetailRecord)this.activity.detailList.get(position)).getDetailId(), 0, "").size() > 0) {
            FlurryAgent.logEvent("Newsletter Sub List");
            final Intent intent = new Intent(this.activity, NewsLetterDeitalListActivity.class);
            // The nested screen reads this as its position and repeats the same query with mode 0
            // and empty text, so it shows exactly the children counted above.
            intent.putExtra("position", ((NewsletterDetailRecord)this.activity.detailList.get(position)).getDetailId());
            intent.putExtra("pageTitle", ((NewsletterDetailRecord)this.activity.detailList.get(position)).getTitle());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
        else {
            FlurryAgent.logEvent("Newsletter Detail");
            final Intent intent2 = new Intent(this.activity, NewsLetterDeitalActivity.class);
            // Here the "position" extra carries HTML text rather than an id;
            // NewsLetterDeitalActivity reads it with getString.
            intent2.putExtra("position", ((NewsletterDetailRecord)this.activity.detailList.get(position)).getHtml());
            intent2.putExtra("pageTitle", ((NewsletterDetailRecord)this.activity.detailList.get(position)).getTitle());
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent2);
        }
    }
}
