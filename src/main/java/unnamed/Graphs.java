/*
 * Argument checks for counts: each returns its value unchanged when valid and throws
 * IllegalArgumentException otherwise, so it can wrap an expression inline.
 */
package unnamed;

/**
 * Count checks for graph adjacency records.
 */
final class Graphs {
    private Graphs() {
    }

    static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Not true that " + value + " is non-negative.");
        }
        return value;
    }

    static int checkPositive(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("Not true that " + value + " is positive.");
        }
        return value;
    }
}
