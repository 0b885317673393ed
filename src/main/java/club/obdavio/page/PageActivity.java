/*
 * Shows a list of page records for one parent id, read through ClubDataSource.getAboutRotaryPages,
 * with a search bar that can be shown or hidden above it. onCreate reads parentId and pageTitle
 * from the launching intent and shows the title in the header. loadProfile then finds the views,
 * fills pages and wires three listeners that share this activity's package-private fields: the
 * logout image toggles the search bar, the search button toggles it or runs a search, and a row
 * tap opens PageDetailActivity. The listeners read and replace pages, adapter and listView
 * directly, so those fields must stay in step with what the list shows.
 */
package club.obdavio.page;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.adapter.PageAdapter;
import club.obdavio.database.ClubDataSource;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class PageActivity extends MainActivity {

    EditText searchBox;
    LinearLayout searchLayout;
    Button searchButton;

    /**
     * onResume rebuilds the list only when this equals "100"; with the starting value "102" that
     * branch is skipped.
     */
    String reloadFlag = "102";

    PageAdapter adapter;
    ListView listView;
    ImageView logoutView;
    ArrayList pages;
    int parentId = 0;
    String pageTitle = "";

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
        super.initLayout(savedInstanceState, R.layout.pagelistactivity);
        // getExtras() must be non-null, so the activity expects to be started with extras; if the
        // parentId key is absent, Bundle.getInt returns 0.
        this.parentId = this.getIntent().getExtras().getInt("parentId");
        this.pageTitle = this.getIntent().getExtras().getString("pageTitle");
        TextView header = (TextView)this.findViewById(R.id.feedback_header_text);
        header.setText(this.pageTitle);
        this.loadProfile();
    }

    private void loadProfile() {
        this.searchLayout = (LinearLayout)findViewById(R.id.searchlayout_page);
        this.searchButton = (Button)findViewById(R.id.Search_page);
        pages = new ArrayList();
        ClubDataSource dataSource = new ClubDataSource();
        // The empty list created just above is replaced by this result, which both the adapter and
        // PageItemClickListener index by row position.
        pages = dataSource.getAboutRotaryPages(this.parentId);
        this.logoutView = (ImageView) findViewById(R.id.logout);
        this.searchBox = (EditText)findViewById(R.id.editTextSearch_page);
        logoutView.setOnClickListener(new PageSearchToggleListener(this));
        listView = (ListView) findViewById(R.id.listView_pagelist);
        adapter = new PageAdapter(getApplicationContext(), pages, this);
        listView.setAdapter(adapter);
        this.searchButton.setOnClickListener(new PageSearchClickListener(this));


        listView.setOnItemClickListener(new PageItemClickListener(this));
    }

    @Override
    protected void onResume() {
        if(this.reloadFlag.equals("100")) {
            this.pages.clear();
            ClubDataSource dataSource = new ClubDataSource();
            pages = dataSource.getAboutRotaryPages(this.parentId);
            adapter = new PageAdapter(getApplicationContext(), pages, this);
            listView.setAdapter(adapter);
        }
        super.onResume();
    }
}
