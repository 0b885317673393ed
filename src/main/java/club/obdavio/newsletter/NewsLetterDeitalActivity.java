/*
 * Shows one newsletter detail as HTML in a WebView, with the title taken from the "pageTitle"
 * extra. The HTML itself arrives in the "position" extra from DetailItemClickListener and is
 * loaded straight into the WebView. An exception thrown while loading is caught and reported with
 * a long toast.
 */
package club.obdavio.newsletter;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import club.obdavio.MainActivity;
import club.obdavio.R;

import com.flurry.android.FlurryAgent;

public class NewsLetterDeitalActivity extends MainActivity {

	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initLayout(savedInstanceState, R.layout.newsletterdetailactivity);
		loadProfile();
	}

	private void loadProfile() {

		WebView webview;

		TextView pageTitleView;
		webview = (WebView) findViewById(R.id.webShow);

		pageTitleView = (TextView) findViewById(R.id.pageTitle);

		// Both this and the later getExtras call need the intent to carry extras; without them,
		// either call returns null and the following line throws.
		Bundle bundle2 = getIntent().getExtras();
		pageTitleView.setText(bundle2.getString("pageTitle"));

		Bundle bundle = getIntent().getExtras();
		// Despite its name, this extra holds the HTML body, which DetailItemClickListener takes
		// from getHtml.
		String position = bundle.getString("position");

		try {
			// The HTML is loaded as text/html in UTF-8. The empty base and history URLs give it no
			// origin to resolve relative links against.
			webview.loadDataWithBaseURL("", position, "text/html", "UTF-8", "");
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"Newsletter detail is not available",
					Toast.LENGTH_LONG).show();
		}
	}
}
