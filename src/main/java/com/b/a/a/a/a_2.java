package com.b.a.a.a;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;

import java.io.File;

/** Disc cache base: hands on to the image loader's BaseDiscCache. */
public abstract class a_2 extends BaseDiscCache {

	public a_2(File cacheDir, com.b.a.a.a.b.a_2 fileNameGenerator) {
		super(cacheDir, fileNameGenerator);
	}

	/** The cached file for a key. */
	public File a(String key) {
		return get(key);
	}

	/** Records a file that was saved under a key. */
	public abstract void a(String key, File file);

	@Override
	public void put(String key, File file) {
		a(key, file);
	}

	/** The cache folder. */
	File e() {
		return cacheDir;
	}
}
