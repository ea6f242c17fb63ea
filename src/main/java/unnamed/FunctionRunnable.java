/*
 * Wraps a Kotlin no-argument function as a Runnable; each run() invokes it once and discards what
 * it returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a function of no arguments, e.g. on a new thread. */
public class FunctionRunnable implements Runnable {
    private final Function0<?> function;

    public FunctionRunnable(Function0<?> function) {
        this.function = function;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
