/*
 * Lists all newsletters from ClubDataSource when the screen is created. It has a search bar that
 * can be toggled, and row taps open each newsletter's detail list. The list sits in a static field
 * that ListSearchListener replaces and ListItemClickListener indexes. Analytics sessions open in
 * onStart and close in onStop.
 */
package club.obdavio.newsletter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.adapter.NewsletterAdapter;
import club.obdavio.database.ClubDataSource;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class NewsLetterListActivity extends MainActivity {

	/**
	 * Static and shared with the listeners, which replace the whole list rather than edit it. A
	 * new adapter is built each time the list is replaced.
	 */
	public static ArrayList newsLetterList;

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
		super.initLayout(savedInstanceState, R.layout.newsletterlistactivity);
		loadProfile();
	}

	private void loadProfile() {

		// Named for logout, but it is wired below to toggle the search bar.
		logoutIcon = (ImageView) findViewById(R.id.logout_nla);
		searchLayout = (LinearLayout) findViewById(R.id.searchlayout_nla);
		searchButton = (Button) findViewById(R.id.Search_nla);
		searchInput = (EditText) findViewById(R.id.editTextSearch_nla);

		logoutIcon.setOnClickListener(new ListSearchToggleListener(this));

		newsLetterList = new ArrayList();

		ClubDataSource clubDataSource = new ClubDataSource();
		// Mode 0 with empty text is the unfiltered load; ListSearchListener uses mode 2 with the
		// entered text. This call overwrites the empty list created above.
		newsLetterList = clubDataSource.getNewsletters(0, "");

		listView = (ListView) findViewById(R.id.listView_newsletterlist);

		NewsletterAdapter adapter = new NewsletterAdapter(
				getApplicationContext(), newsLetterList, this);
		listView.setAdapter(adapter);

		searchButton.setOnClickListener(new ListSearchListener(this));
		// Item taps index newsLetterList, which is set above before this listener is attached.
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}
}
