/*
 * Holds self-contained helpers with no fields. Static print methods write one decoded constant
 * line each. Check methods compare a starting currentTimeMillis reading with later readings to
 * choose which decoded line to print. Create methods hand back a new Date, raise methods always
 * throw a RuntimeException wrapping a checked Exception, and spin methods run an empty ten-step
 * loop. None of the methods calls another, so no call order is needed.
 */
package unnamed;

import java.util.Date;

public class NoiseHelper {

    public static void printBanner(String[] args) {
        // args goes unused; the printed text depends only on the constant given to
        // StringDecoder.decode.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHelp(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printIntro(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatus(String[] args) {
        // One println per call, so each call appends one line separator after the decoded text.
        System.out.println(StringDecoder.decode(""));
    }

    public void checkTimeDrift() {
        // startTime is read once; the two tests below each read the clock again instead of reusing
        // a single second reading.
        long startTime = System.currentTimeMillis();
        // A later reading below startTime means the wall clock moved backward, since
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            // Example: startTime is 5000 and the equality test reads 5000, so this line prints; a
            // read of 5001 would send control to the else branch.
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createStamp() {
        // A new Date for the current time on each call; the mutable result is not shared with
        // other callers.
        return new Date();
    }

    public void checkTimeSkew() {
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
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createInstant() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     * @return 日期实例
     */
    public Date createMoment() {
        return new Date();
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseError() {
        try {
            // The checked Exception is caught at once and rethrown inside a RuntimeException, so
            // callers need no throws clause and can reach it through getCause.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createTimeValue() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     * @return 日期实例
     */
    public Date createTimeMark() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createClockDate() {
        return new Date();
    }

    public void checkTimeJitter() {
        long startTime = System.currentTimeMillis();
        // Same three-way clock test as checkTimeDrift, printing the first, second or third decoded
        // line for a backward, unchanged or other reading.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseFault() {
        try {
            // Like raiseError, this method never completes normally.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取一个日期实例。
     * @return 日期实例
     */
    public Date createCurrentDate() {
        return new Date();
    }

    public void checkTimeRollback() {
        long startTime = System.currentTimeMillis();
        // Up to three clock reads happen per call: startTime, then one per evaluated test, so a
        // tick between the two tests can skip the equality branch.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createSampleDate() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createBaselineDate() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     * @return 日期实例
     */
    public Date createEntryDate() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     * @return 日期实例
     */
    public Date createReferenceDate() {
        return new Date();
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseIssue() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSync() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void spinStep() {
        // Empty body over a local counter from 0 to 9; no state changes and nothing is printed.
        for (int i = 0; i < 10; i++) {}
    }

    public void spinPass() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinCycle() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLap() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinRound() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinRun() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinTurn() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinHold() {
        // Identical to spinStep: ten empty iterations with no effect.
        for (int i = 0; i < 10; i++) {}
    }
}
