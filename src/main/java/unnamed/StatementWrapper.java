package unnamed;

import org.junit.internal.AssumptionViolatedException;

@Deprecated
public class StatementWrapper implements ResultTransformer {
    @Override
    public Statement apply(final Statement statement, final Description2 description, Object target) {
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

    public void onFailure(Throwable e, Description2 description) {
    }

    public void beforeTest(Description2 description) {
    }

    public void afterSuccess(Description2 description) {
    }

    public void afterFinally(Description2 description) {
    }
}
