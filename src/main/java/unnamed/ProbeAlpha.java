/*
 * Holds independent helpers with no fields: static printers that write one decoded line to
 * standard output, factories returning the current time as a Date, three-way clock comparisons,
 * methods that always end in an unchecked exception, and loops with empty bodies. No member calls
 * another or keeps state between calls, so they can run in any order and each call stands alone.
 */
package unnamed;

import java.util.Date;

public class ProbeAlpha {
    /**
     * Prints the result of one StringDecoder.decode call plus a line separator, whatever args
     * holds.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    /**
     * Like the other printers, it writes one decoded line and does not depend on args.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printIntro(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printBody(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printTail(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printEnd(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * new Date() captures the time at the moment of the call, so two calls can return different
     * values.
     */
    public Date createDate() {
        return new Date();
    }

    public void compareClockOne() {
		long time = System.currentTimeMillis();
		// Each condition reads the clock again. With time 1000, a first read of 1000 fails the
		// less-than test and a second read of 1001 fails the equality test, so control takes the
		// last branch. The first branch runs only if the wall clock is set back between reads.
		if (System.currentTimeMillis() < time) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == time) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	/**
	 * The checked Exception is caught at once and becomes the cause of a RuntimeException. The
	 * method never returns normally, and callers need no throws clause.
	 */
	public void throwWrappedA() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    public void throwWrappedB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * Same three-way comparison as compareClockOne, with every test taking a fresh clock reading.
	 */
	public void compareClockTwo() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == time) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

    /**
     * Returns a new Date on each call, so callers never share an instance.
     */
    public Date createInstant() {
        return new Date();
    }

    public Date createStamp() {
        return new Date();
    }

	public void throwWrappedC() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    public void throwWrappedD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date createCurrentDate() {
        return new Date();
    }
	public void throwWrappedE() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    public Date createMoment() {
        return new Date();
    }
	public void throwWrappedF() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedG() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Same as the earlier clock comparisons: whichever branch runs depends only on readings taken
	 * within this call.
	 */
	public void compareClockThree() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == time) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	/**
	 * Like throwWrappedA, it always ends by throwing a RuntimeException whose cause is the inner
	 * Exception.
	 */
	public void throwWrappedH() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void compareClockFour() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == time) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void compareClockFive() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == time) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

    public Date createDeadline() {
        return new Date();
    }

    public Date createEndDate() {
        return new Date();
    }

	public void throwWrappedI() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedJ() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedK() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void compareClockSix() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == time) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

    public Date createRefDate() {
        return new Date();
    }

    /**
     * Iterates i from 0 to 9 with an empty body, so it changes no state and returns nothing.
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
    /**
     * Same ten empty iterations as waitA.
     */
    public void waitF() {
        for (int i = 0; i < 10; i++) {

        }

    }
}
