/*
 * Login-button handler that makes sure the local database file exists, then checks the username
 * and password in turn and starts a LoginTask only when both are non-empty and a network is
 * available. Otherwise it shows a field error or a message.
 */
package club.obdavio;

import android.view.View;

import club.obdavio.database.DatabaseHelper;
import club.obdavio.utility.NetworkUtils;

import java.io.IOException;

class LoginButtonClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;
	LoginButtonClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	@Override
	public void onClick(View v) {
		
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(loginActivity);
		try {
			// A failure to create the database is only printed, and the login checks still go
			// ahead.
			dbHelper.createDatabaseIfMissing();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The username is checked first, so an empty username hides a missing password until the
		// next tap.
		if(!loginActivity.usernameField.getText().toString().equals("") && !(loginActivity.usernameField.getText().toString() == null)){
			if(!loginActivity.passwordField.getText().toString().equals("") && !(loginActivity.passwordField.getText().toString() == null)){
			if(NetworkUtils.isNetworkAvailable(loginActivity.getApplicationContext())){
			LoginTask loginTask = new LoginTask(loginActivity,loginActivity,loginActivity.usernameField.getText().toString(),loginActivity.passwordField.getText().toString());
			loginTask.execute();
			} else {
				NetworkUtils.showMessage(loginActivity.getApplicationContext(), "No Internet available");
			}
			} else {
				loginActivity.passwordField.setError("Password");
			}
		} else {
			loginActivity.usernameField.setError("Username");
		}
	}
}
