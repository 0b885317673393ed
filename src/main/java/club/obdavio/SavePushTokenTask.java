/*
 * Background task that resends LoginActivity's cached push token through sendTokenToServer,
 * keeping that network call off the UI thread; its result is always the empty string.
 */
package club.obdavio;

import android.os.AsyncTask;

class SavePushTokenTask extends AsyncTask<Void, Void, String> {

	final LoginActivity loginActivity;
	SavePushTokenTask(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
    }
	
	@Override
	protected String doInBackground(Void... params) {
		return sendToken(params);
	}

    protected String sendToken(Void... params) {
		loginActivity.sendTokenToServer();
		return "";
    }
	
    /**
     * @see android.os.AsyncTask#onPostExecute(Object)
     */
	@Override
    protected void onPostExecute(String msg) {
        handleTokenResult(msg);
    }

    protected void handleTokenResult(String msg) {
    }

}
