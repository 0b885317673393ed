package club.obdavio;

import android.app.Activity;
import android.os.Bundle;

/** Launcher screen: shows the splash and lets SplashTask open Login after its wait. */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashTask(this).execute();
	}
}
