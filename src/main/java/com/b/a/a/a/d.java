package com.b.a.a.a;

import java.io.File;

/** Counts the files already in a size-limited cache's folder when the cache starts. */
class d implements Runnable {

	final c cache;

	d(c cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		File[] files = cache.e().listFiles();
		if (files == null) {
			return;
		}
		int size = 0;
		for (File file : files) {
			size += cache.a(file);
			cache.d.put(file, file.lastModified());
		}
		cache.b.set(size);
	}
}
