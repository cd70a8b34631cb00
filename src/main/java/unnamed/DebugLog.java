/*
 * Groups independent diagnostic helpers that share no fields and need no call order. There are
 * empty ten-step loops, static printers that write one decoded message to standard output and
 * ignore their arguments, and factories that return a fresh Date. Clock checks print one of three
 * decoded messages depending on how repeated readings of System.currentTimeMillis compare, and
 * other methods always end by throwing an unchecked exception. Many methods are copies of each
 * other under different letters, so a change to one variant leaves the others as they were.
 */
package unnamed;

import java.util.Date;

public class DebugLog {
    /**
     * Runs i through 0..9 with an empty body; it has no output, touches no state and always
     * returns normally.
     */
    public void spinA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * The args array is never read, so null or empty input makes no difference; each call prints
     * exactly one line.
     */
    public static void printStatusA(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    /**
     * Each call builds a new mutable Date with millisecond precision, so changing the returned
     * object cannot affect later results.
     */
    public Date currentDateA() {
        return new Date();
    }
    public void timeCheckA() {
        // Only this first reading is kept; the branches below read the clock again, so which
        // message prints depends on how much time passes between reads.
        long startTime = System.currentTimeMillis();
        // True only if the wall clock was set back after startTime was taken, since
        // System.currentTimeMillis follows system time and is not monotonic.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            // Reached when the third clock reading still falls in the same millisecond as
            // startTime, for example startTime 1000 with later reads of 1000 and 1000.
            System.out.println(DataUtils.decode(""));
        } else {
            // Reached once at least one millisecond has passed by the third read: startTime 1000,
            // second read 1000 and third read 1001 fail both tests and land here.
            System.out.println(DataUtils.decode(""));
        }
    }
    public void throwWrappedA() {
        try {
            // The checked Exception is thrown and caught at once, so this method always exits
            // through the RuntimeException below.
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            // Wrapping keeps the decoded message reachable through getCause() while letting the
            // method throw without a throws clause.
            throw new RuntimeException(e);
        }
    }

    public void spinB() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public static void printStatusD(String[] args) {
        System.out.println(DataUtils.decode(""));
    }


    public void timeCheckB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public static void printStatusC(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public void throwWrappedB() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinC() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public static void printStatusE(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public Date currentDateN() {
        return new Date();
    }
    public Date currentDateC() {
        return new Date();
    }
    public void timeCheckC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public void throwWrappedC() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinD() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public static void printStatusJ(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public Date currentDateB() {
        return new Date();
    }
    public void timeCheckD() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public void throwWrappedD() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the other spin methods this one is static, has no loop, and prints one decoded line
     * while ignoring args.
     */
    public static void spinE(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public static void printStatusF(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public void timeCheckE() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public Date currentDateF() {
        return new Date();
    }
    public void throwWrappedE() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The same ten empty iterations as the other loop helpers, written on one line; it returns
     * without side effects.
     */
    public void spinI() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinF() {
        for (int i = 0; i < 10; i++) { }
    }
    public static void printStatusG(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public Date currentDateO() {
        return new Date();
    }
    public void timeCheckG() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public void throwWrappedF() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinG() {
        for (int i = 0; i < 10; i++) { }
    }
    public static void printStatusH(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public void timeCheckH() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public void throwWrappedG() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinH() {
        for (int i = 0; i < 10; i++) { }
    }
    public static void printStatusI(String[] args) {
        System.out.println(DataUtils.decode(""));
    }
    public void timeCheckI() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(DataUtils.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(DataUtils.decode(""));
        } else {
            System.out.println(DataUtils.decode(""));
        }
    }
    public void throwWrappedH() {
        try {
            throw new Exception(DataUtils.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
