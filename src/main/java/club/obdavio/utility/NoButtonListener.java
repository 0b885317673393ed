/*
 * No-button handler: cancels the dialog, then finishes the owning ReminderLandingAct so that
 * screen closes too.
 */
package club.obdavio.utility;

import android.content.DialogInterface;

class NoButtonListener implements DialogInterface.OnClickListener {

	final ReminderLandingAct activity;

	NoButtonListener(ReminderLandingAct activity){
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		activity.finish();
	}
}
