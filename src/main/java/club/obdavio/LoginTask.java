/*
 * Checks a member's credentials off the UI thread and, when they pass, stores them and starts a
 * data sync. onPreExecute shows the activity's progress dialog, and doInBackground queries the
 * members endpoint and sets result to 2 on success. onPostExecute, back on the UI thread,
 * dismisses the dialog and then either shows an error and empties both fields, or registers for
 * push and runs ClubSyncTask.
 */
package club.obdavio;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import club.obdavio.api.ApiClient;
import club.obdavio.utility.ClubSyncTask;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

public class LoginTask extends AsyncTask<Void, Void, Void> {
	Context context;
	String username;
	String password;
	/**
	 * 0 means failure and 2 means success; onPostExecute only tests for 0.
	 */
	int result = 0;
	final LoginActivity activity;

	public LoginTask(LoginActivity activity, Context context, String u, String p) {
		this.activity = activity;
		this.context = context;
		this.username = u;
		this.password = p;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress(context, " Please wait...");
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		String url = NetworkUtils.baseUrl + "members";
		String response = ApiClient.fetchStatus(url, 1, username, password);
		// Success is a substring test, so any response text containing "200" counts.
		if (response.contains("200")) {
			result = 2;
			// The credentials are saved before onPostExecute runs, so the sync and later screens
			// reading SessionPrefs see the new username.
			SessionPrefs sp = new SessionPrefs(context);
			sp.setUsername(username);
			sp.setPassword(password);
		}

		Log.v("reponseIs", response + "");
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.progressDialog.dismiss();
		if (this.result == 0) {
			NetworkUtils.showMessage(context, "Username or password is wrong.");
			this.activity.usernameField.setText("");
			this.activity.passwordField.setText("");
		} else {
			this.activity.checkAndRegisterPush();
			ClubSyncTask syncTask = new ClubSyncTask(context, username, password, 100, activity);
			syncTask.execute();
		}
		super.onPostExecute(result);
	}
}
