package com.b.a.a.a;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Disk cache limited by a size that subclasses compute per file.<br />
 * <br />
 * <b>NOTE:</b> This cache uses file modification date for file's age property.<br />
 * To remember last usage date of cached file it changes modification date of file.
 */
public abstract class c extends a_2 {

	/** Maximum cache size */
	private final int c;

	/**
	 * Contains approximate file storing times. Used to define what file is older.<br />
	 * Synchronized map is used for thread safety.
	 */
	final Map<File, Long> d = Collections.synchronizedMap(new HashMap<File, Long>());

	final AtomicInteger b;

	/**
	 * @param cacheDir
	 *            Directory for file caching
	 * @param fileNameGenerator
	 *            Name generator for cached files
	 * @param sizeLimit
	 *            Cache max size
	 */
	public c(File cacheDir, com.b.a.a.a.b.a_2 fileNameGenerator, int sizeLimit) {
		super(cacheDir, fileNameGenerator);
		this.c = sizeLimit;
		b = new AtomicInteger();
		a();
	}

	/** Starts a background thread working on this cache */
	private void a() {
		new Thread(new d(this)).start();
	}

	@Override
	public void a(String key, File file) {
		int valueSize = a(file);
		int curCacheSize = b.get();
		while(curCacheSize + valueSize > c) {
			int freedSize = b();
			if(freedSize == -1) break; // cache is empty (have nothing to delete)
			curCacheSize = b.addAndGet(-freedSize);
		}
		b.addAndGet(valueSize);

		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		d.put(file, currentTime);
	}

	@Override
	public File a(String key) {
		File file = super.a(key);
		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		d.put(file, currentTime);

		return file;
	}

	/**
	 * Returns the size counted for the given file.
	 * 
	 * @param file
	 *            Cached file
	 * @return size of file
	 */
	protected abstract int a(File file);

	/**
	 * Removes the oldest file from cache.
	 * 
	 * @return Size of freed space or -1 if cache is empty.
	 */
	private int b() {
		int removedSize = 0;

		if (d.isEmpty()) {
			return -1;
		}

		Set<Map.Entry<File, Long>> entries = d.entrySet();
		File fileToRemove = null;
		Long oldestDate = null;
		synchronized (d) {
			for (Map.Entry<File, Long> entry : entries) {
				if (fileToRemove == null) {
					fileToRemove = entry.getKey();
					oldestDate = entry.getValue();
				} else {
					Long newDate = entry.getValue();
					if (newDate < oldestDate) {
						fileToRemove = entry.getKey();
						oldestDate = newDate;
					}
				}
			}
		}

		if (fileToRemove != null) {
			if (fileToRemove.exists()) {
				removedSize = a(fileToRemove);
				if (fileToRemove.delete()) {
					d.remove(fileToRemove);
				}
			} else {
				d.remove(fileToRemove);
			}
		}
		return removedSize;
	}
}
