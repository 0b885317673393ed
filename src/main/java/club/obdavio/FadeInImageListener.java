/*
 * Image-loader listener that fades a loaded bitmap into its ImageView and records its URI in a
 * list shared by every instance of the listener.
 */
package club.obdavio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized so every listener instance reads and writes one record; contains()
	 * scans every URI added so far.
	 */
	static final List displayedUris = Collections.synchronizedList(new LinkedList());

	// Animates an image only the first time its URI is displayed
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A failed or empty load delivers no bitmap, so nothing is animated or recorded.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}
}
