package com.b.a.b;

import com.b.a.b.c.c;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Builds display options on the image loader's own builder. */
public class f_2 extends DisplayImageOptions.Builder {

	/** Image shown while loading. */
	public f_2 a(int imageRes) {
		showStubImage(imageRes);
		return this;
	}

	/** Image shown for an empty URI. */
	public f_2 b(int imageRes) {
		showImageForEmptyUri(imageRes);
		return this;
	}

	/** Image shown when loading fails. */
	public f_2 c(int imageRes) {
		showImageOnFail(imageRes);
		return this;
	}

	/** Delay before loading starts. */
	public f_2 d(int delayMillis) {
		delayBeforeLoading(delayMillis);
		return this;
	}

	/** Reset the view before loading. */
	public f_2 a(boolean reset) {
		resetViewBeforeLoading(reset);
		return this;
	}

	/** Keep loaded images in memory. */
	public f_2 b(boolean cache) {
		cacheInMemory(cache);
		return this;
	}

	/** Keep loaded images on disc. */
	public f_2 c(boolean cache) {
		cacheOnDisc(cache);
		return this;
	}

	public f_2 a(c displayer) {
		displayer(displayer);
		return this;
	}

	public f_2 a(ImageScaleType scaleType) {
		imageScaleType(scaleType);
		return this;
	}

	public d_2 a() {
		return new d_2(build());
	}
}
