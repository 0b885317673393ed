/*
 * Main menu screen. onCreate inflates the dashboard layout, binds twelve image tiles and routes
 * their taps to onClick, which logs a Flurry event and starts the matching activity with any
 * extras it needs. It also loads the signed-in member's records for the profile tile. When
 * credentials are stored and the last sync is stale, it starts a ClubSyncTask. Back needs two
 * presses, with a DashboardFlagResetter posted in between.
 */
package club.obdavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import club.obdavio.database.ClubDataSource;
import club.obdavio.events.EventListActivity;
import club.obdavio.member.MemberDetail;
import club.obdavio.member.MembersListActivity;
import club.obdavio.model.MemberRecord;
import club.obdavio.newsletter.NewsLetterListActivity;
import club.obdavio.page.PageActivity;
import club.obdavio.utility.ClubSyncTask;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DashboardActivity extends Activity implements View.OnClickListener {


	ImageView aboutImage;
	ImageView myProfileImage;

	ImageView clubMeetingsImage;
	ImageView membersImage;
	ImageView calendarImage;
	ImageView communityProjectsImage;
	ImageView newsImage;
	ImageView hostedEventsImage;
	ImageView clubAssemblyImage;
	ImageView newsletterImage;
	ImageView secretariatImage;
	ImageView feedbackImage;
	/**
	 * Raw list filled from searchMembersByContact; onClick casts its first element to MemberRecord
	 * for the profile tile.
	 */
	private ArrayList memberList;
	/**
	 * Set by the first Back press; a press while it is still true finishes the activity.
	 */
	Boolean exitPending = false;
	int counter = 0;
	String appName = "My Rotary Club";
	String dashboardChangeLabel = "change dashboard";
	@Override
	protected void onStart() {
		super.onStart();
		// Opens the analytics session that onStop closes, so every tile's logEvent falls inside a
		// session.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	

	
	@Override
	public void onBackPressed(){
		if (exitPending){
			finish();
		} else {
			Toast.makeText(this, "Press Back again to Exit My Rotary Club.", Toast.LENGTH_SHORT).show();
			exitPending = true;
			Handler handler = new Handler();
			// The Handler is built on the UI thread, which runs onBackPressed, so the resetter
			// runs there 3000 ms later with this activity.
			handler.postDelayed(new DashboardFlagResetter(this), 3000); 
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);



		setContentView(R.layout.dashboard);

		bindViews();
		setClickListeners();

		// Starts empty so the profile tile sees an empty list, not null, when no username is
		// stored.
		memberList = new ArrayList();
		ClubDataSource clubData = new ClubDataSource();

		SessionPrefs sp = new SessionPrefs(getApplicationContext());
		if(sp.getUsername() != null)
		{
			// The first match for the stored username is treated as the user's own member record.
			memberList = clubData.searchMembersByContact(sp.getUsername());
		}
		
		
		try{
			// Syncing needs both username and password; with either missing the screen uses only
			// local data.
			if (sp.getUsername()!=null &&  sp.getPassword()!=null) {
			
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// The stored sync date must be in "yyyy-MM-dd HH:mm:ss"; if it doesn't parse, the
				// exception is caught and no sync runs. Example: last sync 12:00:00, now 12:00:45,
				// difference 45000 ms > 30000, so a sync starts.
				Date eventDate =  format.parse(sp.getSyncDate());
				Date nowDate = new Date();
				// Sync again only if the last sync is older than 30 seconds
				if (nowDate.getTime() - eventDate.getTime() > (30*1000)) {
	
					if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
						System.out.println("Starting sync on news list");
	
						ClubSyncTask clubSync = new ClubSyncTask(this, sp.getUsername(), sp.getPassword(), 102, this);
						// execute() runs the sync in the background; onCreate returns without
						// waiting for it.
						clubSync.execute();
						
					} else {
						NetworkUtils.showToast(getApplicationContext(), "No Internet available");
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}



	private void bindViews() {
		aboutImage = (ImageView) findViewById(R.id.img_about);
		membersImage = (ImageView) findViewById(R.id.img_members);
		calendarImage = (ImageView) findViewById(R.id.img_calendar);
		newsImage = (ImageView) findViewById(R.id.img_news);
		clubMeetingsImage = (ImageView) findViewById(R.id.img_clubmeetings);
		communityProjectsImage = (ImageView) findViewById(R.id.img_communityprojects);
		clubAssemblyImage = (ImageView) findViewById(R.id.img_clubassembly);
		hostedEventsImage = (ImageView) findViewById(R.id.img_hostedevents);
		newsletterImage = (ImageView) findViewById(R.id.img_newsletter);
		myProfileImage = (ImageView) findViewById(R.id.img_myprofile);
		secretariatImage = (ImageView) findViewById(R.id.img_secretariat);
		feedbackImage = (ImageView) findViewById(R.id.img_feedback);
	}

	private void setClickListeners() {
		aboutImage.setOnClickListener(this);
		membersImage.setOnClickListener(this);
		calendarImage.setOnClickListener(this);
		communityProjectsImage.setOnClickListener(this);
		newsImage.setOnClickListener(this);
		clubMeetingsImage.setOnClickListener(this);
		clubAssemblyImage.setOnClickListener(this);
		newsletterImage.setOnClickListener(this);
		myProfileImage.setOnClickListener(this);
		hostedEventsImage.setOnClickListener(this);
		secretariatImage.setOnClickListener(this);
		feedbackImage.setOnClickListener(this);
		
	}

	Boolean flag = false;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {


		case R.id.img_members:
			FlurryAgent.logEvent("Members List");
			
				// This declaration's scope is the whole switch block, so later cases assign intent
				// without declaring it; moving or removing this case would break them.
				Intent intent = new Intent(getApplicationContext(),
						MembersListActivity.class);
				// CLEAR_TOP closes any activities above an existing instance of the target in the
				// task and brings that instance forward.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			
			break;
		case R.id.img_calendar:
			FlurryAgent.logEvent("Events Calendar");
			
				intent = new Intent(getApplicationContext(),
						EventListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			
			break;
		case R.id.img_news:
			FlurryAgent.logEvent("News List");
			intent = new Intent(getApplicationContext(),
					NewsActivity.class);
			// The NewsActivity tiles differ only in the categoryId extra; all pass the same
			// position_from value.
			intent.putExtra("position_from", "102");
			intent.putExtra("categoryId", "1");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;


		case R.id.img_clubmeetings:
			FlurryAgent.logEvent("Club Meetings");
			intent = new Intent(getApplicationContext(),
					NewsActivity.class);
			intent.putExtra("position_from", "102");
			intent.putExtra("categoryId", "3");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;
		case R.id.img_communityprojects:
			FlurryAgent.logEvent("Community Projects");
			intent = new Intent(
					v.getContext(),
					NewsActivity.class);
			intent.putExtra("position_from", "102");
			intent.putExtra("categoryId", "5");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;
		case R.id.img_clubassembly:
			FlurryAgent.logEvent("Club Assembly");
			intent = new Intent(
					getApplicationContext(),
					NewsActivity.class);
			intent.putExtra("position_from", "102");
			intent.putExtra("categoryId", "6");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;
		case R.id.img_hostedevents:
			FlurryAgent.logEvent("Hosted Events");
			intent = new Intent(getApplicationContext(),
					NewsActivity.class);
			intent.putExtra("position_from", "102");
			intent.putExtra("categoryId", "7");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;
		case R.id.img_newsletter:
			FlurryAgent.logEvent("Newsletter");
			intent = new Intent(getApplicationContext(),
					NewsLetterListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;

		case R.id.img_myprofile:
			FlurryAgent.logEvent("My Profile");
			// The list is empty when no username is stored or no member matched; then the tap only
			// logs the event.
			if (memberList.isEmpty()) {
				break;
			}
			intent = new Intent(getApplicationContext(),
					MemberDetail.class);
			// The member id of the first matched record goes in the "position" extra.
			intent.putExtra("position", ((MemberRecord) memberList.get(0)).getMemberId());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;
		case R.id.img_about:
			FlurryAgent.logEvent("About Rotary");
			intent = new Intent(getApplicationContext(),
					PageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The PageActivity tiles differ only by the int parentId and the pageTitle extras.
			intent.putExtra("parentId", 441);
			intent.putExtra("pageTitle", "About Rotary");
			startActivity(intent);
			
			break;
		case R.id.img_secretariat:
			FlurryAgent.logEvent("Secretariat");
			intent = new Intent(getApplicationContext(),
					PageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("parentId", 0);
			intent.putExtra("pageTitle", "Secretariat");
			startActivity(intent);
			
			break;
		
		case R.id.img_feedback:
			// This tile only logs the event; no screen is opened.
			FlurryAgent.logEvent("Feedback");
			break;
		

		
		default:
			break;

		}

	}

}
