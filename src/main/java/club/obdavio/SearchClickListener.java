/*
 * Drives the news search panel. A click while the panel is shown hides it and, if the search box
 * has text, reloads the list from ClubDataSource.searchNews for categoryId2. A click while it is
 * hidden only shows it.
 */
package club.obdavio;

import android.view.View;

import club.obdavio.adapter.NewsAdapter;
import club.obdavio.database.ClubDataSource;

final class SearchClickListener implements View.OnClickListener
{
    final NewsActivity activity;

    SearchClickListener( NewsActivity newsactivity )
    {
        activity = newsactivity;

    }

    @Override
    public void onClick( View v )
    {
        if ( activity.searchLayout.isShown() )
        {
            activity.searchLayout.setVisibility( View.GONE );

            ClubDataSource clubData = new ClubDataSource();
            // With an empty box, the panel just closes and the current list stays.
            if ( activity.searchBox.getText().toString().length() > 0 )
            {
                activity.newsItems = null;
                activity.newsItems = clubData.searchNews( activity.categoryId2, activity.searchBox.getText().toString() );
                // newsItems and the adapter are replaced together, so NewsItemClickListener's
                // positions index the list on screen.
                activity.adapter = new NewsAdapter( activity.getApplicationContext(), activity.newsItems, activity );
                activity.newsList.setAdapter( activity.adapter );
            }

        }
        else
        {
            activity.searchLayout.setVisibility( View.VISIBLE );
        }

    }

}
