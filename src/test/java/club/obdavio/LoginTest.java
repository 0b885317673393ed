/*
 * Drives the login screen against a local club server: wrong and right credentials, a stored
 * session, the back-button exit, logging out from the slide menu, and the forgot-password screen.
 * A server is started before each test and stopped after it. Credential checks and sync run
 * asynchronously, so the tests poll with waitUntil for a toast or for the activity finishing
 * before they assert.
 */
package club.obdavio;

import static club.obdavio.ClubTestSupport.PASSWORD;
import static club.obdavio.ClubTestSupport.USER;
import static club.obdavio.ClubTestSupport.rows;
import static club.obdavio.ClubTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import club.obdavio.member.MembersListActivity;
import club.obdavio.utility.SessionPrefs;

import clubserver.ClubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private ClubServer server;
	/**
	 * Reads the same stored username and password that the activities write, through the
	 * application context.
	 */
	private final SessionPrefs prefs = new SessionPrefs(RuntimeEnvironment.getApplication());

	@Before
	public void startServer() throws Exception {
		server = ClubTestSupport.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Fills both fields and taps login. It returns at once, before the asynchronous check has
	 * finished, so callers must wait.
	 */
	private LoginActivity login(String username, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.edtxt_username)).setText(username);
		((TextView) login.findViewById(R.id.edtxt_pass)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		LoginActivity login = login(USER, "wrong");
		// The refusal arrives as a toast, so the test polls for its text.
		waitUntil(() -> "Username or password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
		// On refusal both fields are cleared and no username is saved.
		assertEquals("", login.usernameField.getText().toString());
		assertEquals("", login.passwordField.getText().toString());
		assertNull(prefs.getUsername());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void rightCredentialsSyncAndOpenTheDashboard() throws Exception {
		LoginActivity login = login(USER, PASSWORD);
		waitUntil(() -> login.isFinishing());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(USER, prefs.getUsername());
		assertEquals(PASSWORD, prefs.getPassword());
		// The sync stored four members. A birthday event's name is the member's full name with the
		// mobile number in brackets, and there are three club events.
		assertEquals("4", rows("SELECT count(*) FROM Members").get(0).get(0));
		assertEquals("Asha Kumar Rao (9800000001)",
				rows("SELECT EventName FROM Events WHERE EventType='Birthday' AND MemberId=1").get(0).get(0));
		assertEquals(3, rows("SELECT * FROM Events WHERE EventType='ClubEvent'").size());
	}

	@Test
	public void storedSessionGoesStraightToTheDashboard() throws Exception {
		ClubTestSupport.signIn(RuntimeEnvironment.getApplication());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With a stored session, setup alone finishes the login screen and starts the dashboard,
		// with nothing typed.
		assertTrue(login.isFinishing());
		assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// The push token is saved asynchronously in the "SplashScreen" prefs under
		// "registration_id", so the test polls until that value is not empty.
		waitUntil(() -> !login.getSharedPreferences("SplashScreen", 0).getString("registration_id", "").isEmpty());
	}

	@Test
	public void backTwiceExits() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.onBackPressed();
		assertFalse(login.isFinishing());
		// The first back press only shows this toast; the second finishes the activity.
		assertEquals("Press Back again to Exit My Rotary Club.", ShadowToast.getTextOfLatestToast());
		login.onBackPressed();
		assertTrue(login.isFinishing());
	}

	@Test
	public void logOutClearsTheSessionAndShowsLogin() throws Exception {
		ClubTestSupport.signIn(RuntimeEnvironment.getApplication());
		MembersListActivity screen = Robolectric.buildActivity(MembersListActivity.class).setup().get();
		assertEquals(android.view.View.GONE, screen.findViewById(R.id.txt_numMembers).getVisibility());
		screen.findViewById(R.id.BtnSlide).performClick();
		// This menu item logs out: both stored credentials become null and the login screen is
		// started.
		screen.findViewById(R.id.feedback_optionmenu).performClick();
		assertNull(prefs.getUsername());
		assertNull(prefs.getPassword());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void forgotPasswordChecksTheCredentials() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.layout_forget).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(ForgetPassword.class.getName(), next.getComponent().getClassName());
		ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class, next).setup().get();
		// The button is pressed with the form left as it opened. The server refuses it, and no
		// further activity is started.
		forget.findViewById(R.id.btn_forget).performClick();
		waitUntil(() -> "Username or password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(forget).getNextStartedActivity());
	}
}
