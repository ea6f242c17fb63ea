/*
 * Result of an enabled query: onResult carries the flag, and onError reports that no answer was
 * found.
 */
package unnamed;

public interface EnabledQueryCallback {
    void onResult(boolean enabled);

    void onError();
}
