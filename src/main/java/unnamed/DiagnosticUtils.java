/*
 * Groups small independent helpers that return the current time as a Date, print a decoded string
 * to standard output, run an empty counted loop, compare successive wall-clock readings, or raise
 * an unchecked exception wrapping a checked one. The class has no fields, so the instance methods
 * share no state and may be called in any order. The static printing methods need no instance at
 * all. Every printed or thrown message comes from StringDecoder.decode, and this class passes that
 * result through unchanged.
 */
package unnamed;

import java.util.Date;

public class DiagnosticUtils {
    /**
     * Each call builds a fresh Date from the clock at that moment, so two calls in sequence can
     * differ by a few milliseconds. createDate2 through createDate8 do the same.
     */
    public Date createDate1(){
        return new Date();
    }

    /**
     * The args array is ignored, so a null or empty array makes no difference; the method only
     * prints the decoded text followed by a line separator. showText, echoText, outputText,
     * writeText, displayText, emitText and logText behave the same way.
     */
    public static void printText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date createDate2(){
        return new Date();
    }

    /**
     * The loop counts i from 0 to 9 and does no work, so the method has no effect beyond the time
     * those ten iterations take. The JIT compiler may remove the loop entirely.
     */
    public void spinWait1() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * This method always ends by throwing. The checked Exception created on the next line is
     * caught at once and rethrown as the cause of a RuntimeException, so callers need no throws
     * clause and can reach the decoded message through getCause(). throwWrapped2 to throwWrapped11
     * work the same way.
     */
    public void throwWrapped1() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    /**
     * The method takes one clock reading, then compares it with a fresh reading inside each
     * condition, so the first and second tests see different instants.
     */
    public void compareTime1() {
        long start = System.currentTimeMillis();
        // This branch is reached only when the wall clock moves backwards between reads, for
        // example after a system time adjustment, because currentTimeMillis follows the adjustable
        // system clock.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same as spinWait1; spinWait3 to spinWait5 repeat the same empty ten-step loop.
     */
    public void spinWait2() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public void spinWait3() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    /**
     * Same three-way clock comparison as compareTime1; compareTime3 through compareTime8 repeat
     * it.
     */
    public void compareTime2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createDate3(){
        return new Date();
    }

    public Date createDate4(){
        return new Date();
    }

    public void spinWait4() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public static void showText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void compareTime3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareTime4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }
    public static void echoText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void compareTime5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped10() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public static void outputText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void writeText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }



    public Date createDate5(){
        return new Date();
    }

    public Date createDate6(){
        return new Date();
    }

    public Date createDate7(){
        return new Date();
    }

    public void compareTime6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareTime7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped11() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e); // 抛出异常
        }
    }

    public void spinWait5() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * Like the other createDate methods, this one returns a new Date holding milliseconds since
     * the epoch at the moment of the call, with no instance shared between calls.
     */
    public Date createDate8() {
        return new Date(); // 使用当前系统时间
    }

    public void compareTime8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static void displayText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void emitText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The last of the static printers; like the others, it lets any exception from
     * StringDecoder.decode pass to the caller because nothing here catches it.
     */
    public static void logText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
}
