/*
 * Plain helpers: prefix concatenation and an int's decimal text, so 42 becomes "42".
 */
package unnamed;

public class StringHelper {

    public static String join(String prefix, String text) {
        return prefix + text;
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }
}
