/*
 * Holds independent helpers with no fields or shared state. There are static print methods that
 * each write one decoded line and ignore their arguments, and clock checks that compare repeated
 * readings of the system millisecond clock. Other methods return a fresh Date, always throw, or
 * run short counting loops. None of the methods call each other, so they can be used in any order
 * and any number of times.
 */
package unnamed;

import java.util.Date;

public class TimingProbe {
    /**
     * Prints one decoded line to standard output; args is never read.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same pattern as printGreeting with its own decoded text; args is ignored.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Prints its own decoded line; the array argument has no effect.
     */
    public static void printHello(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Writes a single decoded line; args is unused by the body.
     */
    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Prints one decoded line; output depends on nothing passed in.
     */
    public static void printLog(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same single-line print; args is not consulted.
     */
    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Prints its own decoded line, ignoring args.
     */
    public static void printOutput(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * One decoded line to standard output; args has no effect.
     */
    public static void printPrompt(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Prints a single decoded line regardless of args.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Writes one decoded line; args is ignored here too.
     */
    public static void printSignature(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Takes a baseline reading, compares a second reading against it, then, if that is not
     * earlier, checks a third reading for equality. A clock step backwards prints the first
     * message, a reading in the same millisecond the second, and anything later the third.
     */
    public void checkClock1() {
        final long startTime = System.currentTimeMillis();
        // Each branch reads the clock anew, so the second and third readings can differ; e.g.
        // start 1000, second read 1000, third read 1001 lands in the last branch.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way clock comparison as checkClock1, each branch printing its own decoded
     * message.
     */
    public void checkClock2() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date holding the time of the call; each call allocates a separate object.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Repeats the baseline-then-compare clock check with its own messages.
     */
    public void checkClock3() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same clock comparison; which line prints depends on how many milliseconds pass between
     * reads.
     */
    public void checkClock4() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Another copy of the three-branch clock check.
     */
    public void checkClock5() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception created just before,
     * so callers see an unchecked exception and no throws clause is needed.
     */
    public void throwWrapped1() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date for the current moment.
     */
    public Date currentDate2() {
        return new Date();
    }

    /**
     * Same wrapping as throwWrapped1; it never returns normally.
     */
    public void throwWrapped2() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock check; a backwards system clock change is the only way into the first branch.
     */
    public void checkClock6() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Three-way clock comparison with its own messages.
     */
    public void checkClock7() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception.
     */
    public void throwWrapped3() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock check as checkClock1.
     */
    public void checkClock8() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * New Date on every call.
     */
    public Date currentDate3() {
        return new Date();
    }

    /**
     * Never returns; it throws a RuntimeException with a checked cause.
     */
    public void throwWrapped4() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date for the current time.
     */
    public Date currentDate4() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception.
     */
    public void throwWrapped5() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call yields a distinct Date.
     */
    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same three-branch clock comparison.
     */
    public void checkClock9() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same clock check with its own decoded messages.
     */
    public void checkClock10() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception.
     */
    public void throwWrapped6() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 up to 10 and returns; nothing is stored or returned, so its only effect is
     * the time spent.
     */
    public void spinWait1() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same ten-step loop with no result.
     */
    public void spinWait2() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Ten-step counting loop with no effect on state.
     */
    public void spinWait3() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same ten increments, then returns.
     */
    public void spinWait4() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Ten-step loop with no result.
     */
    public void spinWait5() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same counting loop as spinWait1.
     */
    public void spinWait6() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Ten increments of a local counter.
     */
    public void spinWait7() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same ten-step loop with no lasting effect.
     */
    public void spinWait8() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Final copy of the ten-step loop; it returns once i reaches 10.
     */
    public void spinWait9() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
