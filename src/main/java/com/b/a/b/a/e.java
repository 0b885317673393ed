package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** How a loaded image is scaled to its view. */
public final class e {
	public static final ImageScaleType EXACTLY = ImageScaleType.EXACTLY;
	public static final ImageScaleType EXACTLY_STRETCHED = ImageScaleType.EXACTLY_STRETCHED;
}
