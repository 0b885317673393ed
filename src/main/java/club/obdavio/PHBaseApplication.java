/*
 * Application subclass that sets up the database configuration and then the shared image loader
 * once per process, before any activity starts.
 */
package club.obdavio;

import android.app.Application;
import android.content.Context;

import club.obdavio.database.DatabaseConfig;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class PHBaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DatabaseConfig.init(this);
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {
		// Loader threads get priority 3, the memory cache keeps one size per URI, disk cache names
		// come from URI hash codes, and the most recently queued request loads first (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.threadPriority(3)
			.denyCacheImageMultipleSizesInMemory()
			.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.writeDebugLogs()
			.build();
		ImageLoader.getInstance().init(config);
	}
}
