package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;

/** Kotlin collection and closeable helpers used by CommonUtils. */
public class gh1 {
    public static int oOO0O0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static boolean o000o000(char[] chars, char c) {
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    /** Closes after a use block; a failure to close is added to the block's own failure. */
    public static void O00OO0(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
