/*
 * Filters the newsletter list from its search button. If the bar is showing, it is hidden and, for
 * non-empty text, the static newsLetterList is replaced by getNewsletters mode 2 results with a
 * new adapter on top. If the bar is hidden, it is shown and nothing is queried.
 */
package club.obdavio.newsletter;

import android.view.View;

import club.obdavio.adapter.NewsletterAdapter;
import club.obdavio.database.ClubDataSource;

class ListSearchListener implements View.OnClickListener {
    final NewsLetterListActivity activity;

    ListSearchListener(NewsLetterListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.searchLayout.isShown()) {
            this.activity.searchLayout.setVisibility(View.GONE);
            final ClubDataSource clubDataSource = new ClubDataSource();
            // Empty text only closes the bar, keeping the previous results, whether filtered or
            // not.
            if (this.activity.searchInput.getText().toString().length() > 0) {
                NewsLetterListActivity.newsLetterList = null;
                // The static list is replaced before the adapter, so ListItemClickListener indexes
                // the same filtered rows.
                NewsLetterListActivity.newsLetterList = clubDataSource.getNewsletters(2, this.activity.searchInput.getText().toString());
                final NewsletterAdapter newsletterAdapter = new NewsletterAdapter(this.activity.getApplicationContext(), NewsLetterListActivity.newsLetterList, this.activity);
                this.activity.listView.setAdapter(newsletterAdapter);
            }
        }
        else {
            this.activity.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
