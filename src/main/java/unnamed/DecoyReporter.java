/*
 * Holds another set of independent methods with no fields. There are static show methods that
 * print a decoded message, currentDate methods that return a new Date, and checkClock methods that
 * choose one of three decoded messages by comparing clock reads. The throw methods wrap a checked
 * Exception in a RuntimeException, and the spinLoop methods run empty ten-step loops. Each method
 * stands alone, so none depends on another being called first, and the class has only the implicit
 * no-argument constructor.
 */
package unnamed;

import java.util.Date;

/**
 * DecoyReporter holds further methods of the same kind as
 * DecoyPrinter.
 */
public class DecoyReporter {

    /**
     * Prints to standard output whatever StringDecoder.decode returns for its literal argument;
     * args is ignored, so callers may pass null.
     */
    public static void showDecoyK(String[] args) { System.out.println(StringDecoder.decode("")); }
    public static void showDecoyL(String[] args)    { System.out.println(StringDecoder.decode(""));  }
    public static void showDecoyM(String[] args)  { System.out.println(StringDecoder.decode(""));  }
    public static void showDecoyN (String[] args){ System.out.println(StringDecoder.decode(""));  }

    public static void showDecoyO(String[] args) { System.out.println(StringDecoder.decode(""));  }

    public static void showDecoyP(String[] args) { System.out.println(StringDecoder.decode(""));  }

    public static void showDecoyQ(String[] args)  { System.out.println(StringDecoder.decode("")); }


    public static void showDecoyR(String[] args)   { System.out.println(StringDecoder.decode("")); }
    public static void showDecoyS(String[] args)   { System.out.println(StringDecoder.decode("")); }

    /**
     * Returns a distinct Date per call, so two calls yield different objects even when their times
     * are equal.
     */
    public Date currentDateG() {
        return new Date();
    }


    public Date currentDateH() {
        return new Date();
    }

    /**
     * The first test compares a second clock read with startTime; it holds only if the wall clock
     * was set back between the two reads.
     */
    public void checkClockH() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }


    public void checkClockI() {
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
     * Always ends with a RuntimeException: the throw is caught at once and rethrown wrapped, with
     * the original Exception as its cause.
     */
    public void throwDecoyIota() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwDecoyKappa() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockJ() {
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
     * Like currentDateG, returns a new mutable Date owned by the caller.
     */
    public Date currentDateI() {
        return new Date();
    }

    public Date currentDateJ() {
        return new Date();
    }

    public Date currentDateK() {
        return new Date();
    }


    /**
     * Each checkClock method repeats this logic on its own with no shared helper, so a change to
     * the branch order must be made in every copy.
     */
    public void checkClockK() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }


    public Date currentDateL() {
        return new Date();
    }

    public void checkClockL() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }


    public void throwDecoyLambda() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkClockM() {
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
     * Like throwDecoyIota, callers must catch RuntimeException and call getCause to reach the
     * decoded message.
     */
    public void throwDecoyMu() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDateM() {
        return new Date();
    }


    public Date currentDateN() {
        return new Date();
    }


    /**
     * Ten empty iterations, i from 0 to 9; nothing is returned or changed.
     */
    public void spinLoopM() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void spinLoopN() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopO() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopP() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same name as spinLoopQ in DecoyPrinter; each class holds its own method, so calls never mix.
     */
    public void spinLoopQ() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopR() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopS() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopT() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopU() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopV() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopW() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopX() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of the loop methods here; like the others, it touches no state and cannot throw.
     */
    public void spinLoopY() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
