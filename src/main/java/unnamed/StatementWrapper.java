/*
 * Wraps a JUnit Statement so overridable hooks run around each test: beforeTest first,
 * afterSuccess on pass, onFailure then rethrow on error, and afterFinally once the body is
 * entered; every hook here does nothing.
 */
package unnamed;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

@Deprecated
public class StatementWrapper implements ResultTransformer {
    @Override
    public Statement apply(final Statement statement, final FrameworkMethod method, Object target) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                beforeTest(method);
                try {
                    statement.evaluate();
                    afterSuccess(method);
                } catch (AssumptionViolatedException e) {
                    throw e;
                } catch (Throwable e) {
                    onFailure(e, method);
                    throw e;
                } finally {
                    afterFinally(method);
                }
            }
        };
    }

    public void onFailure(Throwable e, FrameworkMethod method) {
    }

    public void beforeTest(FrameworkMethod method) {
    }

    public void afterSuccess(FrameworkMethod method) {
    }

    public void afterFinally(FrameworkMethod method) {
    }
}
