package unnamed;

/** Kotlin's null checks and small intrinsics, as the compiled Kotlin in CommonUtils calls them. */
public class ry1 {
    public static void o000O0Oo(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void oO0000oO(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void o0ooOoo(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void oooo0o(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean oooOoooO(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String o0OoooO0(String first, Object second) {
        return first + second;
    }
}
