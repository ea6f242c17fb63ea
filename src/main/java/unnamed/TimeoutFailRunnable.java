/*
 * A task that checks the loader's isTimeOut flag and acts only while it is unset. It moves the
 * loader on to its next source, records a failure message built from the two stored strings, and
 * then runs the loader's failure handling, in that order.
 */
package unnamed;

public final class TimeoutFailRunnable implements Runnable {
    public final TimedAdLoader worker;
    public final String errorPrefix;
    public final String errorSuffix;

    @Override
    public final void run() {
        if (!worker.isTimeOut) {
            worker.loadNext();
            // The recorded message joins the prefix and suffix around a string decrypted at run
            // time.
            worker.loadFailStat(errorPrefix + StringDecryptor.decrypt("") + errorSuffix);
            worker.handleLoadFailure();
        }
    }

    public TimeoutFailRunnable(TimedAdLoader worker, String errorPrefix, String errorSuffix) {
        this.worker = worker;
        this.errorPrefix = errorPrefix;
        this.errorSuffix = errorSuffix;
    }
}
