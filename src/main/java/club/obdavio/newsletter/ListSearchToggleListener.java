/*
 * Flips the newsletter list's search bar between visible and gone on each tap, without running a
 * query or touching the list.
 */
package club.obdavio.newsletter;

import android.view.View;

class ListSearchToggleListener implements View.OnClickListener {
    final NewsLetterListActivity activity;

    ListSearchToggleListener(NewsLetterListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.searchLayout.isShown()) {
            this.activity.searchLayout.setVisibility(View.GONE);
        }
        else {
            this.activity.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
