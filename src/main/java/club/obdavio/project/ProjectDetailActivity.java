/*
 * Shows one project's details, taken from the "position" extra that ProjectItemClickListener fills
 * with the record's details text, and renders them as formatted HTML in a scrolling TextView.
 */
package club.obdavio.project;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import club.obdavio.MainActivity;
import club.obdavio.R;

import com.flurry.android.FlurryAgent;

public class ProjectDetailActivity extends MainActivity {

    TextView descriptionView;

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
        super.initLayout(savedInstanceState, R.layout.projectdetailactivity);
        loadProfile();
    }

    private void loadProfile() {
        descriptionView = (TextView)this.findViewById(R.id.textview_projectdetail);
        String description = this.getIntent().getExtras().getString("position");
        // ScrollingMovementMethod lets the TextView scroll long text on its own; fromHtml gets no
        // image getter or tag handler, so only the built-in tags are styled.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.setText(Html.fromHtml(description, null, null));
    }
}
