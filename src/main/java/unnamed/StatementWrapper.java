package unnamed;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

@Deprecated
public class StatementWrapper implements ResultTransformer {
    @Override
    public Statement apply(final Statement statement, final FrameworkMethod description, Object target) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                beforeTest(description);
                try {
                    statement.evaluate();
                    afterSuccess(description);
                } catch (AssumptionViolatedException e) {
                    throw e;
                } catch (Throwable e) {
                    onFailure(e, description);
                    throw e;
                } finally {
                    afterFinally(description);
                }
            }
        };
    }

    public void onFailure(Throwable e, FrameworkMethod description) {
    }

    public void beforeTest(FrameworkMethod description) {
    }

    public void afterSuccess(FrameworkMethod description) {
    }

    public void afterFinally(FrameworkMethod description) {
    }
}
