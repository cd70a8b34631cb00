/*
 * Collects standalone helpers that share no state: static printers that write one decoded line to
 * standard output, and methods that return a new Date. Others throw a checked Exception and
 * rethrow it wrapped in a RuntimeException, or branch on successive System.currentTimeMillis
 * readings and print one of three lines. The rest run empty counting loops. Since nothing is
 * shared, the methods can be called in any order, and none of the static printers reads its
 * String[] argument.
 */
package unnamed;

import java.util.Date;

public class DebugTools {

  /**
   * Ignores args and prints the StringDecoder result for its literal. printNotice, printBanner,
   * printInfo, printText, printLine and printStatus behave the same way.
   */
  public static void printMessage(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printNotice(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  /**
   * Each call returns a distinct Date holding the wall-clock time at that moment, to the
   * millisecond. now, today, newDate, createDate, dateNow and currentTime do the same.
   */
  public Date currentDate() {
    return new Date();
  }

  /**
   * Always ends with a RuntimeException whose cause is the Exception just thrown, so callers need
   * no throws clause and can reach the inner message through getCause().
   */
  public void throwWrapped() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the clock three times, once for start and once more in each test, so the two tests can
   * see different readings. Suppose start is 1000 and the first test reads 1000, so it is not
   * below start. If the second test then reads 1001, it is not equal either, and the last branch
   * prints. The first branch runs only if the wall clock was set back between reads.
   */
  public void checkClock() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  /**
   * Same three-way comparison as checkClock, again with a separate clock read for each test.
   */
  public void compareClock() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public void checkTimeOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public static void printBanner(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public Date now() {
    return new Date();
  }

  /**
   * As in throwWrapped, the try block always throws, so this method never returns normally.
   */
  public void throwAsRuntime() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date today() {
    return new Date();
  }

  public void wrapAndThrow() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printInfo(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public void rethrowWrapped() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same branching as checkClock; the equal branch needs both later reads to fall in the same
   * millisecond as start.
   */
  public void compareTime() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public Date newDate() {
    return new Date();
  }

  public void checkElapsed() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public Date createDate() {
    return new Date();
  }

  public static void printText(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public void compareElapsed() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public void reportElapsed() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public Date dateNow() {
    return new Date();
  }

  public static void printLine(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  /**
   * Prints the first line only when the system clock moves backwards between the reads, for
   * example after a manual time change.
   */
  public void reportClockDrift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public void checkTicking() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public void raiseWrapped() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWrapped() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportTimeTick() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  /**
   * Wraps and rethrows like throwWrapped; the decoded message stays on the cause, not on the outer
   * RuntimeException.
   */
  public void throwRuntime() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeFlow() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  public void compareTimestamps() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }
  }

  /**
   * Another wrapper that always throws. Catching RuntimeException at the call site also catches
   * this.
   */
  public void abortWrapped() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentTime() {
    return new Date();
  }

  public static void printStatus(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public void throwWrappedError() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Like the other wrapping methods, this has no path that returns normally.
   */
  public void signalFailure() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The loop body is empty, so i only counts from 0 to 9 and nothing observable happens. idleLoop,
   * busyLoop and emptyLoop are the same.
   */
  public void spin() {
    for (int i = 0; i < 10; i++);
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++);
  }

  public void busyLoop() {
    for (int i = 0; i < 10; i++);
  }

  public void emptyLoop() {
    for (int i = 0; i < 10; i++);
  }
}
