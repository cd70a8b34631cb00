/*
 * Holds standalone methods that share no state: static demo entry points and instance methods that
 * each print one decoded message, read the clock, build a Date, throw a wrapped exception or run
 * an empty loop. No method calls another, and every printed or thrown text comes from
 * StringDecoder.decode. Each method can be called in any order and any number of times with the
 * same behaviour.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsRunner {
        /**
         * Each runXDemo takes a String[] it never reads and prints one line from
         * StringDecoder.decode, so it behaves the same for any arguments, including null.
         */
        public static void runFirstDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runSecondDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runThirdDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runFourthDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Like the other demos, its only effect is one line on standard output.
     */
    public static void runFifthDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runSixthDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runSeventhDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runEighthDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runNinthDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void runTenthDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Last of the eleven static demos; none of them returns a value.
     */
    public static void runEleventhDemo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Compares later clock reads against startTime: the first branch runs only if the wall clock
     * moves backwards between reads, the second if the read lands in the same millisecond,
     * otherwise the third.
     */
    public void runFirstClockCheck() {
        long startTime = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, which can be adjusted, so a later read
        // can be smaller than an earlier one.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Each createXDate returns a new Date set to the moment of the call; nothing is cached or
     * shared between calls.
     */
    public Date createFirstDate() {
        return new Date();
    }

    /**
     * Wraps a checked Exception in a RuntimeException, so callers need no throws clause and find
     * the original through getCause().
     */
    public void throwFirstWrappedError() {
        try {
            // The catch below always takes this exception, so the method never returns normally.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createSecondDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as runFirstClockCheck, with its own startTime.
     */
    public void runSecondClockCheck() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void runThirdClockCheck() {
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
     * Like every throwXWrappedError, it always ends in a RuntimeException whose cause carries the
     * decoded message.
     */
    public void throwSecondWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createThirdDate() {
        return new Date();
    }

    public Date createFourthDate() {
        return new Date();
    }

    public void throwThirdWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each clock check reads the clock up to three times, so which branch runs depends on timing,
     * not on any input.
     */
    public void runFourthClockCheck() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwFourthWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runFifthClockCheck() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwFifthWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSixthWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of its three messages per call.
     */
    public void runSixthClockCheck() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createFifthDate() {
        return new Date();
    }

    public void throwSeventhWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runSeventhClockCheck() {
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
     * Same timing-dependent branches as the other clock checks; nothing is returned or stored.
     */
    public void runEighthClockCheck() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwEighthWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the nine clock checks; like the rest it has no parameters and leaves no state
     * behind.
     */
    public void runNinthClockCheck() {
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
     * Counts i from 0 to 9 with an empty body, so it has no effect visible to callers.
     */
    public void runFirstEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void runSecondEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void runThirdEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void runFourthEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void runFifthEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void runSixthEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Last of the seven identical empty loops; changing the bound alters only time spent, not any
     * result.
     */
    public void runSeventhEmptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
