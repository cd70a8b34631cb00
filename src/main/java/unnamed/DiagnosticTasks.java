/*
 * Groups independent, stateless routines that callers invoke one at a time. Static print methods
 * write a decoded string to standard output and ignore their array argument. Raise methods throw a
 * checked Exception and rethrow it wrapped in a RuntimeException. Factories return a fresh Date,
 * clock checks compare several readings of System.currentTimeMillis, and spin methods run fixed
 * ten-step empty loops. No field is declared, so the methods share no state and need no call
 * order; each outcome depends only on the clock or on StringDecoder.decode.
 */
package unnamed;

import java.util.Date;

public class DiagnosticTasks {
    /**
     * Ignores argv entirely; the only effect is one println of what StringDecoder.decode returns,
     * so a null or empty array changes nothing.
     */
    public static void printFirst(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSecond(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThird(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same shape as the other print methods: the parameter name differs but it is still unused.
     */
    public static void printFourth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFifth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSixth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSeventh(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEighth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNinth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTenth(String[] arg) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEleventh(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Always ends by throwing RuntimeException. The checked Exception built in the try is caught
     * at once and becomes the cause, so callers need no throws clause and can read the decoded
     * message through getCause().getMessage().
     */
    public void raiseFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on each call, set to the current time in milliseconds; two quick calls
     * can give equal values if the clock has not advanced.
     */
    public Date newDateFirst() {
        return new Date();
    }

    public Date newDateSecond() {
        return new Date();
    }

    public void raiseSecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateThird() {
        return new Date();
    }

    public void raiseThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateFourth() {
        return new Date();
    }

    public Date newDateFifth() {
        return new Date();
    }

    public void raiseFourth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFifth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one reading as start, then makes a new reading for each comparison. Example: start
     * 1000, then readings 1000 and 1001: the first test fails, the equality test sees 1001 and
     * fails, and the else branch prints.
     */
    public void checkClockFirst() {
        long start = System.currentTimeMillis();
        // This holds only if the wall clock is set back between reads, since currentTimeMillis is
        // not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseSixth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSecond() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseSeventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEighth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThird() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseNinth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateSixth() {
        return new Date();
    }

    public void raiseTenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateSeventh() {
        return new Date();
    }

    public void checkClockFourth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseEleventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, then returns; no state is read or changed.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Identical to the other spin methods; ten iterations regardless of input or state.
     */
    public void spinSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
