/*
 * Checks that each dashboard tile starts the expected screen with the expected extras, using data
 * synced from a local club server. The server runs only for sign-in and sync. The dashboard is
 * built afterwards from the stored data, once the current sync date is saved. Each tap reads the
 * next activity that the Robolectric shadow started, so every tap is checked before the next one.
 * The test ends with the two-press back exit.
 */
package club.obdavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import club.obdavio.events.EventListActivity;
import club.obdavio.member.MemberDetail;
import club.obdavio.member.MembersListActivity;
import club.obdavio.newsletter.NewsLetterListActivity;
import club.obdavio.page.PageActivity;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

import clubserver.ClubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Clicks one tile and returns the intent the click started, or null if it started none.
	 * Reading the intent removes it from the shadow's queue, so each call sees only its own tap.
	 */
	private Intent tap(DashboardActivity dashboard, int tile) {
		dashboard.findViewById(tile).performClick();
		return shadowOf(dashboard).getNextStartedActivity();
	}

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		// The server is stopped in the finally block, so a failing sign-in or sync does not leave
		// it running. The dashboard checks below run on stored data only.
		ClubServer server = ClubTestSupport.startServer();
		try {
			ClubTestSupport.signIn(RuntimeEnvironment.getApplication());
			ClubTestSupport.sync();
		} finally {
			server.stop();
		}
		// Saves today's sync date in the session prefs before the dashboard is built, so the
		// dashboard starts from a recorded sync.
		new SessionPrefs(RuntimeEnvironment.getApplication()).setSyncDate(NetworkUtils.currentSyncDate());
		DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

		assertEquals(MembersListActivity.class.getName(), tap(dashboard, R.id.img_members).getComponent().getClassName());
		assertEquals(EventListActivity.class.getName(), tap(dashboard, R.id.img_calendar).getComponent().getClassName());
		assertEquals(NewsLetterListActivity.class.getName(), tap(dashboard, R.id.img_newsletter).getComponent().getClassName());
		// This array and the next one are parallel: tile i must open NewsActivity with
		// categories[i], so img_clubmeetings expects "3".
		int[] newsTiles = {R.id.img_news, R.id.img_clubmeetings, R.id.img_communityprojects, R.id.img_clubassembly, R.id.img_hostedevents};
		String[] categories = {"1", "3", "5", "6", "7"};
		for (int i = 0; i < newsTiles.length; i++) {
			Intent news = tap(dashboard, newsTiles[i]);
			assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
			assertEquals(categories[i], news.getStringExtra("categoryId"));
		}
		Intent about = tap(dashboard, R.id.img_about);
		assertEquals(PageActivity.class.getName(), about.getComponent().getClassName());
		assertEquals(441, about.getIntExtra("parentId", -1));
		Intent secretariat = tap(dashboard, R.id.img_secretariat);
		// The secretariat tile opens a page list with parentId 0 and a fixed title, unlike the
		// about tile's 441.
		assertEquals(0, secretariat.getIntExtra("parentId", -1));
		assertEquals("Secretariat", secretariat.getStringExtra("pageTitle"));
		Intent profile = tap(dashboard, R.id.img_myprofile);
		assertEquals(MemberDetail.class.getName(), profile.getComponent().getClassName());
		assertEquals(1, profile.getIntExtra("position", -1));
		// The feedback tile starts no activity, so tap returns null.
		assertNull(tap(dashboard, R.id.img_feedback));

		// The first back press leaves the dashboard running; only the second one finishes it.
		dashboard.onBackPressed();
		assertFalse(dashboard.isFinishing());
		dashboard.onBackPressed();
		assertTrue(dashboard.isFinishing());
	}
}
