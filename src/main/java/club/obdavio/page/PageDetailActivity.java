/*
 * Shows one page: the header gets the pageTitle extra and a WebView renders the pageContent extra
 * as HTML, both supplied by PageItemClickListener. initLayout must run before loadProfile so the
 * views it looks up exist.
 */
package club.obdavio.page;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import club.obdavio.MainActivity;
import club.obdavio.R;

import com.flurry.android.FlurryAgent;

public class PageDetailActivity extends MainActivity {

    TextView titleView;
    WebView contentView;

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.pagedetailactivity);
        loadProfile();
    }

    private void loadProfile() {
        titleView = (TextView)this.findViewById(R.id.feedback_header_text);
        contentView = (WebView)this.findViewById(R.id.textview_pagedetail);
        titleView.setText(this.getIntent().getExtras().getString("pageTitle"));

        String html = this.getIntent().getExtras().getString("pageContent");
        
		try {
            // The content is loaded as text/html in UTF-8; if this call throws, the user sees a
            // long toast instead of the activity failing.
            contentView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }catch(Exception e){
            Toast.makeText(getApplicationContext(),"Newsletter detail is not available", Toast.LENGTH_LONG).show();
        }

    }
}
