/*
 * Groups static methods that each print one decoded line with instance methods that return the
 * current Date, compare successive readings of System.currentTimeMillis, throw a wrapped
 * exception, or run an empty loop. No method reads or writes a field, so the methods share no
 * state and can be called in any order. The String[] parameters of the header printers are never
 * read.
 */
package unnamed;

import java.util.Date;

public class PrintHelper {
    /**
     * Prints one decoded line to standard output on each call. Since args is never dereferenced, a
     * null array is accepted.
     */
    public static void printHeaderOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderSeven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderEight(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderNine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderTen(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeaderEleven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call allocates a new Date set to the current time. Two calls give distinct objects
     * whose millisecond values may be equal.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Same effect as createDate: the returned Date is mutable and is not held by this class.
     */
    public Date createTimestamp() {
        return new Date();
    }

    /**
     * Each comparison reads the clock again, so the branches test different readings. With
     * startMillis 1000, if the first read gives 1000 and the second gives 1001, neither of the
     * first two branches runs and the last line prints. The first branch runs only when the wall
     * clock moves backwards between reads, as after a system time change.
     */
    public void checkClockDriftOne() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException. Callers
     * therefore need no throws clause, and they can reach the inner exception through getCause().
     */
    public void raiseErrorOne() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats the three-way clock comparison of checkClockDriftOne with its own local start time.
     */
    public void checkClockDriftTwo() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockDriftThree() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always ends in a RuntimeException and never returns normally.
     */
    public void raiseErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseErrorThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No state survives between calls, so the line printed depends only on how the clock moves
     * during this call.
     */
    public void checkClockDriftFour() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockDriftFive() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseErrorFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDriftSix() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new current-time Date, just as createDate does.
     */
    public Date createDateTwo() {
        return new Date();
    }

    /**
     * If all three clock reads fall within the same millisecond, the middle branch prints.
     */
    public void checkClockDriftSeven() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockDriftEight() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockDriftNine() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A new Exception is created on every call, so each thrown RuntimeException carries a fresh
     * stack trace taken from this method.
     */
    public void raiseErrorFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseErrorSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: start is 5000, the first read is 5000 (not less), and the second read is 5000, so
     * the middle line prints.
     */
    public void checkClockDriftTen() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date on each call, separate from the dates the other creators return.
     */
    public Date createDateThree() {
        return new Date();
    }

    public Date createNowDate() {
        return new Date();
    }

    public void checkClockDriftEleven() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Exactly one of the three println calls runs per invocation.
     */
    public void checkClockDriftTwelve() {
        final long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Runs ten empty iterations, with i going from 0 to 9, and returns without changing any state.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The same ten-iteration empty loop as spinOne.
     */
    public void spinSix() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
