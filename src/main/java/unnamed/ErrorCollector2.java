package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.runners.model.MultipleFailureException;

public class ErrorCollector2 extends BaseVerifier {
    private List<Throwable> errors= new ArrayList<>();

    @Override
    public void verifyNoErrors() throws Throwable {
        MultipleFailureException.assertEmpty(this.errors);
    }

    public <T> T checkSucceeds(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Throwable e) {
            this.addError(e);
            return null;
        }
    }

    public <T> void checkValue(T value, ErrorHandler<T> errorReporter) {
        this.checkNamed("", value, errorReporter);
    }

    public void addError(Throwable error) {
        this.errors.add(error);
    }

    public <T> void checkNamed(final String name, final T value, final ErrorHandler<T> errorReporter) {
        this.checkSucceeds(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ValueChecks.checkThat(name, value, errorReporter);
                return value;
            }
        });
    }
}
