/*
 * Groups standalone routines with no shared state: static methods that ignore their arguments and
 * print one decoded literal, methods that throw a checked exception and rethrow it wrapped,
 * methods that return a new Date of the moment they run, and methods that read the clock several
 * times and print one of three literals depending on how it moved. No call order is needed.
 */
package unnamed;

import java.util.Date;

public class ClockDiagnostics {

    /**
     * The args array is never read, so null and empty arrays behave the same; the four print
     * methods below share this shape.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDetails(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * the method never returns normally and callers need no throws clause.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a separate Date holding the time of that call.
     */
    public Date createDate() {
        return new Date();
    }

    public void checkClock() {
        // phi is the first of up to three clock readings; each condition reads the clock anew
        // rather than reusing a value.
        long phi = System.currentTimeMillis();
        // True only when the wall clock has moved backwards since phi, as after a system time
        // change.
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same wrap as throwWrapped: getCause() of the thrown RuntimeException is the Exception built
     * from the decoded literal.
     */
    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abort() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnce() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Which of the three branches runs depends only on how the clock moves between reads, not on
     * any field or argument.
     */
    public void tickClock() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void fail() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date is mutable, so a caller can change the returned object without affecting later calls.
     */
    public Date createInstant() {
        return new Date();
    }

    public Date createMoment() {
        return new Date();
    }

    public void explode() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each clock check takes its own phi and shares nothing with the others, so they may run in
     * any order or on any thread.
     */
    public void checkClockAgain() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwAlert() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createStamp() {
        return new Date();
    }

    public void inspectClock() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void probeClock() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void scanClock() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createTimestamp() {
        return new Date();
    }

    /**
     * Like every wrapping method here, this one throws on each call; a caller that wants to go on
     * must catch RuntimeException.
     */
    public void rethrow() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwIssue() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDay() {
        return new Date();
    }

    public Date createTime() {
        return new Date();
    }

    public Date createTicket() {
        return new Date();
    }

    public void pollClock() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * For example, readings of 1000 for phi, then 1000 and 1001 in the two conditions, fail the
     * less-than test, fail the equality test and print the else literal.
     */
    public void checkClockTwice() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createMark() {
        return new Date();
    }

    public void failHard() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Follows the same branch rules as checkClock, with its own three readings.
     */
    public void checkClockThrice() {
        long phi = System.currentTimeMillis();
        if(System.currentTimeMillis() < phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == phi) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns; loopA to loopE below have the same
     * shape and touch no state.
     */
    public void spin() {
        for(int i = 0; i < 10; i++) {
        }
    }
    public void loopA() {
        for(int i = 0; i < 10; i++) {
        }
    }
    public void loopB() {
        for(int i = 0; i < 10; i++) {
        }
    }
    public void loopC() {
        for(int i = 0; i < 10; i++) {
        }
    }
    public void loopD() {
        for(int i = 0; i < 10; i++) {
        }
    }
    public void loopE() {
        for(int i = 0; i < 10; i++) {
        }
    }
}
