/*
 * Holds stateless helpers of four kinds: static printers that write one decoded text to standard
 * output, methods that compare the clock with a start time they just read and print one of three
 * decoded texts, methods that always end by throwing a wrapped exception, and methods that run a
 * fixed empty loop. The Date getters return the current time. The class has no fields, so
 * instances share no state and the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DummyHelper {

    /**
     * Writes one line to System.out, the text StringDecoder.decode returns for its fixed argument;
     * printHintTwo and printHintThree follow the same pattern.
     */
    public static void printHintOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHintTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHintThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Builds a new Date on every call, set to the current wall-clock time in milliseconds, so two
     * calls give distinct objects whose values may differ by the time between them; every
     * get...Date method here works this way.
     */
    public Date getIssuedDate() {
        return new Date();
    }

    public Date getDueDate() {
        return new Date();
    }

    /**
     * Always ends by throwing an unchecked RuntimeException: the checked Exception is thrown and
     * caught locally, so it reaches the caller only as the wrapped cause and the method needs no
     * throws clause.
     */
    public void raiseIoFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            // Wrapping keeps the original exception and its decoded message reachable through
            // getCause() on whatever the caller catches.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a start time, then reads the clock again for each comparison and prints one of three
     * decoded texts: clock moved backwards, still the same millisecond, or moved forward.
     */
    public void checkElapsedTime() {
        long startMillis = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // follows system time rather than a monotonic counter.
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // This is a fresh clock read, not the one just compared, so with start 1000, a first
            // read of 1000 and a second read of 1001 control falls through to the last branch.
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                // Reached when the second read is later than the start, for example start 1000 and
                // read 1002.
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public Date getReviewDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkElapsedTime, with its own decoded texts.
     */
    public void checkDeadline() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public Date getSubmittedDate() {
        return new Date();
    }

    /**
     * Same throw, catch and wrap steps as raiseIoFailure, so it never returns normally.
     */
    public void raiseNetworkFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw, catch and wrap steps as raiseIoFailure.
     */
    public void raiseAuthFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getRegisteredDate() {
        return new Date();
    }

    public void raiseParseFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkElapsedTime; each branch reads the clock anew.
     */
    public void checkTimeout() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public Date getScheduledDate() {
        return new Date();
    }

    /**
     * Same throw, catch and wrap steps as raiseIoFailure.
     */
    public void raiseQuotaFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkElapsedTime.
     */
    public void checkRetryWindow() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public void checkLease() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Same three-way clock comparison as checkElapsedTime.
     */
    public void checkBackoff() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Same throw, catch and wrap steps as raiseIoFailure.
     */
    public void raiseStateFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkWarmup() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Same three-way clock comparison as checkElapsedTime.
     */
    public void checkCooldown() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public void raiseAccessFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getRetiredDate() {
        return new Date();
    }

    public Date getApprovedDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkElapsedTime, the last of the nine check methods.
     */
    public void checkPeriodicSync() {
        long startMillis = System.currentTimeMillis();
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public void raiseSyncFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw, catch and wrap steps as raiseIoFailure; the caller sees a RuntimeException whose
     * cause carries the decoded message.
     */
    public void raiseBackendFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations of an empty loop and returns; it reads and changes no fields and writes
     * no output.
     */
    public void busyWaitFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitNinth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitTenth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of eleven busyWait methods, each running the same ten empty iterations.
     */
    public void busyWaitEleventh() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
