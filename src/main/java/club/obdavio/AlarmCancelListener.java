/*
 * Dialog button handler that cancels whichever dialog was clicked, whatever button index arg1
 * holds.
 */
package club.obdavio;

import android.content.DialogInterface;

class AlarmCancelListener implements DialogInterface.OnClickListener {
	final AlarmService service;
	AlarmCancelListener(AlarmService service) {
		this.service = service;
	}
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		  dialog.cancel();
	}
}
