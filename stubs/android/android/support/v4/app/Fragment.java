package android.support.v4.app;

import android.os.Bundle;

/** Stand-in for the support library's Fragment: the platform's own Fragment. */
public class Fragment extends android.app.Fragment {

	/** Sets the fragment's arguments. */
	public void g(Bundle args) {
		setArguments(args);
	}
}
