/*
 * Turns a tap on the members list into a MemberDetail launch. It logs an analytics event first and
 * passes the tapped member's id as the "position" extra.
 */
package club.obdavio.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import club.obdavio.model.MemberRecord;

import com.flurry.android.FlurryAgent;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final MembersListActivity activity;

    MemberItemClickListener(final MembersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        FlurryAgent.logEvent("Member Details");
        final Intent intent = new Intent(this.activity, MemberDetail.class);
        // The tap position indexes the static memberList. The search and refresh listeners replace
        // that list together with the adapter, keeping the two in step. The extra carries the
        // member id, not the position.
        intent.putExtra("position", ((MemberRecord)MembersListActivity.memberList.get(position)).getMemberId());
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing MemberDetail in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
