/*
 * Null-aware equality: two nulls match, one null never does, and otherwise case is optionally
 * ignored.
 */
package unnamed;

public class StringMatcher {

    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
