/*
 * Pulls club data from the server and stores it locally as a background task. onPreExecute runs on
 * the UI thread, shows a blocking progress dialog and picks the time from which changes are
 * requested. doInBackground fetches each endpoint in turn and hands usable replies to an
 * EventSyncUtils method. onPostExecute closes the dialog, reports the outcome, saves a new sync
 * time only on success and may move on to the dashboard; the outcome crosses threads through
 * syncOk.
 */
package club.obdavio.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import club.obdavio.DashboardActivity;
import club.obdavio.database.ClubDataSource;
import club.obdavio.api.ApiClient;

import com.flurry.android.FlurryAgent;

public class ClubSyncTask extends AsyncTask<Void, Void, Void> {
	private Context context = null;
	private ProgressDialog progressDialog = null;
	private String lastSyncTime = "";
	/**
	 * Order matters: doInBackground picks the handler by array index, so entry i must match case i
	 * of its switch.
	 */
	private String[] syncEndpoints = new String[] { "members", "events", "projects", "news", "newsletter", "newsletterdetail", "categorylist", "aboutrotary", "newslist", "memberlist", "pagelist", "eventlist" };
	int syncOk = 0;
	SessionPrefs prefs;
	private String username;
	private String password;
	int fromScreen;
	Context appContext;
	Activity activity;

	public ClubSyncTask(Context context, String username, String password, int fromScreen, Activity activity) {

		this.context = context;
		this.prefs = new SessionPrefs(this.context);
		this.username = username;
		this.password = password;
		this.fromScreen = fromScreen;
		this.appContext = context;
		this.activity = activity;
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onPreExecute() {

		this.showProgress(this.context, "Updating Club Information.\nPlease wait...");
		this.lastSyncTime = this.prefs.getSyncDate();

		// When the full-sync marker in MYROTARYCLUB differs from the fixed value, the marker is
		// written, the request time is reset to a fixed early one and the local database is
		// cleared, so a full download happens once per marker value.
		if(!appContext.getSharedPreferences("MYROTARYCLUB", appContext.MODE_PRIVATE).getString("FULL_SYNC", "").equals("20140922")) {
			SharedPreferences.Editor editor = appContext.getSharedPreferences("MYROTARYCLUB", appContext.MODE_PRIVATE).edit();
			editor.putString("FULL_SYNC", "20140922");
			editor.commit();

			this.lastSyncTime = "2014-01-01 00:00:00";
			ClubDataSource dataSource = new ClubDataSource();
			dataSource.clearDatabase();
		}

		Log.v("timeStr", this.lastSyncTime + "");
		System.out.println("timeStr=" + this.lastSyncTime);
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		// Without a network nothing is fetched and syncOk stays 0, which onPostExecute reports as
		// a failure.
		if(NetworkUtils.isNetworkAvailable(this.context)) {

			try {   
				for(int i=0;i<this.syncEndpoints.length;i++) {
					String xml = ApiClient.fetchPage(NetworkUtils.baseUrl + this.syncEndpoints[i], 1, username, password, lastSyncTime);

					if (xml != null) {
						xml = xml.trim();
					}

					// Null, blank and "No Record Found" replies are skipped and the loop moves on
					// to the next endpoint.
					if(xml!=null && xml.length()>0 && !xml.equalsIgnoreCase("No Record Found")) {

						switch (i) {
						case 0:
							EventSyncUtils.syncMembers(xml, context);
							break;
						case 1:
							EventSyncUtils.syncEvents(xml, context);
							break;
						case 2:
							EventSyncUtils.syncProjects(xml);
							break;
						case 3:
							EventSyncUtils.syncNews(xml);
							break;
						case 4:
							EventSyncUtils.syncNewsletters(xml);
							break;
						case 5:
							EventSyncUtils.syncNewsletterDetails(xml);
							break;
						case 6:
							EventSyncUtils.syncCategories(xml);
							break;
						case 7:
							EventSyncUtils.syncAboutRotaryPages(xml);
							break;
						case 8:
							EventSyncUtils.dropResponse(xml);
							break;
						case 9:
							EventSyncUtils.discardResponse(xml);
							break;
						case 10:
							EventSyncUtils.skipResponse(xml);
							break;
						case 11:
							EventSyncUtils.ignoreResponse(xml);
							break;
						}	
					}			
				}  
				// Reached only when every endpoint finished; any exception stops the remaining
				// fetches and leaves syncOk at 0.
				this.syncOk = 1;
			} catch(Exception ex) {    

				Log.v("Exception is Sync not completed :--",ex+"");
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		this.progressDialog.dismiss();

		if (syncOk == 1) {
			Toast.makeText(this.context, "Updated Club Information!", Toast.LENGTH_LONG).show();
			// Saving the time only after success means a failed run asks again from the same last
			// sync time.
			this.prefs.setSyncDate(NetworkUtils.currentSyncDate());
		} else {
			Toast.makeText(this.context, " Opps! This was not supposed to happen.", Toast.LENGTH_LONG).show();
		}

		// fromScreen 100 sends the user to the dashboard; CLEAR_TOP drops activities above it, and
		// the calling activity is finished.
		if(this.fromScreen==100) {

			FlurryAgent.logEvent("Dashboard");

			Intent dashboardIntent = new Intent(activity, DashboardActivity.class);
			dashboardIntent.putExtra("position_from", "102");

			dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(dashboardIntent);
			activity.finish();
		}
		super.onPostExecute(result);
	}

	public void showProgress(Context context, String messsage) {
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setMessage(messsage);
		this.progressDialog.setIndeterminate(false);
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}
}
