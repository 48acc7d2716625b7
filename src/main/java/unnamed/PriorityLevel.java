/*
 * Holds a numeric level, 100 by default, that the constructor picks by matching a resolved string
 * against six others. isAtLeast then tells whether a given value reaches that level.
 */
package unnamed;

public class PriorityLevel {
    public int level = 100;

    public PriorityLevel() {
        synchronized (this) {
            String s = StringResolver.resolve("");
            if (s != null) {
                // The first match wins and maps to 7, 6, 5, 4, 3 or 2 in order; a null string or
                // no match keeps 100.
                if (s.equals(StringResolver.resolve(""))) {
                    this.level = 7;
                } else if (s.equals(StringResolver.resolve(""))) {
                    this.level = 6;
                } else if (s.equals(StringResolver.resolve(""))) {
                    this.level = 5;
                } else if (s.equals(StringResolver.resolve(""))) {
                    this.level = 4;
                } else if (s.equals(StringResolver.resolve(""))) {
                    this.level = 3;
                } else if (s.equals(StringResolver.resolve(""))) {
                    this.level = 2;
                }
            }
        }
    }

    /**
     * True when s is greater than or equal to the level; for example, with level 4, isAtLeast(5)
     * is true and isAtLeast(3) is false.
     */
    public final boolean isAtLeast(int s) {
        boolean ret = s >= this.level;
        return ret;
    }
}
