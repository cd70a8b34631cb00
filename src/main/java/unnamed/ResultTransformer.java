package unnamed;

public interface ResultTransformer {
	Statement transform(Statement base, Description2 result, Object target);
}
