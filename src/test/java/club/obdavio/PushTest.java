/*
 * Checks that each login registers for push and posts the device token to the server, with the
 * same token on a later login. logIn blocks until the login activity finishes, which happens after
 * the post. Between the two logins only the session prefs are cleared, so the second login goes
 * through the form again while the saved token stays.
 */
package club.obdavio;

import static club.obdavio.ClubTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import club.obdavio.utility.SessionPrefs;

import clubserver.ClubServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Types the test credentials, taps login and waits until the activity finishes.
	 */
	private static LoginActivity logIn() throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.edtxt_username)).setText(ClubTestSupport.USER);
		((TextView) login.findViewById(R.id.edtxt_pass)).setText(ClubTestSupport.PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		waitUntil(() -> login.isFinishing());
		return login;
	}

	@Test
	public void loginRegistersForPushAndSendsTheTokenEachTime() throws Exception {
		ClubServer server = ClubTestSupport.startServer();
		try {
			LoginActivity first = logIn();
			SharedPreferences push = first.getSharedPreferences("SplashScreen", 0);
			String token = push.getString("registration_id", "");
			assertFalse(token.isEmpty());
			assertEquals(1, push.getInt("appVersion", 0));
			// server.tokens() lists every token post the server received, in order.
			List<Map<String, String>> sent = server.tokens();
			assertEquals(1, sent.size());
			assertEquals(token, sent.get(0).get("device_token"));
			assertEquals("android", sent.get(0).get("device_type"));
			// device_info begins with the username, followed by further user text.
			assertTrue(sent.get(0).get("device_info").startsWith("Username:" + ClubTestSupport.USER + " | User:"));

			// Only the session is cleared; the "SplashScreen" prefs keep the token and appVersion,
			// so the second login posts the same token.
			new SessionPrefs(RuntimeEnvironment.getApplication()).clear();
			logIn();
			sent = server.tokens();
			assertEquals(2, sent.size());
			assertEquals(token, sent.get(1).get("device_token"));
			// The second post also carries user_id "1".
			assertEquals("1", sent.get(1).get("user_id"));
		} finally {
			server.stop();
		}
	}
}
