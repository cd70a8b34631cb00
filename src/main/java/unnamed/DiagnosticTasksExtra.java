/*
 * Holds a second set of stateless routines with the same shapes as the main diagnostic set. Static
 * print methods write a decoded string and ignore their array, raise methods wrap a checked
 * Exception in a RuntimeException, date factories return the current instant, checkClock0 through
 * checkClock5 compare repeated clock readings, and spin methods loop ten times with no body. The
 * class declares no field, so instances carry no state and calls may come in any order. Apart from
 * the clock, the only outside dependency is StringDecoder.decode, whose result every print and
 * raise passes on unchanged.
 */
package unnamed;

import java.util.Date;

public class DiagnosticTasksExtra {
    /**
     * Writes one line to System.out; argv may be null because it is never read.
     */
    public static void printFirst(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSecond(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThird(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same behavior as the neighboring print methods; only the method name distinguishes them.
     */
    public static void printFourth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFifth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call allocates a new Date for the moment of the call; the instance holds nothing that
     * affects the value.
     */
    public Date newDateEighth() {
        return new Date();
    }

    /**
     * The try only exists to produce the checked Exception; its catch always converts it, so this
     * method never returns normally.
     */
    public void raiseTwelfth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Three separate clock reads drive the choice: start, then one for the less-than test, then
     * another for the equality test if that is reached.
     */
    public void checkClock0() {
        long start = System.currentTimeMillis();
        // True only when the system clock moves backwards between the first two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // Covers the case where the third reading is later than start, for example start 2000
            // and reading 2001.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseThirteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseFourteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Callers see a RuntimeException whose cause carries the decoded message; the message of the
     * outer exception is derived from that cause.
     */
    public void raiseFifteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns the current time as a Date; equal results are possible for calls within the same
     * millisecond.
     */
    public Date newDateNinth() {
        return new Date();
    }

    public void raiseSixteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSeventeenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateTenth() {
        return new Date();
    }

    public void checkClock3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseEighteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseNineteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateEleventh() {
        return new Date();
    }

    public void raiseTwentieth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTwentyFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateTwelfth() {
        return new Date();
    }

    /**
     * Same three-reading logic as checkClock0; which branch runs depends only on how the clock
     * moves during the call.
     */
    public void checkClock4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClock5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseTwentySecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateThirteenth() {
        return new Date();
    }

    public void raiseTwentyThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with a local counter; nothing persists after return.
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

    public void spinSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinNinth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Identical to the other spin methods in this class.
     */
    public void spinEleventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
