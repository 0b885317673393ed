package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Built display options, handed to g_2 with each image. */
public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
