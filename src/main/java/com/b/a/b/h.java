package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** A built image loader configuration, handed to g_2. */
public final class h {

	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
