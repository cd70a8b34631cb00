/*
 * Collects stateless helpers that share no fields, so they can be called in any order. Seven
 * static greeting printers ignore their arguments and print one decoded line. The throw methods
 * turn a checked Exception into a RuntimeException. The clock report methods print one of three
 * decoded lines depending on successive System.currentTimeMillis readings. Empty ten-step loops
 * and Date getters returning the current instant fill out the class.
 */
package unnamed;

import java.util.Date;

public class DummyTasks {
    /**
     * Ignores args entirely; the printed line comes only from StringCodec.decode, so argument
     * content never affects output.
     */
    public static void printGreetingA(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGreetingB(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGreetingC(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGreetingD(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGreetingE(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGreetingF(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGreetingG(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    /**
     * Each Date getter here builds a new Date at call time; getBaseDate and getDeadlineDate give
     * the same kind of value and differ only in when they are called.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getBaseDate() {
        return new Date();
    }

    /**
     * Wrapping in RuntimeException keeps the signature free of a throws clause; the original
     * Exception, with its decoded message, is available as the cause.
     */
    public void throwError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDeadlineDate() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and returns; it neither sleeps nor yields.
     */
    public void busyWaitA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportClockOrder() {
        // Captures one baseline millisecond reading; both following conditions take their own new
        // readings.
        long clockTime = System.currentTimeMillis();
        // True only when the clock has been set back between the two reads.
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            // Reached when the clock advanced, including when the equality check read a later
            // millisecond than the less-than check did; with baseline 500, rereads of 500 then 501
            // land here.
            System.out.println(StringCodec.decode(""));
        }
    }

    public void busyWaitB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportClockShift() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void reportClockSkew() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void busyWaitC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Despite its name, this throws RuntimeException rather than IllegalStateException, so
     * handlers catching IllegalStateException will not catch it.
     */
    public void throwIllegalState() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockJitter() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void throwInvalidState() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getExpiryDate() {
        return new Date();
    }

    /**
     * Likewise the escaping exception is a RuntimeException, not an IOException subtype.
     */
    public void throwIOError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWaitD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same clock comparison as reportClockOrder; output depends only on timing between the reads.
     */
    public void reportClockLag() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date getStartDate() {
        return new Date();
    }

    public void throwRuntimeFault() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getStartDate and getFinishDate are separate reads; a finish Date taken after a start Date is
     * not earlier than it unless the wall clock is set back.
     */
    public Date getFinishDate() {
        return new Date();
    }

    public void throwMaintenanceError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWaitE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportClockDelta() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void throwNetworkError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No arithmetic happens here; the method only performs the wrapped throw.
     */
    public void throwOverflowError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWaitF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitG() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitH() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getRecordDate() {
        return new Date();
    }

    public void reportClockSpan() {
        long clockTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockTime) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == clockTime) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void busyWaitI() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getRemindDate() {
        return new Date();
    }

    /**
     * Like the other loops it has no side effects and returns normally.
     */
    public void busyWaitJ() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
