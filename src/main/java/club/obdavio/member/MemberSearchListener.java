/*
 * Handles the member search button. When the search bar is showing, a tap hides it and, if text
 * was entered, replaces the static member list with searchMembers mode 2 results under a fresh
 * adapter. When the bar is hidden, a tap only shows it.
 */
package club.obdavio.member;

import android.view.View;
import android.view.ViewGroup;

import club.obdavio.adapter.MemberAdapter;
import club.obdavio.database.ClubDataSource;

class MemberSearchListener implements View.OnClickListener {
    final MembersListActivity activity;

    MemberSearchListener(MembersListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.searchLayout.isShown()) {
            this.activity.searchLayout.setVisibility(View.GONE);
            final ClubDataSource clubDataSource = new ClubDataSource();
            // Empty text just hides the bar and keeps whatever list was showing.
            if (this.activity.searchInput.getText().toString().length() > 0) {
                MembersListActivity.memberList = null;
                MembersListActivity.memberList = clubDataSource.searchMembers(2, this.activity.searchInput.getText().toString());
                final MemberAdapter memberAdapter = new MemberAdapter(this.activity.getApplicationContext(), MembersListActivity.memberList, this.activity);
                this.activity.listView.setAdapter(memberAdapter);
                // Blocking descendant focus stops focusable views inside rows from taking the
                // click, so the list's item-click listener still fires.
                this.activity.listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }
        else {
            this.activity.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
