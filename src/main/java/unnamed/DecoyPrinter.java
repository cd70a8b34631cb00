/*
 * Groups independent methods that share no fields. The static show methods print the result of
 * StringDecoder.decode to standard output, and the checkClock methods compare clock reads to print
 * one of three decoded messages. The throw methods raise a RuntimeException wrapping a checked
 * Exception, the currentDate methods return a fresh Date, and the spinLoop methods run an empty
 * ten-step loop. No method calls another method of the class, so any of them can be called in any
 * order and on any instance.
 */
package unnamed;

import java.util.Date;

/**
 * DecoyPrinter holds methods that print decoded messages, throw wrapped
 * exceptions, return the current date or run empty loops.
 */
public class DecoyPrinter {

    /**
     * The args parameter is never read, so null or an empty array behaves the same; the decode
     * call runs on every invocation rather than once.
     */
    public static void showDecoyA(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyB(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyC(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyD(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyE(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyF(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyG(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyH(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyI(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showDecoyJ(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Reads the clock three times: once for startTime, once in the first test and once more in the
     * second, so the tests see different instants; because System.currentTimeMillis follows the
     * wall clock, which can be set back, the first branch runs only if the clock moved backward
     * between reads.
     */
    public void checkClockA() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwDecoyAlpha() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like throwDecoyAlpha, a caller sees a RuntimeException whose getCause() is the inner
     * Exception.
     */
    public void throwDecoyBeta() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateA() {
        // Each call builds a new Date set to the moment of construction; the object is mutable, so
        // callers own it and changes to it do not affect later calls.
        return new Date();
    }

    public Date currentDateB() {
        return new Date();
    }

    public void throwDecoyGamma() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecoyDelta() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClockA, with its own decoded messages.
     */
    public void checkClockB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateC() {
        return new Date();
    }

    public void throwDecoyEpsilon() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like checkClockA, the printed text depends only on which branch is taken, since each decode
     * call takes a literal argument.
     */
    public void checkClockC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwDecoyZeta() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateD() {
        return new Date();
    }

    public void checkClockD() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockE() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwDecoyEta() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    public void checkClockF() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwDecoyTheta() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockG() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void spinLoopA() {
        // Runs i from 0 to 9 with an empty body; there is no result and no effect on any state.
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopG() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopH() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopJ() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopK() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopL() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Shares its name with spinLoopQ in DecoyReporter, but the two are separate instance methods
     * on unrelated classes.
     */
    public void spinLoopQ() {
        for (int i = 0; i < 10; i++) { }
    }
}
