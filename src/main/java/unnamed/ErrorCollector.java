/*
 * An abstract base whose three lookups, for a JUnit TestClass, FrameworkMethod or FrameworkField,
 * return one shared immutable empty list unless a subclass overrides them.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

public abstract class ErrorCollector {
    private static final List<Exception> EMPTY = Collections.emptyList();

    public List<Exception> getErrorsForTestClass(TestClass testClass) {
        return EMPTY;
    }

    public List<Exception> getErrorsForMethod(FrameworkMethod method) {
        return EMPTY;
    }

    public List<Exception> getErrorsForField(FrameworkField field) {
        return EMPTY;
    }
}
