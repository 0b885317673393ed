/*
 * Works the same two-state way as the page search: a click on a hidden bar shows it, and a click
 * on a shown bar hides it and, when the box is not empty, loads searchProjects results into
 * projects and sets a new adapter on the list.
 */
package club.obdavio.project;

import android.view.View;

import club.obdavio.adapter.ProjectAdapter;
import club.obdavio.database.ClubDataSource;

class ProjectSearchClickListener implements View.OnClickListener {
final ProjectAcitivity activity;

ProjectSearchClickListener(ProjectAcitivity activity) {
    this.activity = activity;
}

@Override
public void onClick(View v) {
    if(this.activity.searchLayout.isShown()) {
    	this.activity.searchLayout.setVisibility(View.GONE);
        ClubDataSource dataSource = new ClubDataSource();
        if(this.activity.searchBox.getText().toString().length() > 0) {
        	activity.projects = null;
        	// Unlike the page search, only the typed text is passed to the data source, with no
        	// parent id.
        	activity.projects = dataSource.searchProjects(activity.searchBox.getText().toString());
        	ProjectAdapter adapter = new ProjectAdapter(activity.getApplicationContext(), activity.projects, activity);
        	activity.listView.setAdapter(adapter);
        }
    } else {
    	this.activity.searchLayout.setVisibility(View.VISIBLE);
    }
}
}
