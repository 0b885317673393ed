package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/** A load listener whose only step is a(uri, view, bitmap), called when an image has loaded. */
public class c extends SimpleImageLoadingListener implements a_2 {

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	public void a(String imageUri, View view, Bitmap loadedImage) {
	}
}
