package club.obdavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;

import club.obdavio.database.DatabaseConfig;
import club.obdavio.database.DatabaseHelper;
import club.obdavio.utility.ClubSyncTask;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

import clubserver.ClubServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helpers: the server stand-in with the sample data, waiting on the main looper, SQL. */
final class ClubTestSupport {

	static final String USER = "asha.rao@example.org";
	static final String PASSWORD = "rotary123";

	private ClubTestSupport() {
	}

	/** Starts the server stand-in on a free port and points the app's base URL at it. */
	static ClubServer startServer() throws Exception {
		ClubServer server = new ClubServer(0, new File("stubs/server/club-data.json"));
		server.start();
		System.setProperty("club.server.url", server.url());
		NetworkUtils.baseUrl = server.url();
		return server;
	}

	/** An item of one of the server's collections, to change before a sync. */
	static Map<String, Object> item(ClubServer server, String collection, String idKey, String id) {
		for (Map<String, Object> item : server.items(collection)) {
			if (id.equals(item.get(idKey))) {
				return item;
			}
		}
		throw new AssertionError(collection + " " + id);
	}

	/** Runs the main looper until the condition holds; fails after 30 s. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A signed-in member's session and database, as a login leaves them (before its sync). */
	static void signIn(Context context) throws Exception {
		DatabaseHelper.getInstance(context).createDatabaseIfMissing();
		SessionPrefs prefs = new SessionPrefs(context);
		prefs.setUsername(USER);
		prefs.setPassword(PASSWORD);
	}

	/** Runs one sync with the signed-in member's credentials and waits for its end. */
	static void sync() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ClubSyncTask task = new ClubSyncTask(activity, USER, PASSWORD, 102, activity);
		task.execute();
		waitUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
	}

	/** The rows of a query, each column as text. */
	static List<List<String>> rows(String sql, String... args) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
		List<List<String>> rows = new ArrayList<List<String>>();
		try (Cursor cursor = db.rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				List<String> row = new ArrayList<String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.add(cursor.getString(i));
				}
				rows.add(row);
			}
		} finally {
			db.close();
		}
		return rows;
	}
}
