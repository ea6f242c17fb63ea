package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's String extensions used by CommonUtils; an int last argument is the default-argument mask. */
public class qm2 {
    public static boolean oo0O0o0O(String s, String prefix, boolean ignoreCase, int mask) {
        return s.regionMatches((mask & 2) == 0 && ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static String o00OOO0(String s, char c) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(0, end);
    }

    public static List<String> oOoo0Oo0(CharSequence cs, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        ignoreCase = (mask & 2) == 0 && ignoreCase;
        limit = (mask & 4) != 0 ? 0 : limit;
        String s = cs.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int search = 0;
        while (limit == 0 || parts.size() < limit - 1) {
            int best = -1;
            String found = null;
            for (String d : delimiters) {
                for (int i = search; i <= s.length() - d.length(); i++) {
                    if (s.regionMatches(ignoreCase, i, d, 0, d.length())) {
                        if (best < 0 || i < best) {
                            best = i;
                            found = d;
                        }
                        break;
                    }
                }
            }
            if (best < 0) {
                break;
            }
            parts.add(s.substring(start, best));
            start = best + found.length();
            search = start + (found.isEmpty() ? 1 : 0);
            if (search > s.length()) {
                break;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static boolean oO0000oO(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static int o000o0O(CharSequence cs, String target, int startIndex, boolean ignoreCase, int mask) {
        String s = cs.toString();
        int from = (mask & 2) != 0 ? s.length() - 1 : startIndex;
        ignoreCase = (mask & 4) == 0 && ignoreCase;
        for (int i = Math.min(from, s.length() - target.length()); i >= 0; i--) {
            if (s.regionMatches(ignoreCase, i, target, 0, target.length())) {
                return i;
            }
        }
        return -1;
    }

    public static boolean oooOoooO(String a, String b, boolean ignoreCase) {
        return a == null ? b == null : ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean oOooo0Oo(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
