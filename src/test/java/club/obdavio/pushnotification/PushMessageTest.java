/*
 * Tests the push path: deliver broadcasts a RECEIVE intent to the app's own package, runs the
 * service the receiver started, and reads the posted notification. deliver also checks the title,
 * so each test checks only the text for its message type.
 */
package club.obdavio.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Delivers a push intent as the messaging service would and runs the service it starts. */
	private Notification deliver(Intent push) {
		// Setting the package limits the broadcast to this app's own receivers.
		app.sendBroadcast(push.setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// Robolectric records a started service but does not run it, so the service is built and
		// its handler is called here.
		assertEquals(GCMNotificationIntentService.class.getName(), started.getComponent().getClassName());
		GCMNotificationIntentService service = Robolectric.buildService(GCMNotificationIntentService.class, started).create().get();
		service.onHandleIntent(started);
		// The notification is expected under id 1; if none is posted there, the title check below
		// throws NullPointerException.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("My Rotary Club Notification", notification.extras.getString(Notification.EXTRA_TITLE));
		return notification;
	}

	@Test
	public void aMessagePostsItsText() {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Meeting moved to Friday");
		Notification notification = deliver(push);
		assertEquals("Meeting moved to Friday", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Meeting moved to Friday", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
	}

	@Test
	public void sendErrorsAndDeletedMessagesPostTheirOwnTexts() {
		Intent error = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "send_error");
		// Only the fixed prefixes are compared, 12 characters of the send error text and 28 of the
		// deleted messages text; the rest is not checked.
		assertEquals("Send error: ", deliver(error).extras.getString(Notification.EXTRA_TEXT).substring(0, 12));
		Intent deleted = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "deleted_messages");
		assertEquals("Deleted messages on server: ", deliver(deleted).extras.getString(Notification.EXTRA_TEXT).substring(0, 28));
	}
}
