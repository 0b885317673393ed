/*
 * Login-screen click handler that logs a "Forgot Password" analytics event and opens the
 * ForgetPassword activity on top of the login screen.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;

class ForgotPasswordClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;
	ForgotPasswordClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	@Override
	public void onClick(View v) {
		FlurryAgent.logEvent("Forgot Password");
		Intent i_member = new Intent(loginActivity,ForgetPassword.class);
		loginActivity.startActivity(i_member);
	}
}
