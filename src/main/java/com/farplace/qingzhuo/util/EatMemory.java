/*
 * Allocates 4 MiB byte arrays until 32 are held or heap headroom falls to 16 MiB or less. It
 * touches one byte per 4096-byte page so each chunk is really backed, then drops every chunk and
 * requests a collection.
 */
package com.farplace.qingzhuo.util;

import java.util.ArrayList;
import java.util.List;

/** Memory boost: briefly takes most of the free memory so the system trims other apps' caches, then lets it go. */
public class EatMemory {
    /**
     * 4 << 20 is 4,194,304 bytes, so 32 chunks cap the take at 128 MiB.
     */
    private static final int CHUNK = 4 << 20;
    private static final int MAX_CHUNKS = 32;

    public static void eatMemory_Test() {
        Runtime runtime = Runtime.getRuntime();
        List<byte[]> chunks = new ArrayList<>();
        try {
            while (chunks.size() < MAX_CHUNKS
                    && runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory()) > 4L * CHUNK) {
                byte[] chunk = new byte[CHUNK];
                for (int i = 0; i < CHUNK; i += 4096) {
                    chunk[i] = 1;
                }
                chunks.add(chunk);
            }
        } catch (OutOfMemoryError ignored) {
            // the heap is full: what was taken is enough
        }
        chunks.clear();
        System.gc();
    }
}
