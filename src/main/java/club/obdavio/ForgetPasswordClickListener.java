/*
 * Click handler that starts a ForgetPasswordTask, passing the activity as both owner and context,
 * with empty username and password.
 */
package club.obdavio;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
	final ForgetPassword forgetPassword;
	ForgetPasswordClickListener(ForgetPassword forgetPassword) {
		this.forgetPassword = forgetPassword;
	}
	@Override
	public void onClick(View v) {
		ForgetPasswordTask forgetPasswordTask = new ForgetPasswordTask(forgetPassword,forgetPassword,"","");
		forgetPasswordTask.execute();
	}
}
