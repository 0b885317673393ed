package club.obdavio.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.c.b_2;
import com.b.a.b.f.c;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs b_2.a(view, 500) only the first time a given URI delivers a non-null bitmap.
 */
class NewsImageListener extends c {
	
	/**
	 * Static, so every instance shares it. Entries are never removed.
	 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
