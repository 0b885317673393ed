/*
 * Runs a search inside one detail list. A tap while the search bar is showing hides it and, with
 * text entered, requeries ClubDataSource for the activity's position in mode 2 and installs a new
 * adapter. A tap while the bar is hidden only shows it.
 */
package club.obdavio.newsletter;

import android.view.View;

import club.obdavio.adapter.NewsletterDetailAdapter;
import club.obdavio.database.ClubDataSource;

class DetailSearchListener implements View.OnClickListener {
    final NewsLetterDeitalListActivity activity;

    DetailSearchListener(NewsLetterDeitalListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.searchLayout.isShown()) {
            this.activity.searchLayout.setVisibility(View.GONE);
            final ClubDataSource clubDataSource = new ClubDataSource();
            // Empty text only closes the bar, leaving the current rows in place.
            if (this.activity.searchInput.getText().toString().length() > 0) {
                this.activity.detailList = null;
                // Scoped to this activity's position, so only entries under the current parent are
                // searched. detailList is replaced before the adapter, so DetailItemClickListener
                // indexes the filtered rows.
                this.activity.detailList = clubDataSource.getNewsletterDetails(this.activity.position, 2, this.activity.searchInput.getText().toString());
                final NewsletterDetailAdapter newsletterDetailAdapter = new NewsletterDetailAdapter(this.activity.getApplicationContext(), this.activity.detailList, this.activity);
                this.activity.listView.setAdapter(newsletterDetailAdapter);
            }
        }
        else {
            this.activity.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
