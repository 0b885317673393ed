/*
 * Shows one news item by loading the HTML string from the "position" extra into a WebView; if
 * loading throws, a toast is shown instead.
 */
package club.obdavio;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

public class NewsDetailActivity extends MainActivity {
	WebView webView;

	@Override
    protected void onStart(){
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop(){
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initLayout(savedInstanceState, R.layout.newsdetailactivity);
		loadProfile();
	}

	private void loadProfile() {
		webView = (WebView) findViewById(R.id.textview_newsdetail);
		String pos = getIntent().getExtras().getString("position");
		try {
			// The extra is page content, not an address; it is loaded as UTF-8 HTML with empty
			// base and history URLs.
			webView.loadDataWithBaseURL("", pos,"text/html","UTF-8", "");
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "No News Letter Detail Availble", Toast.LENGTH_LONG).show();
		}
	}

}
