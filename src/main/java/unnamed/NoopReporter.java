/*
 * Gathers independent helpers in a class without fields, so no call depends on another or on call
 * order. Static printSegment methods each print one decoded line. Date getters report the current
 * moment. raiseWrapped methods throw an unchecked wrapper around a freshly built Exception.
 * verifyClock methods print one of three decoded lines, chosen by comparing clock readings, and
 * idleCycle methods loop ten times and return.
 */
package unnamed;

import java.util.Date;

public class NoopReporter {
    /**
     * Each printSegment method makes one decode call and one println, so its single line appears
     * on standard output at the moment of the call; nothing is returned or stored.
     */
    public static void printSegmentSeven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentEight(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentNine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentTen(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentEleven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSegmentTwelve(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * A new Date is created per call, capturing the wall-clock millisecond at which the call runs;
     * the caller owns this mutable object, so changing it leaves later results untouched.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void raiseWrappedFlaw() {
        try {
            // The throw lands in the catch just below, so the method ends by throwing an unchecked
            // RuntimeException whose getCause() is this Exception; callers need no throws clause
            // or try block.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public void raiseWrappedFlare() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getPivotDate() {
        return new Date();
    }

    public void raiseWrappedGlitch() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getHoldDate() {
        return new Date();
    }

    public Date getFlashDate() {
        return new Date();
    }

    public void raiseWrappedHiccup() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getIndexDate() {
        return new Date();
    }

    public void verifyClockAnchor() {
        // Each comparison below reads the clock again instead of reusing one second reading, so up
        // to three readings decide the branch. Example: originTime is 1000, the second read of
        // 1000 fails the less-than test, the third read of 1001 fails the equality test, and the
        // last println runs.
        long originTime = System.currentTimeMillis();
        // This branch needs the wall clock to move backwards between the two reads, as after a
        // system time adjustment.
        if (System.currentTimeMillis() < originTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == originTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // Reached when the clock advanced, or when it moved on between the less-than read and
            // the equality read.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseWrappedSlip() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockStep() {
        long timeAnchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeAnchor) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == timeAnchor) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseWrappedJolt() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockRefresh() {
        long prevTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < prevTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == prevTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getRecordDate() {
        return new Date();
    }

    public Date getLedgerDate() {
        return new Date();
    }

    /**
     * The one-argument RuntimeException constructor takes its message from the cause's toString,
     * so the decoded text also shows up inside the wrapper's message.
     */
    public void raiseWrappedBreak() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseWrappedSnare() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseWrappedBreach() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockAlign() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockPulse() {
        long pulseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < pulseTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == pulseTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns the time of this call, not of any earlier call such as getSnapshotDate, since the
     * class keeps no stored dates.
     */
    public Date getBucketDate() {
        return new Date();
    }

    public Date getSnapshotDate() {
        return new Date();
    }

    public void verifyClockTrim() {
        long expectTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == expectTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getStepDate() {
        return new Date();
    }

    public void verifyClockHold() {
        long refStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < refStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == refStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Runs ten empty iterations, with i going from 0 to 9, and returns without reading or changing
     * any state.
     */
    public void idleCycleNine() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleTwelve() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleEleven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleFourteen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycleFifteen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
