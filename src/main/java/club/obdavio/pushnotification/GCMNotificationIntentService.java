/*
 * Handles incoming cloud messaging intents on an IntentService worker thread and posts a
 * notification for each message type it recognizes. GcmBroadcastReceiver starts it through
 * startWakefulService, and onHandleIntent ends with completeWakefulIntent so the wake lock taken
 * there is released. The send_error and deleted_messages types produce a notification showing the
 * extras. A gcm message waits about fifteen seconds and then shows its "message" extra.
 */
package club.obdavio.pushnotification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import club.obdavio.DashboardActivity;
import club.obdavio.R;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GCMNotificationIntentService extends IntentService {
	
    private NotificationManager notificationManager;

	  public GCMNotificationIntentService() {
	    super("GcmIntentService");
	  }

	  @Override
	  protected void onHandleIntent(Intent intent) {
		  
	    Bundle extras = intent.getExtras();

	    // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
	    String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
	    
	    // An intent whose extras are empty skips every branch and goes straight to releasing the
	    // wake lock.
	    if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
	      if ("send_error".equals(messageType)) {
	    	  showNotification("Send error: " + extras.toString());
	      }
	      else if ("deleted_messages".equals(messageType)) {
	    	  showNotification("Deleted messages on server: " + extras.toString());
	    // If it's a regular GCM message, do some work.
	      }
	    	else if ("gcm".equals(messageType)) {
	    		// This loop represents the service doing some work.
	    		for (int i = 0; i < 3; i++) {
	    			// Three passes with a five-second sleep each hold the worker for about 15
	    			// seconds before the notification is posted; an interrupt is swallowed and the
	    			// loop continues.
	    			Log.i(
	    					"GCMNotificationIntentService", "Working... " + (i + 1) + "/5 @ " + SystemClock.elapsedRealtime()
	    					);
	    			try {
	    				Thread.sleep(5000);
	    			} catch (InterruptedException e) {
	    			}
	    		}
	    		Log.i("GCMNotificationIntentService","Completed work @ " + SystemClock.elapsedRealtime());
	    		// Post notification of received message.
	    		showNotification("" + extras.get("message"));
	    		Log.i("GCMNotificationIntentService", "Received: " + extras.toString());
	    	}
	    }

	    // Runs after every branch, including empty extras, releasing the wake lock held since
	    // GcmBroadcastReceiver started this service.
	    GcmBroadcastReceiver.completeWakefulIntent(intent);
	  }

  
  
	  private void showNotification(String message) {
		    Log.d("GCMNotificationIntentService", "Preparing to send notification...: " + message);
		    notificationManager = (NotificationManager)
		            this.getSystemService(Context.NOTIFICATION_SERVICE);

		    PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
		            new Intent(this, DashboardActivity.class), 0);

		    NotificationCompat.Builder mBuilder =
		            new NotificationCompat.Builder(this)
		            .setSmallIcon(R.drawable.ic_launcher)
		            .setContentTitle("My Rotary Club Notification")
		            .setStyle(new NotificationCompat.BigTextStyle()
		            .bigText(message))
		            .setContentText(message);
		    
		    mBuilder.setContentIntent(contentIntent);
		    // The fixed id 1 makes each new notification replace the previous one instead of
		    // adding another; tapping it opens DashboardActivity through the PendingIntent built
		    // with request code 0.
		    notificationManager.notify(1, mBuilder.build());
		    Log.d("GCMNotificationIntentService", "Notification sent successfully.");
  }
}
