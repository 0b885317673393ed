package com.b.a.b;

import android.widget.ImageView;

import com.b.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;

/** The image loader: one instance for the app, set up once and then asked to show images. */
public class g_2 extends ImageLoader {

	private static volatile g_2 instance;

	public static g_2 a() {
		if (instance == null) {
			synchronized (g_2.class) {
				if (instance == null) {
					instance = new g_2();
				}
			}
		}
		return instance;
	}

	public void a(h configuration) {
		init(configuration.configuration);
	}

	/** Loads the image at uri into the view. */
	public void a(String uri, ImageView imageView, d_2 options, a_2 listener) {
		displayImage(uri, imageView, options.options, listener);
	}
}
