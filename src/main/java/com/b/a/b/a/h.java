package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/** The order in which load tasks run. */
public final class h {
	public static final QueueProcessingType LIFO = QueueProcessingType.LIFO;
}
