package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/** Names cached files: the image loader's FileNameGenerator. */
public interface a_2 extends FileNameGenerator {
}
