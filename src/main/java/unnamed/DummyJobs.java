/*
 * Groups stateless helpers with no fields, so calls share nothing and need no order. Six static
 * printers ignore their arguments and print one line from StringCodec.decode. The raise methods
 * throw a checked Exception and wrap it in a RuntimeException. The report methods read the system
 * clock several times and print one of three decoded lines depending on how the readings compare.
 * The remaining methods run empty ten-step loops or return a new Date for the current instant.
 */
package unnamed;

import java.util.Date;

public class DummyJobs {
    /**
     * Being static and never reading args, it can be called with null or an empty array; it only
     * writes one decoded line to standard output.
     */
    public static void printNoticeC(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printNoticeD(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printNoticeE(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printNoticeB(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printNoticeR(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printNoticeA(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    /**
     * The checked Exception is created and caught at once, so the method always ends by throwing a
     * RuntimeException. Its cause carries the decoded message and can be read with getCause, and
     * callers need no throws clause.
     */
    public void raiseError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFault() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWarning() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTickOrder() {
        // This first reading is the baseline; each following test reads the clock again, so the
        // branches compare fresh readings rather than one stored value.
        long clockTime = System.currentTimeMillis();
        // Taken only if the wall clock moved backwards between the two reads, for example after a
        // system time adjustment.
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void busyWaitA() {
        // The loop body is empty and touches no state, so the method returns after counting to ten
        // with no visible effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportTickShift() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void raiseTimeout() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date for the instant of the call; because it is a new object each time, a
     * caller can change it without affecting other callers.
     */
    public Date getMidDate() {
        return new Date();
    }

    public void busyWaitB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportTickDrift() {
        // Same three-way clock comparison as reportTickOrder; which line prints depends only on
        // timing between the reads, not on any input.
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void raiseLimit() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSignal() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Despite the different name, this returns the current instant exactly as getMidDate does.
     */
    public Date getCutoffDate() {
        return new Date();
    }

    public void busyWaitC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportTickJitter() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void busyWaitD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * As in the other raise methods, the escaping type is plain RuntimeException, so catch blocks
     * for more specific exception types will not match it.
     */
    public void raiseCrash() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getOpenDate() {
        return new Date();
    }

    public Date getHoldDate() {
        return new Date();
    }

    public void reportTickPulse() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void reportTickSpan() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void raiseOverflow() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getEarlyDate and getLateDate each read the clock on their own, so which result is earlier
     * depends only on the order of the calls.
     */
    public Date getEarlyDate() {
        return new Date();
    }

    public Date getLateDate() {
        return new Date();
    }

    public void busyWaitF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitG() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportTickRate() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void raiseDenied() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTickStep() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void busyWaitH() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * No interval is added; the result is the current time, the same as getPrevDate below.
     */
    public Date getNextDate() {
        return new Date();
    }

    public Date getPrevDate() {
        return new Date();
    }

    /**
     * The exception always escapes, so no statement after a call to this method in the same block
     * runs.
     */
    public void raiseAbort() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
