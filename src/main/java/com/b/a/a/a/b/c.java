package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Names a cached file by the hash code of its URI. */
public class c extends HashCodeFileNameGenerator implements a_2 {
}
