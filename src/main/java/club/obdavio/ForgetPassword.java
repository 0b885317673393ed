/*
 * Screen that inflates the forget-password layout and gives its single button a
 * ForgetPasswordClickListener built with this activity. An analytics session is opened in onStart
 * and closed in onStop.
 */
package club.obdavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

import com.flurry.android.FlurryAgent;

public class ForgetPassword extends Activity {
	
	
	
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

	private ProgressDialog progressDialog = null;
	private Button forgetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);

		setupForgetButton();
	}

	private void setupForgetButton() {
		forgetButton = (Button) findViewById(R.id.btn_forget);
		// The listener gets this activity, giving it a context for whatever the button triggers.
		forgetButton.setOnClickListener(new ForgetPasswordClickListener(this));
	}
	
	
}
