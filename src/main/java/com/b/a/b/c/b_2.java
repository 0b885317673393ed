package com.b.a.b.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Fades an image view in, with the image loader's FadeInBitmapDisplayer. */
public final class b_2 {

	private b_2() {
	}

	public static void a(ImageView imageView, int durationMillis) {
		FadeInBitmapDisplayer.animate(imageView, durationMillis);
	}
}
