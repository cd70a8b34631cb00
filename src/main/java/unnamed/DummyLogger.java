/*
 * Groups independent helpers that have no fields, so they share no state and may be called in any
 * order. The static print methods each write one decoded message line to standard output. The
 * provideDate methods return a new Date for the current time. The throwWrapped methods raise a
 * checked Exception and rethrow it inside a RuntimeException, the checkClockSkew methods compare
 * later clock readings with a first one and print one of three decoded messages, and the idleLoop
 * methods count to ten and return.
 */
package unnamed;

import java.util.Date;

public class DummyLogger {
    public static void printTenth(String[] args) {
        // decode is invoked on every call rather than once, and println ends the text with the
        // platform line separator.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEleventh(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTwelfth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThirteenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFourteenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFifteenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSixteenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSeventeenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEighteenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNineteenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTwentieth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTwentyFirst(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date provideDate15() {
        // Each call allocates a new Date set to the current epoch milliseconds, so two calls in
        // the same millisecond give equal but distinct objects, and a caller that mutates one does
        // not affect another.
        return new Date();
    }

    public void throwWrappedFifth() {
        // The checked Exception is caught by the catch right below, so the method needs no throws
        // clause; callers instead receive a RuntimeException whose getCause() is that Exception
        // with the decoded message.
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date provideDate16() {
        return new Date();
    }

    public void checkClockSkew5() {
        // Up to three clock reads happen: start, one for the less-than test and, only if that test
        // fails, another for the equality test. Example: start = 1000, second read 1000 (not
        // less), third read 1001 (not equal), so the last branch prints. The first branch runs
        // only if the wall clock is set back between reads.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public Date provideDate17() {
        return new Date();
    }

    public Date provideDate18() {
        return new Date();
    }

    public Date provideDate19() {
        return new Date();
    }

    public Date provideDate20() {
        return new Date();
    }

    public Date provideDate21() {
        return new Date();
    }

    public Date provideDate22() {
        return new Date();
    }

    public Date provideDate23() {
        return new Date();
    }

    public void checkClockSkew6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public void checkClockSkew7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public void throwWrappedSixth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedSeventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedEighth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date provideDate24() {
        return new Date();
    }

    public Date provideDate25() {
        return new Date();
    }

    public void idleLoop10() {
        // Counts i from 0 to 9, ten passes with an empty body, and returns no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop11() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop12() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop13() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop14() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop15() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop16() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop17() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop18() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop19() {
        // The same ten-pass empty count as the other idleLoop methods; the counter exists only
        // inside the loop.
        for (int i = 0; i < 10; i++) {
        }
    }
}
