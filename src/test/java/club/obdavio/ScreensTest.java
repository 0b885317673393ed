/*
 * Opens each content screen on the synced sample data and checks list rows, search, taps, detail
 * pages and the slide menu. Before each test a server is started, the member signs in, data is
 * synced and the sync date is saved. The server keeps running for refresh and image loading and is
 * stopped after the test. Screens are built straight from intents, row texts are gathered by
 * walking each row view for visible TextViews, and taps read the next activity the shadow started.
 */
package club.obdavio;

import static club.obdavio.ClubTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import club.obdavio.member.MemberDetail;
import club.obdavio.member.MemberEditProfile;
import club.obdavio.member.MembersListActivity;
import club.obdavio.newsletter.NewsLetterDeitalActivity;
import club.obdavio.newsletter.NewsLetterDeitalListActivity;
import club.obdavio.newsletter.NewsLetterListActivity;
import club.obdavio.page.PageActivity;
import club.obdavio.page.PageDetailActivity;
import club.obdavio.project.ProjectAcitivity;
import club.obdavio.project.ProjectDetailActivity;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

import clubserver.ClubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The content screens on data synced from the server stand-in's sample data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private ClubServer server;

	@Before
	public void syncSampleData() throws Exception {
		server = ClubTestSupport.startServer();
		ClubTestSupport.signIn(RuntimeEnvironment.getApplication());
		ClubTestSupport.sync();
		// Saves the current sync date before any screen is built, as the dashboard test does.
		new SessionPrefs(RuntimeEnvironment.getApplication()).setSyncDate(NetworkUtils.currentSyncDate());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setClass points the intent at the wanted activity, so callers pass only the extras.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The visible texts of each row of a list. */
	private static List<List<String>> rows(Activity activity, int listId) {
		// Rows come from the adapter's getView with no recycled view, so every row is freshly
		// bound, including rows off screen.
		ListView list = activity.findViewById(listId);
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			List<String> texts = new ArrayList<String>();
			collect(list.getAdapter().getView(i, null, list), texts);
			rows.add(texts);
		}
		return rows;
	}

	/**
	 * Walks the view tree depth first in child order. A view that is not VISIBLE is skipped
	 * together with its children, but a visible TextView with empty text still adds "".
	 */
	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens the search bar, types the text and searches. */
	private static void search(Activity activity, int toggleId, int boxId, int buttonId, String text) {
		activity.findViewById(toggleId).performClick();
		((EditText) activity.findViewById(boxId)).setText(text);
		activity.findViewById(buttonId).performClick();
	}

	private static Intent tapRow(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		// Uses the position as the item id too. The result is the intent the tap started, or null
		// if it started none.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void membersListSearchRefreshAndTap() throws Exception {
		MembersListActivity members = open(MembersListActivity.class, new Intent());
		List<List<String>> rows = rows(members, R.id.listView_memberlist);
		// Each member row shows the name, the member's name and mobile line, and a spouse line.
		// The spouse line is "" when there is none, as in row 2.
		assertEquals(4, rows.size());
		assertEquals(Arrays.asList("Asha Kumar Rao", "Asha Kumar : 9800000001", "Vikram : 9800000011"), rows.get(0));
		assertEquals(Arrays.asList("Farah Khan", "Farah : 9800000003", ""), rows.get(2));

		search(members, R.id.search_memberImg, R.id.editTextSearch_member, R.id.Search_member_act, "khan");
		assertEquals("Farah Khan", rows(members, R.id.listView_memberlist).get(0).get(0));
		assertEquals(1, rows(members, R.id.listView_memberlist).size());
		search(members, R.id.search_memberImg, R.id.editTextSearch_member, R.id.Search_member_act, "nobody");
		assertEquals(0, rows(members, R.id.listView_memberlist).size());
		// An empty search gives no rows; it does not bring back the full list.
		search(members, R.id.search_memberImg, R.id.editTextSearch_member, R.id.Search_member_act, "");
		assertEquals(0, rows(members, R.id.listView_memberlist).size());

		((EditText) members.findViewById(R.id.editTextSearch_member)).setText("khan");
		int toasts = ShadowToast.shownToastCount();
		members.findViewById(R.id.img_refresh).performClick();
		assertEquals(4, rows(members, R.id.listView_memberlist).size());
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("Updated Club Information!", ShadowToast.getTextOfLatestToast());

		Intent detail = tapRow(members, R.id.listView_memberlist, 1);
		assertEquals(MemberDetail.class.getName(), detail.getComponent().getClassName());
		// Tapping row index 1 sends position 2, so the position extra counts from 1.
		assertEquals(2, detail.getIntExtra("position", 0));
	}

	@Test
	public void memberDetailAndEditProfile() {
		MemberDetail detail = open(MemberDetail.class, new Intent().putExtra("position", 1));
		// The heading joins the member's name and the spouse's first name with "&".
		assertEquals("Rtn. Asha Kumar Rao & Vikram", text(detail, R.id.txtNameMember));
		assertEquals("asha.rao@example.org", text(detail, R.id.txt_attheRate));
		assertTrue(text(detail, R.id.txt_detail_member_class).contains("Architecture"));
		String contacts = text(detail, R.id.txt_detail_member_pAdd);
		assertTrue(contacts, contacts.contains("Asha : 9800000001\nasha.rao@example.org"));
		assertTrue(contacts, contacts.contains("Vikram : 9800000011\nvikram.rao@example.org"));
		// The office address lines come before Tel and Fax, and the residence address comes last.
		assertTrue(contacts, contacts.contains("11 Market Road\nFloor 2\nBengaluru,Karnataka\nTel: 080-2200001\nFax: 080-2200501"));
		assertTrue(contacts, contacts.endsWith("7 Lake View\nJayanagar\nBengaluru,Karnataka"));
		String birthdays = text(detail, R.id.txt_detail_member_bday);
		// Birthdays are listed as day and month for the member, the spouse and each child.
		assertTrue(birthdays, birthdays.contains("Asha : 5 March\nVikram : 14 July\nMeera Rao : 2 August\nRohan Rao : 9 January"));
		assertTrue(birthdays, birthdays.contains("Wedding Anniversary:\n\n20 February"));

		detail.findViewById(R.id.editprofile).performClick();
		Intent edit = shadowOf(detail).getNextStartedActivity();
		// The edit screen receives the same position as the detail screen.
		assertEquals(1, edit.getIntExtra("position", 0));
		MemberEditProfile profile = Robolectric.buildActivity(MemberEditProfile.class, edit).setup().get();
		assertEquals("Asha Kumar Rao", text(profile, R.id.txtName));
		assertEquals("9800000001", text(profile, R.id.txtMobile));
		// The edit form shows dates as "Month d, yyyy".
		assertEquals("March 5, 1970", text(profile, R.id.txtDateOfBirth));
		assertEquals("560001", text(profile, R.id.txtOfficePostalcode));
		assertEquals("Bengaluru", text(profile, R.id.txtResidenceCity));
		assertEquals("Vikram Rao", text(profile, R.id.txtSpouseName));
		assertEquals("February 20, 1995", text(profile, R.id.txtWeddingAnniversary));
		assertEquals("Rohan Rao", text(profile, R.id.txtChildName2));
		// A child slot with no data shows an empty field.
		assertEquals("", text(profile, R.id.txtChildName3));
	}

	@Test
	public void newsByCategorySearchAndArticle() {
		NewsActivity news = open(NewsActivity.class, new Intent().putExtra("position_from", "102").putExtra("categoryId", "1"));
		List<List<String>> rows = rows(news, R.id.listView_newslist);
		// A news row reads author, club, date and summary.
		assertEquals(Arrays.asList("Asha Kumar Rao", "Rotary Club of Lakeside", "20 Nov 2026", "Our club won the district's service award."), rows.get(0));
		assertEquals(2, rows.size());
		ListView list = news.findViewById(R.id.listView_newslist);
		// The image view of the first row is visible in category 1 and gone in category 3.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.img_show_news).getVisibility());

		NewsActivity meetings = open(NewsActivity.class, new Intent().putExtra("position_from", "102").putExtra("categoryId", "3"));
		// The summary text is kept as stored, including its run of spaces.
		assertEquals("The weekly meeting heard a talk on water   sanitation.", rows(meetings, R.id.listView_newslist).get(0).get(3));
		list = meetings.findViewById(R.id.listView_newslist);
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.img_show_news).getVisibility());

		search(news, R.id.logout, R.id.editTextSearch_news, R.id.Search_news, "saplings");
		assertEquals("Farah Khan", rows(news, R.id.listView_newslist).get(0).get(0));
		assertEquals(1, rows(news, R.id.listView_newslist).size());
		Intent article = tapRow(news, R.id.listView_newslist, 0);
		// The "position" extra carries the article's HTML, not an index.
		assertEquals("<p>Members planted 200 saplings along the ring road.</p>", article.getStringExtra("position"));
		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, article).setup().get();
		WebView web = detail.findViewById(R.id.textview_newsdetail);
		// The detail screen loads exactly that HTML into its WebView.
		assertEquals(article.getStringExtra("position"), shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void newslettersArticlesAndNestedLists() {
		NewsLetterListActivity letters = open(NewsLetterListActivity.class, new Intent());
		// Newsletters are listed with title and date, newest first.
		assertEquals(Arrays.asList(Arrays.asList("Lakeside Bulletin November", "2026-11-30"), Arrays.asList("Lakeside Bulletin October", "2026-10-31")),
				rows(letters, R.id.listView_newsletterlist));
		search(letters, R.id.logout_nla, R.id.editTextSearch_nla, R.id.Search_nla, "October");
		assertEquals(1, rows(letters, R.id.listView_newsletterlist).size());
		Intent issue = tapRow(letters, R.id.listView_newsletterlist, 0);
		// After filtering to October, row 0 still sends position 2, its position in the full list.
		assertEquals(2, issue.getIntExtra("position", 0));

		NewsLetterDeitalListActivity articles = open(NewsLetterDeitalListActivity.class,
				new Intent().putExtra("position", 1).putExtra("pageTitle", "Lakeside Bulletin November"));
		assertEquals("Lakeside Bulletin November", text(articles, R.id.pageTitle));
		assertEquals(Arrays.asList(Arrays.asList("President's note"), Arrays.asList("Projects this month")), rows(articles, R.id.listView_newsletterdlist));
		Intent nested = tapRow(articles, R.id.listView_newsletterdlist, 1);
		assertEquals(NewsLetterDeitalListActivity.class.getName(), nested.getComponent().getClassName());
		// The second article opens another list with position 102, while the first is a leaf that
		// opens the detail screen.
		assertEquals(102, nested.getIntExtra("position", 0));
		Intent leaf = tapRow(articles, R.id.listView_newsletterdlist, 0);
		assertEquals(NewsLetterDeitalActivity.class.getName(), leaf.getComponent().getClassName());

		NewsLetterDeitalListActivity sub = Robolectric.buildActivity(NewsLetterDeitalListActivity.class, nested).setup().get();
		assertEquals(Arrays.asList(Arrays.asList("Clean Lakes report"), Arrays.asList("Library report")), rows(sub, R.id.listView_newsletterdlist));
		search(sub, R.id.logout_nlad, R.id.editTextSearch_nlad, R.id.Search_nlad, "books");
		assertEquals(Arrays.asList(Arrays.asList("Library report")), rows(sub, R.id.listView_newsletterdlist));
		// After searching in the nested list, tapping the first list again still passes the
		// article's title.
		assertEquals("Projects this month", tapRow(articles, R.id.listView_newsletterdlist, 1).getStringExtra("pageTitle"));

		NewsLetterDeitalActivity page = Robolectric.buildActivity(NewsLetterDeitalActivity.class, leaf).setup().get();
		assertEquals("President's note", text(page, R.id.pageTitle));
		WebView web = page.findViewById(R.id.webShow);
		assertEquals("<p>Dear friends, a busy month of service.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void pagesListSearchAndDetail() {
		// parentId 441 lists two pages, each with a title and summary. The secretariat list under
		// parentId 0 has one page.
		PageActivity about = open(PageActivity.class, new Intent().putExtra("parentId", 441).putExtra("pageTitle", "About Rotary"));
		assertEquals("About Rotary", text(about, R.id.feedback_header_text));
		assertEquals(Arrays.asList(Arrays.asList("What is Rotary", "Rotary is a network of neighbours and friends."),
				Arrays.asList("The Four-Way Test", "Is it the truth? Is it fair to all concerned?")), rows(about, R.id.listView_pagelist));
		PageActivity secretariat = open(PageActivity.class, new Intent().putExtra("parentId", 0).putExtra("pageTitle", "Secretariat"));
		assertEquals("Club office", rows(secretariat, R.id.listView_pagelist).get(0).get(0));
		assertEquals(1, rows(secretariat, R.id.listView_pagelist).size());

		search(about, R.id.logout, R.id.editTextSearch_page, R.id.Search_page, "weekdays");
		// No page under this parent contains that word, so the list is empty.
		assertEquals(0, rows(about, R.id.listView_pagelist).size());
		search(about, R.id.logout, R.id.editTextSearch_page, R.id.Search_page, "truth");
		assertEquals("The Four-Way Test", rows(about, R.id.listView_pagelist).get(0).get(0));
		Intent page = tapRow(about, R.id.listView_pagelist, 0);
		PageDetailActivity detail = Robolectric.buildActivity(PageDetailActivity.class, page).setup().get();
		// The detail header shows the tapped page's title, and its WebView gets the page's HTML.
		assertEquals("The Four-Way Test", text(detail, R.id.feedback_header_text));
		WebView web = detail.findViewById(R.id.textview_pagedetail);
		assertEquals("<p>Is it the truth? Is it fair to all concerned?</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void projectsListSearchAndDetail() {
		ProjectAcitivity projects = open(ProjectAcitivity.class, new Intent());
		// A project row has visible empty texts first and last, with the description and the date
		// between them.
		assertEquals(Arrays.asList("", "Clean Lakes: volunteers cleared the banks of Madiwala lake.", "2026-10-02", ""),
				rows(projects, R.id.listView_Projectlist).get(0));
		search(projects, R.id.logout_project, R.id.editTextSearch_project, R.id.Search_pro, "library");
		assertEquals(1, rows(projects, R.id.listView_Projectlist).size());
		Intent detail = tapRow(projects, R.id.listView_Projectlist, 0);
		ProjectDetailActivity screen = Robolectric.buildActivity(ProjectDetailActivity.class, detail).setup().get();
		assertEquals("School Library: 600 books for the government school.", text(screen, R.id.textview_projectdetail));
	}

	@Test
	public void slideMenuHeaderCountsAndItems() throws Exception {
		// MembersListActivity is used here as a MainActivity, which holds the slide menu and its
		// counters.
		MainActivity screen = open(MembersListActivity.class, new Intent());
		assertEquals("Asha Kumar Rao", text(screen, R.id.profile_name));
		assertEquals("Bengaluru", text(screen, R.id.profile_add));
		// Polls until the image loader has shown the signed-in member's photo from the server's
		// images path, before the counters are read.
		waitUntil(() -> FadeInImageListener.displayedUris.contains(server.url() + "images/member1.png"));
		assertEquals("4", text(screen, R.id.txt_numMembers));
		assertEquals("2", text(screen, R.id.txt_numNews));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_numNewsletter).getVisibility());

		View menu = screen.findViewById(R.id.menu);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		screen.findViewById(R.id.BtnSlide).performClick();
		// Idling for 200 ms lets the slide animation finish before the menu's visibility is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.VISIBLE, menu.getVisibility());
		int[] count = new int[2];
		screen.findViewById(R.id.txt_numMembers).getLocationOnScreen(count);
		int appLeft = screen.layoutBounds.left;
		// With the menu open, the members counter ends left of layoutBounds.left, which must be
		// above zero.
		assertTrue(appLeft > 0 && count[0] + screen.findViewById(R.id.txt_numMembers).getWidth() < appLeft);
		screen.findViewById(R.id.home_img).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.INVISIBLE, menu.getVisibility());
		assertFalse(screen.menuOpen);

		// Each entry holds a menu item id, the activity it must start, and the expected
		// categoryId, or null when none is checked.
		Object[][] items = {
			{R.id.profile_optionmenu, MembersListActivity.class, null},
			{R.id.products_optionmenu, MemberDetail.class, null},
			{R.id.company_optionmenu, club.obdavio.events.EventListActivity.class, null},
			{R.id.branches_optionmenu, NewsActivity.class, "1"},
			{R.id.clubmeeting_optionmenu, NewsActivity.class, "3"},
			{R.id.Community_Service_Projects_optionmenu, NewsActivity.class, "5"},
			{R.id.Club_Assembly_optionmenu, NewsActivity.class, "6"},
			{R.id.Hosted_Events_optionmenu, NewsActivity.class, "7"},
			{R.id.Newsletter_optionmenu, NewsLetterListActivity.class, null},
			{R.id.downline_optionmenu, ProjectAcitivity.class, null},
			{R.id.about_optionmenu, PageActivity.class, null},
			{R.id.menu_secretariat, PageActivity.class, null},
		};
		// The menu is reopened and given 200 ms before each item, then idled again after the tap,
		// so the next item starts from a settled state.
		for (Object[] item : items) {
			screen.findViewById(R.id.BtnSlide).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			screen.findViewById((Integer) item[0]).performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
			if (item[2] != null) {
				assertEquals(item[2], next.getStringExtra("categoryId"));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		screen.findViewById(R.id.BtnSlide).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		screen.findViewById(R.id.news_optionmenu).performClick();
		// This menu item starts no activity.
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}
}
