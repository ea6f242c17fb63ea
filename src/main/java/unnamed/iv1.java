package unnamed;

/** The "no value" result of a function run for its effect. */
public final class iv1 {
    public static final iv1 INSTANCE = new iv1();

    private iv1() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
