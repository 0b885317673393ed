package com.b.a.b;

import android.content.Context;

import com.b.a.a.a.b.a_2;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/** Builds the image loader configuration on the image loader's own builder. */
public class j extends ImageLoaderConfiguration.Builder {

	public j(Context context) {
		super(context);
	}

	/** Priority of the loading threads. */
	public j a(int priority) {
		threadPriority(priority);
		return this;
	}

	/** Keep one size of each image in memory. */
	public j a() {
		denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public j a(a_2 fileNameGenerator) {
		discCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	public j a(QueueProcessingType order) {
		tasksProcessingOrder(order);
		return this;
	}

	/** Log what the loader does. */
	public j b() {
		writeDebugLogs();
		return this;
	}

	public h c() {
		return new h(build());
	}
}
