/*
 * Wraps the private RoteryPref preferences that hold login name, password and last sync time.
 * Every setter reuses the one editor made in the constructor and commits synchronously, so the
 * value is stored before the call returns.
 */
package club.obdavio.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SessionPrefs {

	Context context;
	SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	
	private final String prefsName = "RoteryPref";
	private final String usernameKey = "Requname";
	private final String passwordKey = "ReqPasswrd";
	private final String dateKey = "dAT";

	public SessionPrefs(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(prefsName, context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}
	
	public void setSyncDate(String dt) {
		editor.putString(dateKey, dt);
		editor.commit();	
	}
	/**
	 * Reads the stored time, or a fixed default, as device-local time and re-formats it in UTC; in
	 * a UTC+2 zone 10:00:00 becomes 08:00:00. If parsing fails the stored text is returned
	 * unchanged.
	 */
	public String getSyncDate() {
				
		String defaultDate = "2013-06-20 01:37:40";
		String dateToReturn = prefs.getString(dateKey, defaultDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = dateFormat.parse(dateToReturn);
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dateToReturn = dateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dateToReturn;
	}
	public void setUsername(String username) {
		editor.putString(usernameKey, username);
		editor.commit();
	}

	public String getUsername() {
		return prefs.getString(usernameKey, null);
	}
	
	public void setPassword(String password) {
		editor.putString(passwordKey, password);
		editor.commit();
	}

	public String getPassword() {
		return prefs.getString(passwordKey, null);
	}
	
	/**
	 * Removes every key, so getSyncDate falls back to its default afterwards.
	 */
	public void clear() {
		editor.clear();
		editor.commit();
	}
}
