/*
 * Background task that gets a push registration id for LoginActivity, sends it to the server and
 * saves it with the app version. It writes gcmInstance and deviceToken directly on the activity,
 * so sendTokenToServer reads the new token.
 */
package club.obdavio;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class RegisterPushTask extends AsyncTask<Void, Void, String> {

	final LoginActivity loginActivity;
	RegisterPushTask(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
    }
	
	@Override
	protected String doInBackground(Void... params) {
		return registerDevice(params);
	}

    protected String registerDevice(Void... params) {
    	String msg = "";
        try {
            if (loginActivity.gcmInstance == null) {
                loginActivity.gcmInstance = GoogleCloudMessaging
                        .getInstance(loginActivity.appContext);
            }
            // register blocks on network I/O, which is why this runs in doInBackground; the id is
            // saved only after sendTokenToServer returns, and an IOException from register skips
            // both.
            loginActivity.deviceToken = loginActivity.gcmInstance.register(
                    "YOUR_GCM_SENDER_ID");
            msg = "Device registered, registration ID="
                    + loginActivity.deviceToken;
            Log.i("PUSH", loginActivity.deviceToken);
            loginActivity.sendTokenToServer();
            loginActivity.storeRegistrationId(loginActivity.appContext,
            		loginActivity.deviceToken);
        } catch (IOException ex) {
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }
	
    /**
     * @see android.os.AsyncTask#onPostExecute(Object)
     */
	@Override
    protected void onPostExecute(String msg) {
        handleRegistrationResult(msg);
    }

    protected void handleRegistrationResult(String msg) {
    }

}
