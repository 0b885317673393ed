package android.support.v4.app;

import android.app.FragmentTransaction;

/** Stand-in for the support library's fragment transaction, on the platform's own. */
public class ak {

	private final FragmentTransaction transaction;

	ak(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Puts the fragment into the container view with the given id. */
	public ak a(int containerViewId, Fragment fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	/** Commits the transaction. */
	public int a() {
		return transaction.commit();
	}
}
