package club.obdavio;

import android.app.Application;
import android.content.Context;

import club.obdavio.database.DatabaseConfig;

import com.b.a.a.a.b.c;
import com.b.a.b.g_2;

public class PHBaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DatabaseConfig.init(this);
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {
		com.b.a.b.h config = new com.b.a.b.j(context)
			.a(3)
			.a()
			.a(new c())
			.a(com.b.a.b.a.h.LIFO)
			.b()
			.c();
		g_2.a().a(config);
	}
}
