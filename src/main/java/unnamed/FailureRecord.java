/*
 * Pairs a junit.framework Test with the Throwable it failed with, and derives the message, full
 * stack trace and assertion-failure check from that cause.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

import junit.framework.AssertionFailedError;
import junit.framework.Test;

public class FailureRecord {
    public Test failedTest;
    public Throwable cause;

    public FailureRecord(Test failedTest, Throwable cause) {
        this.failedTest = failedTest;
        this.cause = cause;
    }

    public Test getFailedTest() {
        return failedTest;
    }

    public String getCauseMessage() {
        return getCause().getMessage();
    }

    public Throwable getCause() {
        return cause;
    }

    /**
     * Prints the cause's stack trace into an in-memory writer and returns the collected text.
     */
    public String getStackTrace() {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        getCause().printStackTrace(printWriter);
        return stringWriter.toString();
    }

    public boolean isAssertionFailure() {
        return getCause() instanceof AssertionFailedError;
    }

    @Override
    public String toString() {
        // A null cause throws NullPointerException here and in each getter that dereferences it.
        return failedTest + StringDecoder.decode("Hls=") + cause.getMessage();
    }
}
