// Stand-in for the maker's SDK version-check error (com.xm.ark.debug.check).
package com.xm.ark.debug.check;

/** Thrown when an SDK's version check fails. */
public class VersionAccessError extends Error {
    public VersionAccessError(String message) {
        super(message);
    }
}
