/*
 * Login screen that jumps straight to the dashboard when saved credentials exist, and otherwise
 * binds the username, password and forgot-password views. On that jump it also sets up push
 * messaging: checkAndRegisterPush reads a cached registration id and starts either
 * RegisterPushTask to obtain and store a new one or SavePushTokenTask to resend the cached one.
 * Both tasks end in sendTokenToServer, which builds a device description, looks up the member id
 * in the local database and sends both with the token as a GET query. A second back press within
 * three seconds closes the screen.
 */
package club.obdavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import club.obdavio.database.DatabaseConfig;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class LoginActivity extends Activity{
	/**
     * Push registration id of this device.
     */
    String deviceToken;

    /**
     * Google Cloud Messaging instance.
     */
    GoogleCloudMessaging gcmInstance;
	/**
	 * Read directly by LoginButtonClickListener, so initViews must bind them before any click
	 * arrives.
	 */
	TextView usernameField;
	TextView passwordField;
	/**
	 * Set first in onCreate, before checkAndRegisterPush, because the push tasks and
	 * sendTokenToServer read it from background threads.
	 */
	Context appContext;

	@Override
    protected void onStart(){
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop(){
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	ProgressDialog progressDialog=null;
	private Button loginButton;
	private LinearLayout forgetLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext=getApplicationContext();
		setContentView(R.layout.activity_login);
		
		SessionPrefs mSessionPrefs = new SessionPrefs(getApplicationContext());
		// Both stored values must be non-null; push setup starts, the dashboard opens with
		// position_from "100" and this screen finishes. initViews still runs afterwards on the
		// finishing activity.
		if (mSessionPrefs.getUsername()!=null && mSessionPrefs.getPassword()!=null) {
			checkAndRegisterPush();
            FlurryAgent.logEvent("Dashboard");
            Intent dashboardIntent = new Intent(LoginActivity.this, DashboardActivity.class);
			dashboardIntent.putExtra("position_from","100");
            // If a dashboard already runs in this task, CLEAR_TOP closes every activity above it
            // before the intent is delivered.
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(dashboardIntent);
			finish();
		}
		initViews();
	}

	/**
	 * Set by the first back press and reset by LoginFlagResetter 3000 ms later; for example, a
	 * second press at 2 s finishes the activity, while one at 4 s only shows the toast again.
	 */
	Boolean exitPending = false;

	@Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so coming back from the Play Services error dialog tests
        // availability again; an unsupported device finishes the activity here.
        checkPlayServices();
    }

	@Override
	public void onBackPressed() {
		if (exitPending) {
			finish();
		} else {
			Toast.makeText(this, "Press Back again to Exit My Rotary Club.",
					Toast.LENGTH_SHORT).show();
			exitPending = true;
			Handler handler = new Handler();
			Runnable runnable = new LoginFlagResetter(this);
			handler.postDelayed(runnable, 3000);
		}		
	}
	
	
	private void initViews() {
		forgetLayout = (LinearLayout) findViewById(R.id.layout_forget);
		loginButton = (Button) findViewById(R.id.btn_login);
		usernameField=(TextView)findViewById(R.id.edtxt_username);
		passwordField=(TextView)findViewById(R.id.edtxt_pass);
		forgetLayout.setOnClickListener(new ForgotPasswordClickListener(this));
		loginButton.setOnClickListener(new LoginButtonClickListener(this));
	}

	/**
	 * The dialog cannot be dismissed by Back, so whoever calls this must dismiss progressDialog;
	 * each call replaces the reference held in that field.
	 */
	public void showProgress(Context context,String message){
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog
				.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	// GCM Start

    final void checkAndRegisterPush() {
		// Check device for Play Services APK.
		if (checkPlayServices()) {
			// Reached only when Play Services is available. An empty id from getRegistrationId
			// means nothing is stored or the app version changed, so a fresh registration starts;
			// otherwise the stored id is resent.
			gcmInstance = GoogleCloudMessaging.getInstance(this);
			deviceToken = getRegistrationId(appContext);

			if (deviceToken.isEmpty()) {
				registerInBackground();
			} else {
				sendTokenInBackground();
				Log.i("PUSH", deviceToken);
			}
		} else {
			Log.i("PUSH", "No valid Google Play Services APK found.");
		}
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */
    private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						9000).show();
			} else {
				Log.i("PUSH", "This device is not supported.");
				finish();
			}
			// Both failure branches return false, so callers skip push setup even when the user
			// can fix the problem from the dialog.
			return false;
		}
		return true;
	}

    /**
     * Saves the id with the current versionCode so getRegistrationId can reject it after an
     * update; commit writes synchronously, which suits the background task that calls this.
     */
    final void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getPrefs(context);
		int appVersion = getAppVersion(context);
		Log.i("PUSH","Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", regId);
		editor.putInt("appVersion", appVersion);
		editor.commit();
	}

    /**
     * Returns "" when no id is stored or its saved versionCode differs from the installed one; for
     * example, an id saved under version 3 is dropped after upgrading to 4, forcing a new
     * registration.
     */
    private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getPrefs(context);
		String registrationId = prefs.getString(
				"registration_id", "");
		if (registrationId.isEmpty()) {
			Log.i("PUSH", "Registration not found.");
			return "";
		}

		int registeredVersion = prefs
				.getInt("appVersion",
						Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i("PUSH", "App version changed.");
			return "";
		}

		return registrationId;
	}

	/**
	 * Registers the device on a background thread.
	 *
	 * Stores the registration id / app versionCode in the application's
	 * {@code SharedPreferences}.
	 */
    private void registerInBackground() {
		new RegisterPushTask(this).execute(
				null, null, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    /**
     * A missing own package is treated as impossible and rethrown unchecked, so callers get no
     * error value to handle.
     */
    private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

    /**
     * The context argument is not used; the file name is SplashScreen's simple class name, so
     * renaming that class loses the stored push ids.
     */
    private SharedPreferences getPrefs(Context context) {
		return getSharedPreferences(SplashScreen.class.getSimpleName(), Context.MODE_PRIVATE);
	}

    private void sendTokenInBackground() {
		new SavePushTokenTask(this).execute(
				null, null, null);
	}

    /**
     * Runs on the push tasks' background threads because it does database and network I/O. It
     * builds a readable device summary from Build and display metrics, finds the member whose own
     * or spouse mobile or email matches the saved Requname, and sends token, optional user id,
     * type and the encoded summary. The outcome is only logged.
     */
    final void sendTokenToServer() {
		String result;
		try {
	    	SharedPreferences sharedPref = appContext.getSharedPreferences("RoteryPref", Context.MODE_PRIVATE);
	    	String deviceInfo = "Username:" + sharedPref.getString("Requname", null);
	    	deviceInfo += " | User:" + android.os.Build.USER;
	    	deviceInfo += " | Model:" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
	    	deviceInfo += " | Device:" + android.os.Build.DEVICE;
	    	deviceInfo += " | Product:" + android.os.Build.PRODUCT;
	    	deviceInfo += " | Ver:" + android.os.Build.DISPLAY;
	    	deviceInfo += " | OS:" + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.CODENAME + " " + android.os.Build.VERSION.INCREMENTAL + ")";
	    	DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    	deviceInfo += " | Density: " + metrics.density;
	    	deviceInfo += " | DensityDpi: " + metrics.densityDpi;
	    	deviceInfo += " | ScaledDensity: " + metrics.scaledDensity;
	    	deviceInfo += " | xdpi: " + metrics.xdpi;
	    	deviceInfo += " | ydpi: " + metrics.ydpi;
	    	deviceInfo += " | DENSITY_DEFAULT: " + DisplayMetrics.DENSITY_DEFAULT;
	    	deviceInfo += " | DENSITY_LOW: " + DisplayMetrics.DENSITY_LOW;
	    	deviceInfo += " | DENSITY_MEDIUM: " + DisplayMetrics.DENSITY_MEDIUM;
	    	deviceInfo += " | DENSITY_HIGH: " + DisplayMetrics.DENSITY_HIGH;
	    	deviceInfo += " | HeightPixels: " + metrics.heightPixels;
	    	deviceInfo += " | WidthPixels: " + metrics.widthPixels;
    		String userId = "";
    		SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
    		// Bound as a parameter; a missing name is matched as the text "null"
    		String requname = String.valueOf(sharedPref.getString("Requname", null));
        	Cursor cr = mydatabase.rawQuery("SELECT Member_Id FROM Members WHERE Mobile = ? OR Email = ? OR SpouseMobile = ? OR SpouseEmail = ?", new String[]{requname, requname, requname, requname});
        	// Only the first matching row's Member_Id is used; with no match userId stays empty
        	// and user_id is left out of the request.
        	if (cr.getCount() > 0 && cr.moveToFirst()) {
        		userId = cr.getString(0);
        	}
        	cr.close();
        	mydatabase.close();
			StringBuilder postParameters = new StringBuilder();
			postParameters.append("device_token").append('=').append(deviceToken).append("&");
			if (!userId.isEmpty()) {
				postParameters.append("user_id").append('=').append(userId).append("&");
			}
			postParameters.append("device_type").append('=').append("android").append("&");
			postParameters.append("device_info").append('=').append(URLEncoder.encode(deviceInfo, "utf-8"));

	        URL pushSaveTokenURL = null;
			try {
				pushSaveTokenURL = new URL(NetworkUtils.baseUrl + "push/savetoken/?" + postParameters.toString());
			} catch (MalformedURLException e1) {
				Log.e("AppUtil", "URL Connection Error: " + NetworkUtils.baseUrl + "push/savetoken/", e1);
			}
	        Log.d("PUSH", "URL: " + pushSaveTokenURL.toString());
	        Log.d("PUSH", "Device Info: " + postParameters.toString());
	        HttpURLConnection conn = null;

			try {
				conn = (HttpURLConnection) pushSaveTokenURL.openConnection();
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded;charset=UTF-8");
				// getResponseCode sends the request; only 200 counts as success, and any other
				// status is logged as a failure without a retry.
				int status = conn.getResponseCode();
				Log.d("PUSH", "sendRegistrationIdToBackend status: " + status);
				Log.d("PUSH", conn.getURL().toString());

				if (status == 200) {
					result = "RegId shared with Application Server. RegId: "
							+ deviceToken;
				} else {
					result = "Post Failure. Status: " + status;
				}
			} finally {
				// Runs whether or not reading the status threw, so the connection is released
				// before an IOException reaches the outer catch.
				if (conn != null) {
					conn.disconnect();
				}
			}
			
			
		} catch (IOException ex) {
			// Covers connection errors and URLEncoder's UnsupportedEncodingException, a subclass
			// of IOException; unchecked failures such as database errors pass to the calling task.
			result = "Post Failure. Error in sharing with App Server.";
	        Log.e("AppUtil", "Error in sharing with App Server: " + ex);
		}

        Log.d("PUSH", result);
	}
	// GCM End
}
