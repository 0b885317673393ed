/*
 * Runnable that LoginActivity posts three seconds after a back press to clear its exitPending
 * flag.
 */
package club.obdavio;

class LoginFlagResetter implements Runnable {
	final LoginActivity loginActivity;
	LoginFlagResetter(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	@Override
	public void run() {
		loginActivity.exitPending = false;
	}

}
