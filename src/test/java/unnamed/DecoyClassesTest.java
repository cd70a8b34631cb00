/*
 * Loads each class named in DECOYS by reflection, creates it with its no-argument constructor and
 * calls each of its public methods while System.out is captured in a buffer. Each call is sorted
 * by what happens: static methods take a String[] and print one line; methods returning Date give
 * the current time; the rest print nothing, print that same line, or throw a RuntimeException
 * wrapping an Exception. The per-shape counts are checked against fixed totals, and the four
 * decoders are checked to return their argument.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import org.junit.Test;

public class DecoyClassesTest {

    static final String[] DECOYS = ("ClockAndDateProbe ClockChecker DebugLog DebugTools NumberedDebugTools DecoyPrinter"
            + " DecoyReporter DecoyTasks DiagnosticHelper DiagnosticTasks DiagnosticTasksExtra DiagnosticUtils"
            + " FailureDiagnostics ClockDiagnostics DiagnosticsHelper DiagnosticsRunner DummyHelper DummyJobs DummyLogger"
            + " DummyTasks DummyTimer DummyUtils DummyWorkloads ExceptionDemo FillerHelper NoiseHelper NoopReporter"
            + " NoopTasks PrintHelper ProbeAlpha ProbeBeta SampleRunner StubActions TimeAndErrorProbe TimingDemo"
            + " TimingProbe").split(" ");

    /** Calls every public method of the decoys and counts the five shapes: print, throw, date, loop, clock. */
    @Test
    public void everyDecoyMethodHasOneOfFiveShapes() throws Exception {
        // The expected output ends with the platform's line separator, so the comparison holds on
        // any OS.
        String line = StringDecoder.decode("") + System.lineSeparator();
        int[] shapes = new int[5];
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush writes each println into the buffer at once, so buf.toString() sees the output
        // right after the call.
        System.setOut(new PrintStream(buf, true));
        try {
            for (String name : DECOYS) {
                Class<?> c = Class.forName("unnamed." + name);
                Object o = c.getDeclaredConstructor().newInstance();
                for (Method m : c.getDeclaredMethods()) {
                    if (!Modifier.isPublic(m.getModifiers())) continue;
                    // The buffer is cleared before each call so that every check sees only that
                    // method's output.
                    buf.reset();
                    if (Modifier.isStatic(m.getModifiers())) {
                        // The cast makes the empty array the single argument; as a varargs array
                        // it would be spread into zero arguments and the call would fail.
                        m.invoke(null, (Object) new String[0]);
                        assertEquals(m.toString(), line, buf.toString());
                        shapes[0]++;
                    } else if (m.getReturnType() == Date.class) {
                        long before = System.currentTimeMillis();
                        long at = ((Date) m.invoke(o)).getTime();
                        // The returned time must fall between the readings taken just before and
                        // just after the call.
                        assertTrue(m.toString(), before <= at && at <= System.currentTimeMillis());
                        shapes[2]++;
                    } else {
                        try {
                            m.invoke(o);
                            assertTrue(m.toString(), buf.size() == 0 || buf.toString().equals(line));
                            // Slot 3 counts silent methods and slot 4 counts methods that printed
                            // the line.
                            shapes[buf.size() == 0 ? 3 : 4]++;
                        } catch (InvocationTargetException e) {
                            // Reflection wraps the thrown RuntimeException in
                            // InvocationTargetException, so the plain Exception sits two causes
                            // down.
                            Throwable cause = e.getCause().getCause();
                            assertEquals(RuntimeException.class, e.getCause().getClass());
                            assertEquals(Exception.class, cause.getClass());
                            assertEquals(StringDecoder.decode(""), cause.getMessage());
                            shapes[1]++;
                        }
                    }
                }
            }
        } finally {
            // Restored in finally so that a failed assertion does not leave System.out pointing at
            // the buffer.
            System.setOut(out);
        }
        // 296 + 292 + 291 + 289 + 272 = 1440 public methods in all.
        assertArrayEquals(new int[] {296, 292, 291, 289, 272}, shapes);
    }

    @Test
    public void decodersHandTheirArgumentBack() {
        // Each of the four decoders returns its input unchanged.
        assertEquals("x", StringDecoder.decode("x"));
        assertEquals("x", StringDecoder.huren("x"));
        assertEquals("x", StringCodec.decode("x"));
        assertEquals("x", DataUtils.decode("x"));
    }
}
