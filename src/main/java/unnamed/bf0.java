package unnamed;

import java.lang.reflect.Field;

/** Sets one field, e.g. a final one while reading an object back. */
public final class bf0<T> {
    private final Field field;

    public bf0(Field field, Object unused) {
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
