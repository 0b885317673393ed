/*
 * News list screen for one category that reads rows from the local database through ClubDataSource
 * and shows them with NewsAdapter. When the intent's position_from is "100" and both credentials
 * are stored, it also starts a ClubSyncTask in onCreate. Screens opened that way also re-query the
 * list on every resume. The search button, item taps and the logout image each get a listener that
 * holds this activity.
 */
package club.obdavio;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import club.obdavio.adapter.NewsAdapter;
import club.obdavio.database.ClubDataSource;
import club.obdavio.utility.ClubSyncTask;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class NewsActivity extends MainActivity {
	ListView newsList;
	Button searchButton;
	ArrayList newsItems;
	NewsAdapter adapter;
	ImageView logoutView;
	EditText searchBox;
	LinearLayout searchLayout;
	String categoryId2 = "",positionFrom="102";

	@Override
    protected void onStart(){
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop(){
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.initLayout(savedInstanceState, R.layout.activity_news);
		// Both extras are required: without extras, or without position_from, onCreate or onResume
		// throws.
		positionFrom = getIntent().getExtras().getString("position_from");
		categoryId2 = getIntent().getExtras().getString("categoryId");
		if(positionFrom.equals("100")){
		SessionPrefs mSessionPrefs = new SessionPrefs(getApplicationContext());
		// A sync runs only with both saved credentials and a network available; any exception
		// while starting it is printed, and the list still loads.
		if (mSessionPrefs.getUsername()!=null && mSessionPrefs.getPassword()!=null) {
				try {
				if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
					System.out.println("Starting sync on news list");
					ClubSyncTask mClubSyncTask = new ClubSyncTask(this,mSessionPrefs.getUsername(), mSessionPrefs.getPassword(),102,this);
					mClubSyncTask.execute();
				} else {
					NetworkUtils.showMessage(getApplicationContext(), "No Internet available");
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		}
		loadProfile();
	}
	
	private void loadProfile(){
		searchLayout=(LinearLayout) findViewById(R.id.searchlayout_news);
		searchButton = (Button) findViewById(R.id.Search_news);
		newsItems = new ArrayList();
		ClubDataSource dataSource=new ClubDataSource();
		newsItems = dataSource.getNewsByCategory(categoryId2);
		logoutView = (ImageView) findViewById(R.id.logout);
		searchBox=(EditText)findViewById(R.id.editTextSearch_news);
		logoutView.setOnClickListener(new NewsMenuToggleListener(this));
		
		newsList = (ListView) findViewById(R.id.listView_newslist);
		adapter = new NewsAdapter(getApplicationContext(), newsItems, NewsActivity.this);
		newsList.setAdapter(adapter);
		
		searchButton.setOnClickListener(new SearchClickListener(this));
		
		newsList.setOnItemClickListener(new NewsItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// Only screens opened with position_from "100" reload here, clearing the old list and
		// attaching a new adapter. Because onResume also follows onCreate, the first display
		// queries the database twice.
		if(positionFrom.equals("100")){
			newsItems.clear();
			ClubDataSource dataSource=new ClubDataSource();
			newsItems = dataSource.getNewsByCategory(categoryId2);
			adapter = new NewsAdapter(getApplicationContext(), newsItems, NewsActivity.this);
			newsList.setAdapter(adapter);
		}
		super.onResume();
	}
}
