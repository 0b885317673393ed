package com.b.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** Shows images with rounded corners of the given radius. */
public class c extends RoundedBitmapDisplayer {

	public c(int roundPixels) {
		super(roundPixels);
	}
}
