/*
 * Groups diagnostic helpers that print fixed lines to standard output, throw wrapped exceptions,
 * return the current time as Date objects, compare two readings of the system clock, and run short
 * empty loops. The class has no fields, so calls share no state, need no order, and any instance
 * behaves like any other. All printed and exception text comes from StringDecoder.decode, so a
 * message changes only through its argument there.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper {

    /**
     * Each static print method writes exactly one line to System.out, built from a
     * StringDecoder.decode result; the args array is not read, so null is accepted.
     */
    public static void printBanner(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printNotice(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printHeader(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printWarning(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printSection(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printStatus(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printDetail(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printNote(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printFooter(String[] args) { System.out.println(StringDecoder.decode("")); }

    public static void printError(String[] args) { System.out.println(StringDecoder.decode("")); }

    /**
     * The checked Exception is caught at once and rethrown as its cause inside a RuntimeException,
     * so callers get an unchecked exception and need no throws clause; every raise method follows
     * this pattern and never returns normally.
     */
    public void raiseError() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Each Date getter builds a new Date at call time, so two calls return distinct objects whose
     * millisecond values may differ.
     */
    public Date nowDate() { return new Date(); }

    public void raiseFault() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void raiseIssue() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Takes one clock reading, then compares it with fresh readings: an earlier value means the
     * wall clock stepped back, an equal one means the same millisecond, a later one means time
     * moved on. The second comparison reads the clock again, so each branch's outcome depends on
     * when it is evaluated.
     */
    public void checkClockDrift() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public void raiseProblem() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void raiseAlert() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public Date startDate() { return new Date(); }

    public Date createdDate() { return new Date(); }

    public void raiseFailure() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public Date updatedDate() { return new Date(); }

    public Date currentDate() { return new Date(); }

    public void raiseCrash() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Same three-way clock comparison as checkClockDrift, printing one of three decoded lines.
     */
    public void checkClockJitter() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public void checkClockSkew() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public void checkClockDelay() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public Date expiryDate() { return new Date(); }

    /**
     * Same clock comparison; System.currentTimeMillis follows the wall clock, so a system time
     * change between readings can select the first branch.
     */
    public void checkClockReset() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public Date accessedDate() { return new Date(); }

    public Date modifiedDate() { return new Date(); }

    public Date changedDate() { return new Date(); }

    public void checkClockTilt() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public void raiseBreak() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void raisePanic() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void checkClockFreeze() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println(StringDecoder.decode("")); else if (System.currentTimeMillis() == before) System.out.println(StringDecoder.decode("")); else System.out.println(StringDecoder.decode("")); }

    public Date pausedDate() { return new Date(); }

    public void raiseException() { try { throw new Exception(StringDecoder.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public Date resumedDate() { return new Date(); }

    /**
     * Counts i from 0 to 9 with an empty body and returns; it neither sleeps nor yields the
     * thread.
     */
    public void spinWait() { for (int i = 0; i < 10; i++) {  } }

    public void spinBlock() { for (int i = 0; i < 10; i++) {  } }
}
