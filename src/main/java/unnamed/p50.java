package unnamed;

/** Builds "ClassName{name=value, ...}" texts. */
public final class p50 {
    private final StringBuilder builder;
    private String separator = "";

    public p50(String className, Object unused) {
        builder = new StringBuilder(className).append('{');
    }

    public p50 add(String name, Object value) {
        builder.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return builder + "}";
    }
}
