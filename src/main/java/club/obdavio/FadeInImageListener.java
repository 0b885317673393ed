package club.obdavio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.f.c;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends c {

	static final List displayedUris = Collections.synchronizedList(new LinkedList());

	// Animates an image only the first time its URI is displayed
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUris.contains(imageUri);
			if (firstDisplay) {
				com.b.a.b.c.b_2.a(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}
}
