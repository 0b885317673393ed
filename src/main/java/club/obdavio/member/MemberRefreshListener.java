/*
 * Reads the stored username and password from SessionPrefs and passes them, with code 102 and the
 * activity, to a ClubSyncTask. Without a network it only shows a message. Either way, it then
 * rebuilds the list and adapter from ClubDataSource when the search box holds text.
 */
package club.obdavio.member;

import android.view.View;

import club.obdavio.adapter.MemberAdapter;
import club.obdavio.database.ClubDataSource;
import club.obdavio.utility.ClubSyncTask;
import club.obdavio.utility.NetworkUtils;
import club.obdavio.utility.SessionPrefs;

// Starts a member sync when online, then reloads the full list if a search was entered.
class MemberRefreshListener implements View.OnClickListener {
    final MembersListActivity activity;

    MemberRefreshListener(MembersListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(final View v) {
        // Built before the network check but only used on the online branch.
        final SessionPrefs sessionPrefs = new SessionPrefs(this.activity.getApplicationContext());
        if (NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
            System.out.println("Starting sync on news list");
            new ClubSyncTask(this.activity, sessionPrefs.getUsername(), sessionPrefs.getPassword(), 102, this.activity).execute();
        }
        else {
            NetworkUtils.showMessage(activity.getApplicationContext(), "No Internet available");
        }
        final ClubDataSource clubDataSource = new ClubDataSource();
        // With an empty search box the current list is kept. With text, the filter is dropped:
        // searchMembers(0, "") is the same unfiltered call MembersListActivity makes at start. The
        // box's text itself is not cleared.
        if (this.activity.searchInput.getText().toString().length() > 0) {
            MembersListActivity.memberList = null;
            MembersListActivity.memberList = clubDataSource.searchMembers(0, "");
            // The adapter is built over the replaced static list, so taps index the rows it shows.
            final MemberAdapter memberAdapter = new MemberAdapter(this.activity.getApplicationContext(), MembersListActivity.memberList, this.activity);
            this.activity.listView.setAdapter(memberAdapter);
        }
    }
}
