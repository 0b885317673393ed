/*
 * Shows all club members in a list loaded from ClubDataSource. It wires the search icon, search
 * button, refresh icon and row taps to listener classes in this package. Those listeners reach the
 * package-private view fields and the static memberList, replacing the list and adapter together
 * so tap positions match the rows shown. Analytics sessions open in onStart and close in onStop.
 */
package club.obdavio.member;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.adapter.MemberAdapter;
import club.obdavio.database.ClubDataSource;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class MembersListActivity extends MainActivity {

	/**
	 * Static, so it is shared by every instance and survives the activity. The search, refresh and
	 * item-click listeners read and replace it directly.
	 */
	public static ArrayList memberList;

	/**
	 * Package-private so the listeners in this package can use them; all are assigned in
	 * loadProfile.
	 */
	ListView listView;
	ImageView searchIcon, refreshIcon;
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
		super.initLayout(savedInstanceState, R.layout.memberlistactivity);
		loadProfile();
	}

	private void loadProfile() {

		refreshIcon = (ImageView) findViewById(R.id.img_refresh);
		searchIcon = (ImageView) findViewById(R.id.search_memberImg);
		searchButton = (Button) findViewById(R.id.Search_member_act);
		searchLayout = (LinearLayout) findViewById(R.id.searchlayout_member);
		searchInput = (EditText) findViewById(R.id.editTextSearch_member);

		// The icon only toggles the search bar; the search button wired below also runs the query.
		searchIcon.setOnClickListener(new MemberSearchToggleListener(this));

		refreshIcon.setOnClickListener(new MemberRefreshListener(this));

		memberList = new ArrayList();

		ClubDataSource clubDataSource = new ClubDataSource();
		// Mode 0 with an empty string is the unfiltered load, and it overwrites the empty list
		// created just above.
		memberList = clubDataSource.searchMembers(0, "");

		listView = (ListView) findViewById(R.id.listView_memberlist);

		MemberAdapter adapter = new MemberAdapter(
				getApplicationContext(), memberList, this);
		listView.setAdapter(adapter);

		searchButton.setOnClickListener(new MemberSearchListener(this));
		// Wired after the adapter is set, so the first tap already indexes the list the adapter
		// shows.
		listView.setOnItemClickListener(new MemberItemClickListener(this));

	}
}
