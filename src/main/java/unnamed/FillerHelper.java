/*
 * Holds stateless helpers of four kinds: static printers writing one decoded text to standard
 * output, clock checks that compare fresh reads with a start time and print one of three decoded
 * texts, wrapAndThrow methods that always end in a RuntimeException, and spinDelay methods that
 * run a fixed empty loop. The Date getters return the current time. With no fields, nothing is
 * shared between calls or instances, and no call order is required.
 */
package unnamed;

import java.util.Date;

public class FillerHelper {

    /**
     * Writes one line to System.out, the text StringDecoder.decode returns for its fixed argument;
     * printStatusTwo to printStatusFive follow the same pattern.
     */
    public static void printStatusOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Reads a start time, then compares fresh clock reads against it: earlier prints the first
     * text, equal the second, later the third.
     */
    public void checkClockDrift() {
        long startMillis = System.currentTimeMillis();
        // Holds only if the wall clock was stepped back between the reads, because
        // currentTimeMillis tracks system time.
        if ((System.currentTimeMillis() < startMillis)) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // A separate read from the one above, so start 1000, a first read of 1000 and a second
            // read of 1001 ends in the last branch.
            if ((System.currentTimeMillis() == startMillis)) {
                System.out.println(StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Throws a checked Exception and catches it at once, so callers receive only an unchecked
     * RuntimeException with the original as its cause.
     */
    public void wrapAndThrowFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current time in milliseconds; each get...Date method in this
     * class does the same.
     */
    public Date getCreationDate() {
        return new Date();
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public void wrapAndThrowSecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapAndThrowThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkClockDrift.
     */
    public void checkClockSkew() {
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
     * Same three-way clock comparison as checkClockDrift.
     */
    public void checkClockJitter() {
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
     * Same three-way clock comparison as checkClockDrift.
     */
    public void checkClockSync() {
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
     * Same throw, catch and wrap steps as wrapAndThrowFirst; it never returns normally.
     */
    public void wrapAndThrowFourth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapAndThrowFifth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getExpiryDate() {
        return new Date();
    }

    /**
     * Same throw, catch and wrap steps as wrapAndThrowFirst.
     */
    public void wrapAndThrowSixth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapAndThrowSeventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw, catch and wrap steps as wrapAndThrowFirst.
     */
    public void wrapAndThrowEighth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getAccessDate() {
        return new Date();
    }

    public Date getDeadlineDate() {
        return new Date();
    }

    public Date getOpenedDate() {
        return new Date();
    }

    public Date getClosedDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkClockDrift; only its first branch depends on the
     * clock going backwards.
     */
    public void checkClockRollback() {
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

    public Date getStartDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkClockDrift; a later reading prints its third text.
     */
    public void checkClockTick() {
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
     * Last of the nine wrapAndThrow methods, with the same steps as wrapAndThrowFirst.
     */
    public void wrapAndThrowNinth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getModifiedDate() {
        return new Date();
    }

    public Date getRecordDate() {
        return new Date();
    }

    /**
     * Runs ten iterations of an empty loop and returns without touching any state or output.
     */
    public void spinDelayOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelayTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelayThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelayFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelayFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelaySix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelaySeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelayEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of nine spinDelay methods, each running the same ten empty iterations.
     */
    public void spinDelayNine() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
