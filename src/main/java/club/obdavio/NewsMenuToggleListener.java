/*
 * Toggles NewsActivity's search panel between GONE and VISIBLE on each click, with no search
 * performed.
 */
package club.obdavio;

import android.view.View;

final class NewsMenuToggleListener implements View.OnClickListener
{

    final NewsActivity activity;

    NewsMenuToggleListener( NewsActivity newsactivity )
    {
        activity = newsactivity;
    }

    @Override
    public void onClick( View v )
    {
        // isShown is also false when an ancestor is hidden, in which case the click makes the
        // panel VISIBLE.
        if ( activity.searchLayout.isShown() )
        {
            activity.searchLayout.setVisibility( View.GONE );

        }
        else
        {
            activity.searchLayout.setVisibility( View.VISIBLE );
        }

    }

}
