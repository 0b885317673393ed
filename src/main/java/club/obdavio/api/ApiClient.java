package club.obdavio.api;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Calls the club server with HTTP Basic credentials. */
public class ApiClient {

	/** The HTTP status of a GET on url as text, or the error's text when none came back. */
	public static String fetchStatus(String url, int attempts, String username, String password) {
		String result = "";
		for (int i = 0; i < attempts; i++) {
			HttpURLConnection conn = null;
			try {
				conn = open(url, username, password);
				return String.valueOf(conn.getResponseCode());
			} catch (IOException e) {
				Log.e("ApiClient", "fetchStatus " + url, e);
				result = "" + e;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return result;
	}

	/** The body of a GET on url for items changed after since, or null when it fails. */
	public static String fetchPage(String url, int attempts, String username, String password, String since) {
		for (int i = 0; i < attempts; i++) {
			HttpURLConnection conn = null;
			try {
				conn = open(url + "?since=" + URLEncoder.encode(since, "UTF-8"), username, password);
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) {
					body.write(buffer, 0, n);
				}
				in.close();
				return body.toString("UTF-8");
			} catch (IOException e) {
				Log.e("ApiClient", "fetchPage " + url, e);
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return null;
	}

	private static HttpURLConnection open(String url, String username, String password) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		String credentials = username + ":" + password;
		conn.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		return conn;
	}
}
