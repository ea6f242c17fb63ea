// Stand-in for the maker's debug-panel model (com.xm.ark.debugtools).
package com.xm.ark.debugtools.model;

import java.util.concurrent.atomic.AtomicLong;

/** A debug-panel entry, told apart by its tag. */
public class DebugModel {
    private static final AtomicLong NEXT_TAG = new AtomicLong();
    private final Long tag = NEXT_TAG.incrementAndGet();

    public Long getDebugModelTag() {
        return tag;
    }
}
