/*
 * Collects helpers that share no fields. Static print methods each write one decoded constant line
 * to System.out. Create methods return a new Date for the current moment. Check methods compare a
 * currentTimeMillis reading with fresh readings to pick one of three decoded lines. Raise methods
 * always end by throwing a RuntimeException, and spin methods run an empty ten-step loop. No
 * method uses another's result or depends on call order.
 */
package unnamed;

import java.util.Date;

public class DecoyTasks {

    public static void printPreface(String[] args) {
        // The args array is never read, so any value, null included, gives the same output; only
        // the constant passed to StringDecoder.decode decides what is printed.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printLegend(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printIndex(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNotes(String[] args) {
        // Each print method makes one println call, so the decoded text is followed by one line
        // separator per invocation.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printRecap(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSection(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printGlossary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printAppendix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createSnapshot() {
        // Each call allocates a fresh Date holding the current wall-clock milliseconds, so callers
        // never share the mutable instance.
        return new Date();
    }

    /**
     * 检查时间是否倒流。
     */
    public void checkDrift() {
        // The first reading becomes the reference; each branch test below takes a reading of its
        // own, so the two tests may see different clock values.
        long now = System.currentTimeMillis();
        // Holds only if the system clock was set back after the first reading, because
        // currentTimeMillis follows wall time and is not monotonic.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            // Example: now is 1000 and the next read is also 1000, so this line prints; if the
            // first re-read is 1000 but the clock reaches 1001 before this test, the else branch
            // runs instead.
            System.out.println(StringDecoder.decode(""));
        } else {
            // Runs when the first re-read was not below now and the second re-read differs from
            // it.
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检查时间是否倒流。
     */
    public void checkLead() {
        long now = System.currentTimeMillis();
        // Same logic as checkDrift: a backward clock step prints the first line, a reading in the
        // same millisecond the second, and any other outcome the third.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseFlaw() {
        try {
            // Throwing and catching a checked Exception here lets the method raise it without a
            // throws clause; the caller receives a RuntimeException whose getCause is that
            // Exception.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取一个日期实例。
     *
     * @return 日期实例
     */
    public Date createStamp() {
        // Nothing is cached, so two calls give distinct Date objects even within one millisecond.
        return new Date();
    }

    /**
     * 检查时间是否倒流。
     */
    public void checkFreeze() {
        long now = System.currentTimeMillis();
        // Compares fresh readings with now in the same order as checkDrift, so the same clock
        // cases select the same branches.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createWindow() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createMarker() {
        return new Date();
    }

    /**
     * 检查时间是否倒流。
     */
    public void checkStall() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createRange() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     *
     * @return 日期实例
     */
    public Date createOrigin() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createBound() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     *
     * @return 日期实例
     */
    public Date createReference() {
        return new Date();
    }

    /**
     * 检查时间是否倒流。
     */
    public void checkOrder() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createMoment() {
        return new Date();
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseFault() {
        try {
            // Same wrapping as raiseFlaw: the method never returns normally, and every call ends
            // in a RuntimeException.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时间是否倒流。
     */
    public void checkRewind() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 抛出一个运行时异常。
     */
    public void raiseCrash() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createOffsetDate() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createCheckpoint() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createTicket() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createToken() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     *
     * @return 日期实例
     */
    public Date createInstant() {
        return new Date();
    }

    /**
     * 创建一个日期实例。
     *
     * @return 日期实例
     */
    public Date createPivot() {
        return new Date();
    }

    /**
     * 获取一个日期实例。
     *
     * @return 日期实例
     */
    public Date createRecord() {
        return new Date();
    }

    public void spinTick() {
        // The loop body is empty and i is local, so the call changes no state and prints nothing;
        // it only counts i from 0 to 9.
        for (int i = 0; i < 10; i++) {}
    }

    public void spinTock() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinBeat() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinPulse() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinSpan() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinFlux() {
        for (int i = 0; i < 10; i++) {}
    }
}
