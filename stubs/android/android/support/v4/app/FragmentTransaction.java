package android.support.v4.app;

/** Stand-in for the support library's fragment transaction, on the platform's own. */
public class FragmentTransaction {

	private final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Puts the fragment into the container view with the given id. */
	public FragmentTransaction replace(int containerViewId, Fragment fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	/** Commits the transaction. */
	public int commit() {
		return transaction.commit();
	}
}
