/*
 * Background task that queries the members endpoint with the given credentials, then on the UI
 * thread shows an error message or opens the dashboard. doInBackground sets loginResult, and
 * onPostExecute reads it only after the background step has finished.
 */
package club.obdavio;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import club.obdavio.api.ApiClient;
import club.obdavio.utility.NetworkUtils;

import com.flurry.android.FlurryAgent;

public class ForgetPasswordTask extends AsyncTask<Void, Void, Void>{

	final ForgetPassword forgetPassword;
	String username,password;
	Context context;
	/**
	 * 0 means failure; doInBackground sets 2 when the response contains "200", and onPostExecute
	 * treats any non-zero value as success.
	 */
	int loginResult = 0;
	public ForgetPasswordTask(ForgetPassword forgetPassword,Context context,String username,String password) {
		this.forgetPassword = forgetPassword;
		this.context = context;
		this.username = username;
		this.password = password;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		String response = ApiClient.fetchStatus(NetworkUtils.baseUrl + "members", 1, username, password);
		if (response.contains("200")) {
			loginResult = 2;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (loginResult == 0) {
			NetworkUtils.showMessage(context, "Username or password is wrong.");
		} else {
			FlurryAgent.logEvent("Dashboard"); 
			Intent i_member = new Intent(forgetPassword, DashboardActivity.class);
			forgetPassword.startActivity(i_member);
		}
		super.onPostExecute(result);
	}
}
