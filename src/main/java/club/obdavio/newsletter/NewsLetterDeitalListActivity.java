/*
 * Lists the detail entries under one newsletter or parent entry. The id arrives as the "position"
 * extra, and "pageTitle" sets the header. onCreate binds the views, queries ClubDataSource in mode
 * 0 for that id, shows the rows through NewsletterDetailAdapter and wires the search and item
 * listeners. Unlike the other list screens, it keeps its list per instance, so
 * DetailItemClickListener can open one of these for each nesting level.
 */
package club.obdavio.newsletter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.adapter.NewsletterDetailAdapter;
import club.obdavio.database.ClubDataSource;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class NewsLetterDeitalListActivity extends MainActivity {

	/**
	 * Each instance's own, so a nested list leaves its parent's list alone. The listeners index
	 * into it, so it must hold the list the visible adapter shows.
	 */
	public ArrayList detailList;

	/**
	 * Stays -1 until onCreate reads the extra. DetailSearchListener scopes its search to this id.
	 */
	int position = -1;
	TextView pageTitleView;
	ListView listView;
	ImageView logoutIcon;
	LinearLayout searchLayout;
	Button searchButton;
	EditText searchInput;

	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initLayout(savedInstanceState, R.layout.newsletterdetaillistactivity);
		loadProfile();
	}

	private void loadProfile() {

		pageTitleView = (TextView) findViewById(R.id.pageTitle);
		// Despite its name, this icon is wired below to open and close the search bar.
		logoutIcon = (ImageView) findViewById(R.id.logout_nlad);
		searchLayout = (LinearLayout) findViewById(R.id.searchlayout_nlad);
		searchButton = (Button) findViewById(R.id.Search_nlad);
		searchInput = (EditText) findViewById(R.id.editTextSearch_nlad);

		logoutIcon.setOnClickListener(new DetailSearchToggleListener(this));

		Bundle bundle = getIntent().getExtras();
		pageTitleView.setText(bundle.getString("pageTitle"));

		// Starts empty, so with no usable id the adapter shows no rows instead of failing on null.
		detailList = new ArrayList();
		// A missing extra reads as 0, which skips the query below.
		position = getIntent().getExtras().getInt("position");

		// Example: position 5 runs getNewsletterDetails(5, 0, ""), the same call
		// DetailItemClickListener used to find that this level has entries.
		if (position > 0) {
			ClubDataSource clubDataSource = new ClubDataSource();
			detailList = clubDataSource
					.getNewsletterDetails(position, 0, "");
		}

		listView = (ListView) findViewById(R.id.listView_newsletterdlist);

		NewsletterDetailAdapter adapter = new NewsletterDetailAdapter(
				getApplicationContext(), detailList, this);
		listView.setAdapter(adapter);

		searchButton.setOnClickListener(new DetailSearchListener(this));
		// Both listeners read detailList and listView, which are assigned above before either can
		// fire.
		listView.setOnItemClickListener(new DetailItemClickListener(this));
	}
}
