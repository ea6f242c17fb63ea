package unnamed;

/** A yes/no test on a value. */
public interface t50<T> {
    boolean apply(T input);
}
