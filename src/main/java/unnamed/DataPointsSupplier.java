/*
 * Gathers candidate argument values for one theory parameter from the test class's static members
 * marked @DataPoint or @DataPoints. getValueSources fills one list in a fixed order: single-value
 * fields, array or Iterable fields, single-value methods, then container methods. Field values and
 * container contents are read at once and filtered by ParameterSignature. Single-value methods are
 * only type-checked here and wrapped in DataPointAssignment, which calls them when the value is
 * asked for. An ignored exception either stops method collection or becomes a failed assumption.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Assume;
import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.PotentialAssignment;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

public class DataPointsSupplier extends PotentialAssignmentSource {
	private final TestClass testClass;

	public DataPointsSupplier(TestClass testClass) {
		this.testClass = testClass;
	}

	/**
	 * Delegates to matchesAnyClass, so a subclass of a listed exception type also counts as
	 * ignored.
	 */
	public static boolean isIgnoredException(Class[] ignoredExceptions, Object exception) {
		return matchesAnyClass(ignoredExceptions, exception);
	}

	/**
	 * A container that is neither an array nor an Iterable adds nothing.
	 */
	private void addFromContainer(Class<?> fieldType,
								  ParameterSignature sig, String name,
								  List<PotentialAssignment> values, Object container) {
		if (fieldType.isArray())
			addFromArray(sig, name, values, container);
		else if (Iterable.class.isAssignableFrom(fieldType))
			addFromIterable(sig, name, values, (Iterable<?>) container);
	}

	private void addDataPointMethods(ParameterSignature sig, List<PotentialAssignment> values) {
		// Only the declared return type is checked. The method is not invoked until
		// DataPointAssignment.getValue runs.
		for (FrameworkMethod method : getDataPointMethods(sig))
			if (sig.canAcceptType(method.getType()))
				values.add(new DataPointAssignment(method));
	}

	private void addDataPointsMethods(ParameterSignature sig,
									 List<PotentialAssignment> values) throws Throwable {
		for (FrameworkMethod method : getDataPointsMethods(sig)) {
			Class<?> fieldType = method.getType();
			// An array qualifies only if its component type could be accepted. Any Iterable
			// qualifies, and its elements are then checked one by one in addFromIterable.
			if ((fieldType.isArray() && sig.canPotentiallyAcceptType(fieldType
					.getComponentType()))
					|| Iterable.class.isAssignableFrom(fieldType)) {
				try {
					// The null target means the method is invoked as a static method. A failure
					// not listed in ignoredExceptions propagates out of getValueSources.
					addFromContainer(fieldType, sig, method.getName(), values,
							method.invokeExplosively(null));
				} catch (Throwable e) {
					DataPoints dataPoints = method
							.getAnnotation(DataPoints.class);
					if (dataPoints == null
							|| !matchesAnyClass(
							dataPoints.ignoredExceptions(), e))
						throw e;
					// An ignored exception ends collecting from the remaining methods.
					return;
				}
			}
		}
	}

	/**
	 * isAssignableFrom matches the exception's own class or any subclass of a listed type. An
	 * empty type array matches nothing.
	 */
	private static boolean matchesAnyClass(Class<?>[] types, Object e) {
		for (Class<?> type : types) {
			if (type.isAssignableFrom(e.getClass()))
				return true;
		}
		return false;
	}

	private void addFromIterable(ParameterSignature sig, String name,
								 List<PotentialAssignment> values, Iterable<?> iterable) {
		// The index counts every element, accepted or not. With elements "a", 5, "b" and a String
		// parameter, the two added names carry indexes 0 and 2.
		int i = 0;
		for (Object value : iterable) {
			if (sig.canAcceptValue(value))
				values.add(PotentialAssignment.forValue(name + StringDecoder.decode("") + i + StringDecoder.decode(""),
						value));
			i++;
		}
	}

	private void addFromArray(ParameterSignature sig, String name,
							  List<PotentialAssignment> values, Object array) {
		for (int i = 0; i < Array.getLength(array); i++) {
			// Array.get boxes primitive elements, so an int[] container yields Integer values for
			// the acceptance check.
			Object value = Array.get(array, i);
			if (sig.canAcceptValue(value))
				values.add(PotentialAssignment.forValue(name + StringDecoder.decode("") + i + StringDecoder.decode(""),
						value));
		}
	}

	private Object readStaticField(Field field) {
		try {
			// A null receiver reads the field's static value.
			return field.get(null);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(StringDecoder.decode(""));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(StringDecoder.decode(""));
		}
	}

	private void addDataPointFields(ParameterSignature sig,
									List<PotentialAssignment> values) {
		for (Field field : getDataPointFields(sig)) {
			Object value = readStaticField(field);
			// A value the signature cannot accept, such as one of an unrelated type, is skipped.
			if (sig.canAcceptValue(value))
				values.add(PotentialAssignment.forValue(field.getName(), value));
		}
	}

	private void addDataPointsFields(ParameterSignature sig,
									 List<PotentialAssignment> values) {
		for (Field field : getDataPointsFields(sig)) {
			addFromContainer(field.getType(), sig, field.getName(), values, readStaticField(field));
		}
	}

	public Collection<FrameworkMethod> getDataPointsMethods(ParameterSignature sig) {
		return testClass.getAnnotatedMethods(DataPoints.class);
	}

	@Override
	public List<PotentialAssignment> getValueSources(ParameterSignature sig)
			throws Throwable {
		ArrayList<PotentialAssignment> values = new ArrayList<PotentialAssignment>();
		addDataPointFields(sig, values);
		addDataPointsFields(sig, values);
		addDataPointMethods(sig, values);
		addDataPointsMethods(sig, values);
		return values;
	}

	public Collection<Field> getDataPointFields(ParameterSignature sig) {
		List<FrameworkField> annotatedFieldsByParameter = testClass
				.getAnnotatedFields(DataPoint.class);
		Collection<Field> fields = new ArrayList<Field>();
		for (FrameworkField fieldContainer : annotatedFieldsByParameter) {
			Field field = fieldContainer.getField();
			fields.add(field);
		}
		return fields;
	}

	public Collection<Field> getDataPointsFields(ParameterSignature sig) {
		List<FrameworkField> annotatedFieldsByParameter = testClass
				.getAnnotatedFields(DataPoints.class);
		Collection<Field> fields = new ArrayList<Field>();
		for (FrameworkField fieldContainer : annotatedFieldsByParameter) {
			Field field = fieldContainer.getField();
			fields.add(field);
		}
		return fields;
	}

	public Collection<FrameworkMethod> getDataPointMethods(ParameterSignature sig) {
		return testClass.getAnnotatedMethods(DataPoint.class);
	}

	public static class DataPointAssignment extends PotentialAssignment {
		private final FrameworkMethod method;

		@Override
		public String getDescription()
				throws CouldNotGenerateValueException {
			return method.getName();
		}

		@Override
		public Object getValue()
				throws CouldNotGenerateValueException {
			try {
				return method.invokeExplosively(null);
			} catch (IllegalArgumentException e) {
				throw new RuntimeException(
						StringDecoder.decode(""));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(
						StringDecoder.decode(""));
			} catch (Throwable e) {
				// A failed assumption throws instead of returning, so an ignored exception makes
				// the runner skip this assignment rather than report an error.
				DataPoint dataPoint = method.getAnnotation(DataPoint.class);
				// The condition is false when the thrown exception is listed as ignored.
				Assume.assumeTrue(dataPoint == null || !DataPointsSupplier.isIgnoredException(dataPoint.ignoredExceptions(), e));
				// Any other failure is wrapped, so the runner sees a value that could not be
				// generated.
				throw new CouldNotGenerateValueException(e);
			}
		}

		private DataPointAssignment(FrameworkMethod method) {
			this.method = method;
		}
	}
}
