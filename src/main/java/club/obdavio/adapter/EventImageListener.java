/*
 * Fades a newly arrived bitmap in once per URI. The list of seen URIs is static, so every instance
 * shares it, and this class only ever adds to it.
 */
package club.obdavio.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs FadeInBitmapDisplayer.animate(view, 500) only the first time a given URI delivers a non-null bitmap.
 */
class EventImageListener extends SimpleImageLoadingListener {
	
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap records nothing, so a later successful load of the same URI still fades
		// in.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
