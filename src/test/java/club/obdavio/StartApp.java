/*
 * The start loop calls open and print in turn, then polls the shown activity for the intent it
 * starts next and opens that intent. The walk ends at the first activity that starts nothing
 * within ten seconds, so screens that start each other in a cycle never end it.
 */
package club.obdavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher activity, follows each screen it opens by itself, and prints
 * every activity that shows with its visible texts (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = open(launch);
		while (activity != null) {
			print(activity);
			Intent next = null;
			// Checks every 50 ms for up to 10000 ms and idles the main looper each round, so work
			// posted to it can run before the check.
			long deadline = System.currentTimeMillis() + 10000;
			while (next == null && System.currentTimeMillis() < deadline) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(activity).getNextStartedActivity();
			}
			activity = next == null ? null : open(next);
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component; its class is loaded and cast to Activity,
		// which throws ClassCastException for any other type.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(Activity activity) {
		System.out.println("Activity: " + activity.getClass().getName());
		printTexts(activity.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Text comes first; an empty TextView falls back to its hint in parentheses, so an
			// empty field hinted Username prints (Username), and one with neither prints nothing.
			String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
			if (!shown.isEmpty()) {
				System.out.println("  " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
