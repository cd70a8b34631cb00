/*
 * Holds the same four kinds of independent helpers, with no fields and no shared state. The static
 * printFirst to printNinth each send one decoded line to standard output. The provideDate methods
 * hand out new Date objects for the current time. The throwWrapped methods turn a checked
 * Exception into an unchecked one. The checkClockSkew methods print one of three decoded messages
 * depending on how later clock reads compare with a first read, and the idleLoop methods run an
 * empty ten-pass loop.
 */
package unnamed;

import java.util.Date;

public class DummyTimer {
    public static void printFirst(String[] args) {
        // decode runs before the print, so if it throws, nothing is printed.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSecond(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThird(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFourth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFifth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSixth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSeventh(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEighth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNinth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void throwWrappedFirst() {
        try {
            // The Exception carries the decoded text as its message; the RuntimeException built
            // from it in the catch takes cause.toString() as its own message.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date provideDate1() {
        // Every call yields a separate Date whose getTime() is the epoch milliseconds at the
        // moment of the call.
        return new Date();
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date provideDate2() {
        return new Date();
    }

    public Date provideDate3() {
        return new Date();
    }

    public void checkClockSkew1() {
        // The elapsed time is never stored; each branch test re-reads the clock and compares it
        // with start. The middle branch therefore prints only if the third read still equals
        // start, as when all reads fall in the same millisecond.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date provideDate4() {
        return new Date();
    }

    public Date provideDate5() {
        return new Date();
    }

    public Date provideDate6() {
        return new Date();
    }

    public Date provideDate7() {
        return new Date();
    }

    public Date provideDate8() {
        return new Date();
    }

    public Date provideDate9() {
        return new Date();
    }

    public void checkClockSkew2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public Date provideDate10() {
        return new Date();
    }

    public void checkClockSkew3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public void throwWrappedFourth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date provideDate11() {
        return new Date();
    }

    public void checkClockSkew4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public Date provideDate12() {
        return new Date();
    }

    public Date provideDate13() {
        return new Date();
    }

    public Date provideDate14() {
        return new Date();
    }

    public void idleLoop1() {
        // The loop counter is local and nothing outside the loop is read or written, so the method
        // returns once i reaches 10 with no observable result.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
