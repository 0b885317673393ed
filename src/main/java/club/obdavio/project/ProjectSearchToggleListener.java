/*
 * Shows or hides the project search bar on each click, depending on whether it is shown now,
 * without searching; ProjectAcitivity attaches it to the logout image.
 */
package club.obdavio.project;

import android.view.View;

class ProjectSearchToggleListener implements View.OnClickListener {
    final ProjectAcitivity activity;

    ProjectSearchToggleListener(ProjectAcitivity activity) {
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
