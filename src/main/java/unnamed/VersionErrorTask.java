/*
 * A task that, when run, throws a VersionAccessError carrying the stored message on whichever
 * thread executes it.
 */
package unnamed;

import com.xm.ark.debug.check.VersionAccessError;

public final class VersionErrorTask implements Runnable {
    public final String message;

    public VersionErrorTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        throw new VersionAccessError(message);
    }
}
