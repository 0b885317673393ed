/*
 * Opens ProjectDetailActivity for the tapped row after logging a fixed "Project Detail" analytics
 * event, reading the record from the activity's projects list at the clicked position.
 */
package club.obdavio.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import club.obdavio.model.ProjectRecord;

import com.flurry.android.FlurryAgent;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    final ProjectAcitivity activity;

    ProjectItemClickListener(ProjectAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    	FlurryAgent.logEvent("Project Detail");
        Intent intent = new Intent(this.activity, ProjectDetailActivity.class);
        // Passes getDetails() under the "position" key, and ProjectDetailActivity renders it as
        // HTML.
        intent.putExtra("position", ((ProjectRecord) activity.projects.get(position)).getDetails());
        // With CLEAR_TOP, an existing ProjectDetailActivity in this task has the activities above
        // it closed instead of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
