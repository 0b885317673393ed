/*
 * Creates the app's SQLite database on first use by running the statements of the asset
 * "schema.sql". An existing file is left as it is. DatabaseConfig.init must run first, since a
 * null databaseFile makes the File constructor throw.
 */
package club.obdavio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Creates the database from the schema in the app's assets when its file is missing. */
public class DatabaseHelper {

	private final Context context;

	private DatabaseHelper(Context context) {
		// The application context is kept instead of the caller's, so holding it does not keep an
		// activity alive.
		this.context = context.getApplicationContext();
	}

	public static DatabaseHelper getInstance(Context context) {
		// Each call builds a new helper, and no instance is cached.
		return new DatabaseHelper(context);
	}

	public void createDatabaseIfMissing() throws IOException {
		File file = new File(DatabaseConfig.databaseFile);
		// Any existing file counts as created, even an empty one or one made from an older schema.
		if (file.exists()) {
			return;
		}
		// Makes the database folder first, since openOrCreateDatabase needs its parent directory
		// to exist.
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open("schema.sql");
		ByteArrayOutputStream schema = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			schema.write(buffer, 0, n);
		}
		in.close();
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			// Splits the schema at every semicolon and runs each piece as one statement. Pieces
			// that are only whitespace, such as the text after the last semicolon, are skipped.
			for (String statement : schema.toString("UTF-8").split(";")) {
				if (statement.trim().length() > 0) {
					database.execSQL(statement);
				}
			}
		} finally {
			// Closes the database whether or not a statement threw, so a failed schema still
			// releases the file.
			database.close();
		}
	}
}
