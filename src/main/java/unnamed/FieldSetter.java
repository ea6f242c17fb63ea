/*
 * Makes the field accessible once, in the constructor, and set then writes through reflection. An
 * access error becomes an AssertionError. The second constructor argument is ignored.
 */
package unnamed;

import java.lang.reflect.Field;

/** Sets one field, e.g. a final one while reading an object back. */
public final class FieldSetter<T> {
    private final Field field;

    public FieldSetter(Field field, Object unused) {
        this.field = field;
        field.setAccessible(true);
    }

    public void set(T instance, Object value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
