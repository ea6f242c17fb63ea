package unnamed;

/** Runs a function of no arguments, e.g. on a new thread. */
public class FunctionRunnable implements Runnable {
    private final gx1<?> function;

    public FunctionRunnable(gx1<?> function) {
        this.function = function;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
