/*
 * A JUnit rule that collects failures instead of stopping at the first one. Checks go through
 * checkSucceeds, which records any Throwable in errors. After the test, verify passes or rethrows
 * the collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.hamcrest.Matcher;
import org.junit.Assert;
import org.junit.rules.Verifier;
import org.junit.runners.model.MultipleFailureException;

public class ErrorCollectingVerifier extends Verifier {
    private List<Throwable> errors= new ArrayList<>();

    @Override
    public void verify() throws Throwable {
        MultipleFailureException.assertEmpty(this.errors);
    }

    /**
     * Any Throwable is caught and recorded, assertion errors included, and the caller then gets
     * null. A null result can therefore also mean the callable itself returned null.
     */
    public <T> T checkSucceeds(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Throwable e) {
            this.addError(e);
            return null;
        }
    }

    public <T> void checkValue(T value, Matcher<T> matcher) {
        this.checkNamed("", value, matcher);
    }

    public void addError(Throwable error) {
        this.errors.add(error);
    }

    public <T> void checkNamed(final String name, final T value, final Matcher<T> matcher) {
        this.checkSucceeds(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Assert.assertThat(name, value, matcher);
                return value;
            }
        });
    }
}
