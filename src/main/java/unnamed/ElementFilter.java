/*
 * apply takes an untyped Object, so an implementation casts or type-checks the element itself.
 */
package unnamed;

/** Decides whether an element passes. */
public interface ElementFilter {
    boolean apply(Object element);
}
