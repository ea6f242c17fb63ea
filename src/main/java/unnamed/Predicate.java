/*
 * A yes/no test applied to one value.
 */
package unnamed;

/** A yes/no test on a value. */
public interface Predicate<T> {
    boolean apply(T input);
}
