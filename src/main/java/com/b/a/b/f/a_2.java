package com.b.a.b.f;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/** Hears how an image load goes. */
public interface a_2 extends ImageLoadingListener {
}
