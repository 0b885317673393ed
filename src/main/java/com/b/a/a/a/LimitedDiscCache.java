package com.b.a.a.a;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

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
public abstract class LimitedDiscCache extends BaseDiscCache {

	/** Maximum cache size */
	private final int sizeLimit;

	/**
	 * Contains approximate file storing times. Used to define what file is older.<br />
	 * Synchronized map is used for thread safety.
	 */
	final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());

	final AtomicInteger cacheSize;

	/**
	 * @param cacheDir
	 *            Directory for file caching
	 * @param fileNameGenerator
	 *            Name generator for cached files
	 * @param sizeLimit
	 *            Cache max size
	 */
	public LimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int sizeLimit) {
		super(cacheDir, fileNameGenerator);
		this.sizeLimit = sizeLimit;
		cacheSize = new AtomicInteger();
		calculateCacheSize();
	}

	/** Starts a background thread working on this cache */
	private void calculateCacheSize() {
		new Thread(new CacheSizeCounter(this, cacheDir)).start();
	}

	@Override
	public void put(String key, File file) {
		int valueSize = getSize(file);
		int curCacheSize = cacheSize.get();
		while(curCacheSize + valueSize > sizeLimit) {
			int freedSize = removeNext();
			if(freedSize == -1) break; // cache is empty (have nothing to delete)
			curCacheSize = cacheSize.addAndGet(-freedSize);
		}
		cacheSize.addAndGet(valueSize);

		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		lastUsageDates.put(file, currentTime);
	}

	@Override
	public File get(String key) {
		File file = super.get(key);
		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		lastUsageDates.put(file, currentTime);

		return file;
	}

	/**
	 * Returns the size counted for the given file.
	 * 
	 * @param file
	 *            Cached file
	 * @return size of file
	 */
	protected abstract int getSize(File file);

	/**
	 * Removes the oldest file from cache.
	 * 
	 * @return Size of freed space or -1 if cache is empty.
	 */
	private int removeNext() {
		int removedSize = 0;

		if (lastUsageDates.isEmpty()) {
			return -1;
		}

		Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();
		File fileToRemove = null;
		Long oldestDate = null;
		synchronized (lastUsageDates) {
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
				removedSize = getSize(fileToRemove);
				if (fileToRemove.delete()) {
					lastUsageDates.remove(fileToRemove);
				}
			} else {
				lastUsageDates.remove(fileToRemove);
			}
		}
		return removedSize;
	}
}
