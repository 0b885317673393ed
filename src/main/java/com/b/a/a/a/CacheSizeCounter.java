package com.b.a.a.a;

import java.io.File;

/** Counts the files already in a size-limited cache's folder when the cache starts. */
class CacheSizeCounter implements Runnable {

	final LimitedDiscCache cache;

	final File cacheDir;

	CacheSizeCounter(LimitedDiscCache cache, File cacheDir) {
		this.cache = cache;
		this.cacheDir = cacheDir;
	}

	@Override
	public void run() {
		File[] files = cacheDir.listFiles();
		if (files == null) {
			return;
		}
		int size = 0;
		for (File file : files) {
			size += cache.getSize(file);
			cache.lastUsageDates.put(file, file.lastModified());
		}
		cache.cacheSize.set(size);
	}
}
