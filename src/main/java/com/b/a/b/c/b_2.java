package com.b.a.b.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Fades an image view in. */
public class b_2 extends FadeInBitmapDisplayer {

	public b_2(int durationMillis) {
		super(durationMillis);
	}

	public static void a(ImageView imageView, int durationMillis) {
		animate(imageView, durationMillis);
	}
}
