/*
 * Lists the projects returned by ClubDataSource.getProjects, with a search bar above the list.
 * loadProfile looks up the views, fills the projects field and attaches three listeners that read
 * this activity's package-private fields: the logout image toggles the bar, the search button
 * toggles it or runs a search, and a row tap opens ProjectDetailActivity.
 */
package club.obdavio.project;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.adapter.ProjectAdapter;
import club.obdavio.database.ClubDataSource;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class ProjectAcitivity extends MainActivity {

    EditText searchBox;
    LinearLayout searchLayout;
    Button searchButton;
    
    ListView listView;
    ImageView logoutView;
    /**
     * Must remain the list the current ProjectAdapter was built from, because
     * ProjectItemClickListener looks rows up here by position; ProjectSearchClickListener replaces
     * both together.
     */
    ArrayList projects;

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.projectlistactivity);
        loadProfile();
    }

    private void loadProfile() {
        logoutView = (ImageView) findViewById(R.id.logout_project);
        this.searchLayout = (LinearLayout)findViewById(R.id.searchlayout_project);
        this.searchButton = (Button)findViewById(R.id.Search_pro);
        this.searchBox = (EditText)findViewById(R.id.editTextSearch_project);
        logoutView.setOnClickListener(new ProjectSearchToggleListener(this));
        projects = new ArrayList();
        ClubDataSource dataSource = new ClubDataSource();
        projects = dataSource.getProjects();
        listView = (ListView) findViewById(R.id.listView_Projectlist);
        // The adapter is held only in a local variable, unlike in PageActivity, so a search sets a
        // fresh adapter instead of updating this one.
        ProjectAdapter adapter = new ProjectAdapter(this.getApplicationContext(),
                                                    projects, this);
        listView.setAdapter(adapter);
        this.searchButton.setOnClickListener(new ProjectSearchClickListener(this));
        listView.setOnItemClickListener(new ProjectItemClickListener(this));
    }
}
