/*
 * Flips the page search bar between VISIBLE and GONE on each click, without running a search or
 * touching the list; PageActivity attaches it to the logout image.
 */
package club.obdavio.page;

import android.view.View;

class PageSearchToggleListener implements View.OnClickListener {
    final PageActivity activity;

    PageSearchToggleListener(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(this.activity.searchLayout.isShown()) {
        	this.activity.searchLayout.setVisibility(View.GONE);
        	} 
        else {
        	this.activity.searchLayout.setVisibility(View.VISIBLE);
        	}
    }
}
