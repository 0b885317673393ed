/*
 * Splash delay task that sleeps five seconds off the UI thread, then logs a Login event, opens
 * LoginActivity and finishes the splash screen so Back cannot return to it.
 */
package club.obdavio;

import android.content.Intent;
import android.os.AsyncTask;

import com.flurry.android.FlurryAgent;

class SplashTask extends AsyncTask<Void, Void, Void>{

	final SplashScreen splashScreen;
	SplashTask(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}
	
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		FlurryAgent.logEvent("Login"); 
		Intent i_member = new Intent(splashScreen, LoginActivity.class);
		splashScreen.startActivity(i_member);
		splashScreen.finish();
	}
}
