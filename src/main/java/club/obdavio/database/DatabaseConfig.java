package club.obdavio.database;

import android.content.Context;

/** Where the app's database lives. */
public class DatabaseConfig {

	public static final String DATABASE_NAME = "club.db";

	/** The database file's path; set from the application's context when the app starts. */
	public static String databaseFile;

	public static void init(Context context) {
		databaseFile = context.getDatabasePath(DATABASE_NAME).getPath();
	}
}
