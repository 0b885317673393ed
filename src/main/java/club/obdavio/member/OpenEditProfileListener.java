package club.obdavio.member;

import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;

class OpenEditProfileListener implements View.OnClickListener {
    final MemberDetail detail;

    OpenEditProfileListener(final MemberDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        FlurryAgent.logEvent("Member Edit Profile");
        // position is read at click time, so the intent carries whichever member the detail screen
        // holds then.
        final Intent intent = new Intent(this.detail.getApplicationContext(), MemberEditProfile.class);
        intent.putExtra("position", this.detail.position);
        this.detail.startActivity(intent);
    }
}
