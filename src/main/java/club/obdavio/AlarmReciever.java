package club.obdavio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives an event's reminder alarm and starts AlarmService with its "eventId". */
public class AlarmReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, AlarmService.class);
		service.putExtra("eventId", intent.getStringExtra("eventId"));
		context.startService(service);
	}
}
