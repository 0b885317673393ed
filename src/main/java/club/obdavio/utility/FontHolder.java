/*
 * Holds one process-wide Typeface in a static field, null until assigned.
 */
package club.obdavio.utility;

import android.graphics.Typeface;

public class FontHolder {

	public static Typeface typeface = null;
}
