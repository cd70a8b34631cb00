/*
 * Returns true when any bit of flag is also set in flags; a zero flag always gives false.
 */
package unnamed;

public class FlagChecker {

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
