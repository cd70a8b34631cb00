/*
 * Stand-alone helpers with no shared state. Ten static methods each print one string from
 * StringDecoder and ignore their args. The instance methods come in four repeated shapes: an empty
 * ten-step loop, returning a new Date, comparing clock readings, and throwing a wrapped exception.
 * No method calls another or keeps a result, so each can be changed on its own.
 */
package unnamed;

import java.util.Date;

public class StubActions {
    /**
     * args is never read; the method only prints one line to standard output, as do the other nine
     * print methods.
     */
    public static void printStubA(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubB(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubC(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubD(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubE(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubF(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubG(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubH(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubI(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStubJ(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    /**
     * The loop body is empty; it counts i from 0 to 9, returns nothing and changes no state.
     */
    public void spinLoopE() {
        for (int i = 0; i < 10; ++i) {}
    }
    
    /**
     * Each call returns a new Date holding the current time.
     */
    public Date createDateH() {
        return new Date();
    }
    
    /**
     * Takes one clock reading, then compares new readings with it. A lower one prints the first
     * message, an equal one the second, and a higher one the third. Each test reads the clock
     * again, so the two comparisons may see different times. Example: a first reading of 5000 with
     * 5000 at the first test and 5000 at the second takes the middle branch.
     */
    public void checkClockSkewE() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockSkewA() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown as an
     * unchecked RuntimeException with it as cause, so callers need no throws clause.
     */
    public void throwWrappedA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Same shape as throwWrappedA; the caller gets a RuntimeException whose getCause is the inner
     * Exception.
     */
    public void throwWrappedH() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date createDateA() {
        return new Date();
    }
    
    /**
     * Same three-way clock comparison as checkClockSkewE; the wall clock can move backwards when
     * the system time is changed, which is the only way to reach the first branch.
     */
    public void checkClockSkewB() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockSkewC() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    /**
     * Same catch-and-rewrap shape; the RuntimeException carries the inner Exception's message in
     * its own message through the cause.
     */
    public void throwWrappedE() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void throwWrappedB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Returns a fresh Date each call, so callers may change it without affecting other callers.
     */
    public Date createDateB() {
        return new Date();
    }
    
    public void throwWrappedG() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void throwWrappedF() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date createDateC() {
        return new Date();
    }
    
    public void throwWrappedC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Same empty ten-step loop as spinLoopE, with no result.
     */
    public void spinLoopD() {
        for (int i = 0; i < 10; ++i) {}
    }
    
    public Date createDateD() {
        return new Date();
    }
    
    public void throwWrappedD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date createDateE() {
        return new Date();
    }
    
    /**
     * Same empty loop; nothing outside the method changes.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; ++i) {}
    }
    
    public void spinLoopC() {
        for (int i = 0; i < 10; ++i) {}
    }
    
    public Date createDateG() {
        return new Date();
    }
    
    public void spinLoopB() {
        for (int i = 0; i < 10; ++i) {}
    }
    
    public Date createDateI() {
        return new Date();
    }
    
    /**
     * Same clock comparison; a clock that has not ticked since the first reading takes the equal
     * branch.
     */
    public void checkClockSkewF() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public Date createDateF() {
        return new Date();
    }
    
    /**
     * Same shape as throwWrappedA; the method never returns normally.
     */
    public void throwWrappedI() {
        try {
            throw new Exception(StringDecoder.decode(""));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Same three-way clock check, printing one of three messages.
     */
    public void checkClockSkewD() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    /**
     * Returns a new Date with the current time, like createDateA to createDateI.
     */
    public Date createDateJ() {
        return new Date();
    }
}
