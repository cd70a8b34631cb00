package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ErrorCollector {
    private static final List<Exception> EMPTY = Collections.emptyList();

    public List<Exception> getErrorsForTestClass(dzf testClass) {
        return EMPTY;
    }

    public List<Exception> getErrorsForDescription2(Description2 method) {
        return EMPTY;
    }

    public List<Exception> getErrorsForEvent(CompletionEvent event) {
        return EMPTY;
    }
}
