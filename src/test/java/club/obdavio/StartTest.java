/*
 * Robolectric tests of the first two screens: the splash screen is polled until it starts the
 * login screen and is finishing, and the login button is clicked with empty fields to read each
 * field's error.
 */
package club.obdavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensLoginAfterItsWait() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Polls every 50 ms for up to 15 s and idles the main looper each round; if nothing
		// starts, next stays null and the class-name check throws NullPointerException.
		long deadline = System.currentTimeMillis() + 15000;
		Intent next = null;
		while (next == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void loginMarksTheEmptyField() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		TextView username = login.findViewById(R.id.edtxt_username);
		TextView password = login.findViewById(R.id.edtxt_pass);
		login.findViewById(R.id.btn_login).performClick();
		// Only the first empty field is marked on a click: password stays clear while username is
		// empty, and is marked once username is filled.
		assertEquals("Username", String.valueOf(username.getError()));
		assertNull(password.getError());

		username.setText("member@example.org");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("Password", String.valueOf(password.getError()));
	}
}
