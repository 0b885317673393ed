package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's WakefulBroadcastReceiver: starts the service with
 * startService. No wake lock is held, so completing the intent has nothing to release.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {

	public static ComponentName startWakefulService(Context context, Intent intent) {
		return context.startService(intent);
	}

	public static boolean completeWakefulIntent(Intent intent) {
		return intent != null;
	}
}
