package unnamed;

/** A function of no arguments. */
public interface gx1<R> {
    R invoke();
}
