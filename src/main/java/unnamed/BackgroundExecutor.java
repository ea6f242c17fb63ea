/*
 * A single daemon thread drains a deque. post adds to either end, and run takes one task at a
 * time, blocking while the deque is empty, so tasks never overlap. Work posted before the thread
 * is started only waits in the deque.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

/** One background thread that runs posted work in turn. */
public class BackgroundExecutor extends Thread {
    private final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();

    public BackgroundExecutor() {
        super("BackgroundExecutor");
        setDaemon(true);
    }

    /** Queues the work at the end, or ahead of everything waiting when atEnd is false. */
    public void post(Runnable runnable, boolean atEnd) {
        if (atEnd) {
            queue.addLast(runnable);
        } else {
            queue.addFirst(runnable);
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                queue.take().run();
            } catch (InterruptedException e) {
                // Interrupting the thread is the only way out of the loop.
                return;
            } catch (RuntimeException e) {
                // A failing task is printed and skipped, so the worker keeps running. An Error
                // still ends it.
                e.printStackTrace();
            }
        }
    }
}
