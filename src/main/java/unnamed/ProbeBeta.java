/*
 * Holds standalone members with no fields: static printers that write one decoded line regardless
 * of their argument, Date factories for the current time, clock comparisons, methods that wrap a
 * thrown Exception in a RuntimeException, and empty loops. No member depends on another or on
 * earlier calls, so the order of calls does not matter.
 */
package unnamed;

import java.util.Date;

public class ProbeBeta {
    /**
     * Prints the result of one StringDecoder.decode call followed by a line separator. args has no
     * effect.
     */
    public static void printAlpha(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printBravo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printCharlie(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printDelta(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printEcho(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printFoxtrot(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printGolf(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

	/**
	 * The inner Exception is caught right away and rethrown as the cause of a RuntimeException, so
	 * every call ends in an unchecked exception.
	 */
	public void raiseWrappedA() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    /**
     * Builds a Date holding the current time in milliseconds at the moment of the call.
     */
    public Date createStartDate() {
        return new Date();
    }

    public Date createTimestamp() {
        return new Date();
    }

    public Date createStamp() {
        return new Date();
    }

    public Date createInstant() {
        return new Date();
    }

	public void raiseWrappedB() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * marker holds the clock value before either comparison.
	 */
	public void compareClockOne() {
		long marker = System.currentTimeMillis();
		// Both conditions take fresh readings. With marker 500, readings of 500 and then 501 fail
		// both tests and reach the final branch. The first branch needs the wall clock to move
		// backwards between reads.
		if (System.currentTimeMillis() < marker) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == marker) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	/**
	 * Behaves like raiseWrappedA: a RuntimeException always escapes, carrying the original
	 * Exception as its cause.
	 */
	public void raiseWrappedC() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    public Date createMoment() {
        return new Date();
    }

    public Date createDeadline() {
        return new Date();
    }

    public Date createDueDate() {
        return new Date();
    }

	/**
	 * Repeats compareClockOne's logic, so the printed branch depends on timing within this call
	 * alone.
	 */
	public void compareClockTwo() {
		long marker = System.currentTimeMillis();
		if (System.currentTimeMillis() < marker) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == marker) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
    public Date createEndDate() {
        return new Date();
    }
	public void raiseWrappedD() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    public Date createOpenDate() {
        return new Date();
    }

	public void raiseWrappedE() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    public Date createCloseDate() {
        return new Date();
    }

	public void compareClockThree() {
		long marker = System.currentTimeMillis();
		if (System.currentTimeMillis() < marker) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == marker) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

    public Date createCurrentDate() {
        return new Date();
    }

	public void compareClockFour() {
		long marker = System.currentTimeMillis();
		if (System.currentTimeMillis() < marker) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == marker) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	/**
	 * Like the other comparisons: two fresh readings against marker decide which of three lines is
	 * printed.
	 */
	public void compareClockFive() {
		long marker = System.currentTimeMillis();
		if (System.currentTimeMillis() < marker) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == marker) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	public void raiseWrappedF() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    /**
     * Each call returns a separate Date, so changing one does not affect another.
     */
    public Date createRefDate() {
        return new Date();
    }

    /**
     * Runs ten iterations with an empty body and returns without changing any state.
     */
    public void waitA() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitB() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitC() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitD() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitE() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitF() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitG() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitH() {
        for (int i = 0; i < 10; i++) {

        }

    }
    public void waitI() {
        for (int i = 0; i < 10; i++) {

        }

    }
    /**
     * Same empty ten-step loop as waitA.
     */
    public void waitJ() {
        for (int i = 0; i < 10; i++) {

        }

    }
}
