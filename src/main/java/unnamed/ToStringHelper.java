/*
 * add appends name=value with no separator the first time and ", " after that, for example "A{x=1,
 * y=2}"; toString can be called repeatedly. The second constructor argument is not used.
 */
package unnamed;

/** Builds "ClassName{name=value, ...}" texts. */
public final class ToStringHelper {
    private final StringBuilder builder;
    private String separator = "";

    public ToStringHelper(String className, Object unused) {
        builder = new StringBuilder(className).append('{');
    }

    public ToStringHelper add(String name, Object value) {
        builder.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return builder + "}";
    }
}
