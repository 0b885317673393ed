/*
 * Opens the signed-in member's detail screen from the slide menu while navigation is allowed. It
 * logs an analytics event, records section 7, clears navigationEnabled and makes the menu view
 * non-clickable. It then starts MemberDetail with the first profile's member id and clicks the
 * slide button.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.member.MemberDetail;
import club.obdavio.model.MemberRecord;

import com.flurry.android.FlurryAgent;

final class ProfileClickListener implements View.OnClickListener {
  final MainActivity activity;

  ProfileClickListener(MainActivity mainactivity) {
    activity = mainactivity;
  }

  @Override
  public void onClick(View v) {
    // Global Navigation Buttons
    if (activity.navigationEnabled) 
    {
      FlurryAgent.logEvent("My Profile");

      MainActivity.currentSection = 7;
      activity.navigationEnabled = false;
      // Passes the flag just cleared, so this always sets clickable to false.
      activity.menuView.setClickable(activity.navigationEnabled);
      System.out.println("onClick flag= false");

      Intent startIntent = new Intent(activity.getApplicationContext(), MemberDetail.class);
      // Needs profiles to hold at least one record, meaning loadProfile found a member for the
      // saved username; otherwise get(0) throws.
      startIntent.putExtra("position", ((MemberRecord) activity.profiles.get(0)).getMemberId());
      startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(startIntent);
      activity.appView.findViewById(R.id.BtnSlide).performClick();
    }
  }

}
