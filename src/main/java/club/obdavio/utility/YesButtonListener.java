/*
 * Yes-button handler that only cancels the dialog; unlike the No handler, the owning activity
 * stays open.
 */
package club.obdavio.utility;

import android.content.DialogInterface;

class YesButtonListener implements DialogInterface.OnClickListener {

	final ReminderLandingAct activity;

	YesButtonListener(ReminderLandingAct activity){
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
