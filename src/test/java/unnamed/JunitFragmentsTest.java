/*
 * Tests JUnit 4 extension pieces on the runner model. Theory parameter values come from data
 * points, from the boolean fallback or from an annotation-named supplier. An error-collecting rule
 * keeps checking after a failure and throws at the end, and a watchman-style wrapper calls its
 * hooks in a fixed order. A failure record tells assertion failures from other errors, and a
 * validator finds no errors in a plain fixture. Fixture supplies the data points and the method
 * signatures that drive the value builder.
 */
package unnamed;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import junit.framework.AssertionFailedError;
import junit.framework.TestCase;
import org.junit.Test;
import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.ParametersSuppliedBy;
import org.junit.experimental.theories.PotentialAssignment;
import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;
import org.junit.runners.model.TestClass;

public class JunitFragmentsTest {

    public static class Fixture {
        /**
         * A single data point and an array of data points, both int, feed int parameters.
         */
        @DataPoint public static int single = 7;
        @DataPoints public static int[] ints = {1, 2, 3};

        public void theory(int x) {}
        /**
         * No boolean data points exist, so this parameter falls back to true and false.
         */
        public void flag(boolean b) {}
        /**
         * The parameter's annotation sends value lookup to TenSupplier instead of the fixture's
         * data points.
         */
        public void ten(@Ten int x) {}
    }

    /**
     * Runtime retention is needed so reflection can see the annotation on the parameter.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @ParametersSuppliedBy(TenSupplier.class)
    public @interface Ten {}

    public static class TenSupplier extends PotentialAssignmentSource {
        @Override
        public List<PotentialAssignment> getValueSources(ParameterSignature sig) {
            // One assignment named "ten" with value 10.
            return List.of(PotentialAssignment.forValue("ten", 10));
        }
    }

    /**
     * Builds the value builder for one Fixture method with a single parameter of the given type
     * and collects the generated values in order.
     */
    private static List<Object> values(String method, Class<?> type) throws Throwable {
        ParameterValueBuilder builder = ParameterValueBuilder.create(
                Fixture.class.getMethod(method, type), new TestClass(Fixture.class));
        List<Object> out = new ArrayList<>();
        for (PotentialAssignment pa : builder.generateValues()) out.add(pa.getValue());
        return out;
    }

    @Test
    public void theoryValuesComeFromDataPoints() throws Throwable {
        ParameterValueBuilder builder = ParameterValueBuilder.create(
                Fixture.class.getMethod("theory", int.class), new TestClass(Fixture.class));
        List<PotentialAssignment> generated = builder.generateValues();
        List<Object> got = new ArrayList<>();
        for (PotentialAssignment pa : generated) got.add(pa.getValue());
        // The single data point comes first, then the array's elements: 7, 1, 2, 3.
        assertEquals(List.of(7, 1, 2, 3), got);
        assertTrue(generated.get(0).getDescription().contains("single"));
        assertTrue(generated.get(1).getDescription().contains("ints"));

        // Assigning the only parameter leaves none open; 7 becomes the sole method argument, and
        // Fixture's no-arg constructor takes nothing.
        ParameterValueBuilder assigned = builder.withAssignment(generated.get(0));
        assertTrue(assigned.hasNoParameters());
        assertArrayEquals(new Object[] {7}, assigned.getAllValues());
        assertArrayEquals(new Object[] {7}, assigned.getMethodArguments());
        assertEquals(0, assigned.getConstructorArguments().length);
    }

    @Test
    public void theoryValuesFallBackToBooleansAndUseAnnotatedSupplier() throws Throwable {
        assertEquals(List.of(true, false), values("flag", boolean.class));
        assertEquals(List.of(10), values("ten", int.class));
    }

    @Test
    public void errorCollectorRuleReportsFailedCheck() throws Throwable {
        ErrorCollectingVerifier collector = new ErrorCollectingVerifier();
        Statement test = new Statement() {
            @Override
            public void evaluate() {
                // The failed check is recorded without throwing, so the second check still runs.
                collector.checkValue(1, equalTo(2));
                collector.checkValue(3, equalTo(3));
            }
        };
        try {
            // The wrapped statement throws the collected failure after evaluate, and its message
            // names the expected <2>.
            collector.apply(test, Description.EMPTY).evaluate();
            fail();
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("<2>"));
        }
    }

    /**
     * Records each hook name as it fires, so the order can be compared.
     */
    static final class Watch extends StatementWrapper {
        final List<String> calls = new ArrayList<>();
        @Override public void beforeTest(FrameworkMethod m) { calls.add("before"); }
        @Override public void afterSuccess(FrameworkMethod m) { calls.add("success"); }
        @Override public void onFailure(Throwable e, FrameworkMethod m) { calls.add("failure"); }
        @Override public void afterFinally(FrameworkMethod m) { calls.add("finally"); }
    }

    /**
     * Runs a statement that throws the given throwable, or returns normally when it is null, and
     * returns the hooks called in order.
     */
    private static List<String> watch(Throwable thrown) throws Exception {
        Watch watch = new Watch();
        FrameworkMethod method = new FrameworkMethod(Fixture.class.getMethod("theory", int.class));
        try {
            watch.apply(new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    if (thrown != null) throw thrown;
                }
            }, method, new Fixture()).evaluate();
        } catch (Throwable t) {
            // The wrapper passes the original throwable through unchanged.
            assertEquals(thrown, t);
        }
        return watch.calls;
    }

    @Test
    public void watchmanRuleCallsHooksInOrder() throws Exception {
        // A pass gives before, success, finally; any other throwable gives before, failure,
        // finally.
        assertEquals(List.of("before", "success", "finally"), watch(null));
        assertEquals(List.of("before", "failure", "finally"), watch(new IllegalStateException()));
        // A violated assumption fires neither success nor failure, only before and finally.
        assertEquals(List.of("before", "finally"), watch(new AssumptionViolatedException("skip")));
    }

    @Test
    public void failureRecordTellsAssertionFailures() {
        // An AssertionFailedError counts as an assertion failure, and its message appears in the
        // cause message and in the stack trace text.
        FailureRecord record = new FailureRecord(new TestCase("x") {}, new AssertionFailedError("boom"));
        assertTrue(record.isAssertionFailure());
        assertEquals("boom", record.getCauseMessage());
        assertTrue(record.getStackTrace().contains("boom"));
        assertFalse(new FailureRecord(new TestCase("y") {}, new IllegalStateException()).isAssertionFailure());
    }

    @Test
    public void errorCollectorValidatorFindsNoErrors() throws Exception {
        // An anonymous subclass with no overrides finds no errors for the fixture class, its
        // method or its field.
        ErrorCollector validator = new ErrorCollector() {};
        assertTrue(validator.getErrorsForTestClass(new TestClass(Fixture.class)).isEmpty());
        assertTrue(validator.getErrorsForMethod(
                new FrameworkMethod(Fixture.class.getMethod("theory", int.class))).isEmpty());
        assertTrue(validator.getErrorsForField(
                new FrameworkField(Fixture.class.getField("single")) {}).isEmpty());
    }
}
