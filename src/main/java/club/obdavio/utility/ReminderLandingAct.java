/*
 * Shows the showpopup layout and, right after creation, a Yes/No alert dialog; the dialog cannot
 * be dismissed by back or outside taps, so one of the two button listeners must close it, and only
 * No also finishes the activity.
 */
package club.obdavio.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import club.obdavio.R;

public class ReminderLandingAct extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showpopup);
		this.showReminderDialog();
	}
	

	private void showReminderDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set dialog message
		alertDialogBuilder
				.setMessage(
						"Your BDAUY IS NOT TODAY?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new YesButtonListener(this))
				.setNegativeButton("No",
						new NoButtonListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();


		// show it
		alertDialog.show();
	}
}
