package unnamed;

public final class TimeoutFailRunnable implements Runnable {
    public final TimedAdLoader worker;
    public final String errorPrefix;
    public final String errorSuffix;

    @Override
    public final void run() {
        TimedAdLoader temp = worker;
        String errorPrefix = this.errorPrefix;
        String errorSuffix = this.errorSuffix;
        if (!temp.isTimeOut) {
            temp.loadNext();
            temp.loadFailStat(errorPrefix + StringDecryptor.decrypt("") + errorSuffix);
            temp.handleLoadFailure();
        }
    }

    public TimeoutFailRunnable(TimedAdLoader worker, String errorPrefix, String errorSuffix) {
        this.worker = worker;
        this.errorPrefix = errorPrefix;
        this.errorSuffix = errorSuffix;
    }
}
