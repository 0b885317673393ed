/*
 * Opens the detail screen for a tapped news row. It reads the NewsRecord at the tapped position
 * from NewsActivity.newsItems and passes its body under the extra "position". It has no navigation
 * gate, so every tap starts a detail screen.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import club.obdavio.model.NewsRecord;

import com.flurry.android.FlurryAgent;

final class NewsItemClickListener implements AdapterView.OnItemClickListener
{

    final NewsActivity activity;

    NewsItemClickListener( NewsActivity newsactivity )
    {
        activity = newsactivity;
    }

    @Override
    public void onItemClick( AdapterView<?> a, View v, int position, long id )
    {
        FlurryAgent.logEvent( "News Detail" );

        Intent newsDetailIntent = new Intent( activity, NewsDetailActivity.class );
        // position indexes newsItems, so the list's adapter must be built on that same list;
        // SearchClickListener replaces the two together.
        newsDetailIntent.putExtra( "position", ( (NewsRecord) activity.newsItems.get( position ) ).getBody() );
        newsDetailIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        activity.startActivity( newsDetailIntent );
    }

}
