/*
 * Holds stateless helpers with no fields, so its methods can be called in any order without
 * affecting one another. printSegment methods print one decoded line to standard output, and date
 * getters return a new Date for the current moment. raiseWrapped methods build an Exception and
 * rethrow it as a RuntimeException. verifyClock methods compare one saved millisecond reading with
 * fresh readings and print one of three decoded lines, while idleCycle methods run a ten-pass
 * empty loop.
 */
package unnamed;

import java.util.Date;

public class NoopTasks {
    /**
     * The six printSegment methods here differ only in name; each passes the same argument to
     * StringDecoder.decode and prints the result as one line.
     */
    public static void printSegmentOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Wrapping turns the checked Exception into an unchecked one, so the method signature needs no
     * throws clause; the original stays reachable through getCause().
     */
    public void raiseWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Up to three clock reads take part: anchor, the one in the less-than test, and, if that test
     * fails, the one in the equality test. Example: anchor is 5000 and both later reads return
     * 5000, so the middle println runs.
     */
    public void verifyClockOrder() {
        long anchor = System.currentTimeMillis();
        // True only if System.currentTimeMillis went backwards, which a change to the wall clock
        // can cause.
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // Also reached when the less-than read equals anchor but the equality read has already
            // moved to a later millisecond.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockStability() {
        long refDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < refDate) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == refDate) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockSync() {
        long referenceDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < referenceDate) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == referenceDate) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Creates a Date at call time; two getTimestamp calls in the same millisecond give equal but
     * distinct objects.
     */
    public Date getTimestamp() {
        return new Date();
    }

    public void raiseWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockTick() {
        long eventTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < eventTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == eventTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseWrappedCrash() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockJump() {
        long timeRef = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeRef) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == timeRef) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getStampDate() {
        return new Date();
    }

    public Date getReferenceDate() {
        return new Date();
    }

    /**
     * verifyClockDrift and verifyClockBounds share the same body and local name, so both print the
     * same line for the same clock readings.
     */
    public void verifyClockDrift() {
        long expectedTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == expectedTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * This value moves with each call, like that of every date getter here, because each getter
     * builds a fresh Date.
     */
    public Date getBaseDate() {
        return new Date();
    }

    /**
     * A caller of any raiseWrapped method never gets a normal return and can continue only by
     * catching the RuntimeException.
     */
    public void raiseWrappedOutage() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseWrappedFallout() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockBounds() {
        long expectedTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == expectedTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockSkew() {
        long curTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < curTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == curTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockWindow() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseWrappedSnag() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseWrappedTrouble() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * timeRef is local to this call, so it does not clash with the same name in verifyClockJump;
     * each method owns its own reading.
     */
    public void verifyClockLag() {
        long timeRef = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeRef) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == timeRef) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getIssueDate() {
        return new Date();
    }

    public void verifyClockOffset() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Because the cause is a plain Exception, catching RuntimeException and checking getCause() is
     * how a caller can tell the wrapped exception apart from other runtime failures.
     */
    public void raiseWrappedProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call yields the present moment, so a cutoff taken early in a run comes no later than
     * one taken afterwards.
     */
    public Date getCutoffDate() {
        return new Date();
    }

    /**
     * Ten iterations with an empty body; the method returns no value and has no side effect.
     */
    public void idleCycleOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * idleCycleFive, the last method in the class, matches the other idle methods: a fixed loop of
     * ten passes over an empty body.
     */
    public void idleCycleFive() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
