/*
 * Declares a JUnit MethodRule whose apply wraps a test method's Statement.
 */
package unnamed;

import org.junit.rules.MethodRule;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

public interface ResultTransformer extends MethodRule {
	Statement apply(Statement base, FrameworkMethod method, Object target);
}
