/*
 * Groups small standalone routines that share no state and need no call order. Static printers
 * each write one StringDecoder line to standard output. Clock checks compare successive
 * System.currentTimeMillis reads and print one of three lines. Thrower methods always raise a
 * RuntimeException wrapping a checked Exception. Date getters each return a new Date of the
 * current moment, and pause methods count to ten in an empty loop. None of the methods reads its
 * arguments or any field.
 */
package unnamed;

import java.util.Date;

public class DummyWorkloads {

    /**
     * args is not read; each printer writes just one decoded line followed by a newline.
     */
    public static void printStartupMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printUsage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHelpMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWarningMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printErrorMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * pseudoTime is the first clock read, and each branch test below makes a fresh read, so the
     * outcome depends on the timing between the reads.
     */
    public void checkClockDrift() {
        long pseudoTime = System.currentTimeMillis();
        // This branch is taken only if the wall clock steps backwards between the two reads, since
        // currentTimeMillis follows system time adjustments.
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so callers need no throws clause and reach the message through getCause().
     */
    public void throwStartupError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date of the current moment on every call, not a stored value, so two calls can
     * differ.
     */
    public Date getCreationDate() { return new Date(); }

    public Date getBuildDate() { return new Date(); }

    /**
     * Same three-way test as checkClockDrift, with its own three messages.
     */
    public void checkClockJitter() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same catch-and-wrap as throwStartupError; the result is always an unchecked exception.
     */
    public void throwConfigError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Also the current time, so it equals getCreationDate up to the gap between the two calls.
     */
    public Date getExpiryDate() { return new Date(); }

    /**
     * Same three reads and branch order as checkClockDrift.
     */
    public void checkClockSkew() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Wraps the checked Exception like the other throw methods.
     */
    public void throwNetworkError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStartDate() { return new Date(); }

    public void throwProtocolError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns now, not a fixed release time.
     */
    public Date getReleaseDate() { return new Date(); }

    public void checkClockRate() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockOrder() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwAuthError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTimeoutError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwIoError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The backwards branch here has the same trigger as in checkClockDrift: a clock adjustment
     * between the reads.
     */
    public void checkClockBackwards() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void inspectClockDelta() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwStateError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwLimitError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The last of the clock checks, with the same flow as checkClockDrift.
     */
    public void checkClockOffset() {
        long pseudoTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pseudoTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Ten empty iterations with no other effect; the pause length is neither set nor measured.
     */
    public void pauseSpin() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseOnce() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseTwice() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseThrice() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    /**
     * Same ten-iteration loop as pauseSpin.
     */
    public void pauseExtended() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseIdle() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseBrief() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    public void pauseQuiet() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }

    /**
     * Also ten iterations; every pause method here runs the same loop.
     */
    public void pauseStill() {
        for (int i = 0; i < 10; i++) {
            // Empty Loop
        }
    }
}
