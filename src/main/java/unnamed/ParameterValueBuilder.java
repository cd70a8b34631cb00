/*
 * Walks the parameters of a theory test one at a time to build argument lists for its constructor
 * and its method. create lists the constructor signatures first, then the method signatures.
 * generateValues offers candidate values for the first remaining signature. withAssignment returns
 * a new builder that records one chosen value and drops that signature, leaving the old builder
 * unchanged. Once hasNoParameters is true, the recorded assignments are split at the constructor
 * parameter count into constructor and method arguments.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.ParameterSupplier;
import org.junit.experimental.theories.ParametersSuppliedBy;
import org.junit.experimental.theories.PotentialAssignment;
import org.junit.experimental.theories.internal.BooleanSupplier;
import org.junit.experimental.theories.internal.EnumSupplier;
import org.junit.runners.model.TestClass;

public class ParameterValueBuilder {

    /**
     * Signatures still waiting for a value, in order; each withAssignment step shrinks this list
     * by one.
     */
    private final List<ParameterSignature> signatures;
    /**
     * Values chosen so far, in the same order as the original signatures, with constructor values
     * first.
     */
    private final List<PotentialAssignment> assignments;
    private final TestClass testClass;

    private ParameterValueBuilder(List<PotentialAssignment> assignments, List<ParameterSignature> signatures, TestClass testClass) {
        this.signatures = signatures;
        this.assignments = assignments;
        this.testClass = testClass;
    }

    private ParameterSupplier supplierFor(ParameterSignature sig) throws Exception {
        // findDeepAnnotation also looks inside the parameter's other annotations, so a custom
        // annotation that carries ParametersSuppliedBy picks the supplier too; without either, the
        // test class's data points are used.
        ParametersSuppliedBy annotation = sig.findDeepAnnotation(ParametersSuppliedBy.class);
        if (annotation != null) {
            return instantiateSupplier(annotation.value());
        }

        return new DataPointsSupplier(testClass);
    }

    public static ParameterValueBuilder create(Method method, TestClass testClass) {
        // Because constructor parameters come first, the first constructorParameterCount
        // assignments always belong to the constructor.
        List<ParameterSignature> signatures = ParameterSignature.signatures(testClass.getOnlyConstructor());
        signatures.addAll(ParameterSignature.signatures(method));
        return new ParameterValueBuilder(new ArrayList<>(), signatures, testClass);
    }

    private List<PotentialAssignment> valuesFor(ParameterSignature signature) {
        Class<?> type = signature.getType();
        // Used only as a fallback: enum types get their constants and boolean types get true and
        // false from JUnit's suppliers, while any other type gets an empty list.
        if (type.isEnum()) {
            EnumSupplier enumSupplier = new EnumSupplier(type);
            return enumSupplier.getValueSources(signature);
        }
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            BooleanSupplier booleanSupplier = new BooleanSupplier();
            return booleanSupplier.getValueSources(signature);
        }

        return Collections.emptyList();
    }

    private int constructorParameterCount() {
        // Recomputed from the constructor on each call; with no constructor parameters it is 0, so
        // every assignment counts as a method argument.
        return ParameterSignature.signatures(testClass.getOnlyConstructor()).size();
    }

    private ParameterSupplier instantiateSupplier(
            Class<? extends ParameterSupplier> supplierType) throws Exception {

        // Prefer a constructor that takes the test class
        for (Constructor<?> constructor : supplierType.getConstructors()) {
            // Only a public constructor whose single parameter is exactly TestClass qualifies; any
            // other shape is skipped.
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length == 1 && parameterTypes[0].equals(TestClass.class)) {
                return (ParameterSupplier) constructor.newInstance(testClass);
            }
        }

        // Falls back to the no-argument constructor; if the type has none, the reflective call
        // throws and the exception reaches generateValues.
        return supplierType.newInstance();
    }

    public ParameterValueBuilder withAssignment(PotentialAssignment assignment) {
        // Copies the list first so that the builder this is called on keeps its own assignments
        // unchanged.
        List<PotentialAssignment> newAssignments = new ArrayList<>(assignments);
        newAssignments.add(assignment);
        // subList is a view over this builder's signatures, so successive builders share one
        // backing list, which nothing modifies after create.
        return new ParameterValueBuilder(newAssignments, signatures.subList(1, signatures.size()),
                testClass);
    }

    public Object[] getDescriptions(boolean nullsOk)
            throws PotentialAssignment.CouldNotGenerateValueException {
        // Collects the description of each assignment made so far, in order.
        int n = assignments.size();
        Object[] values = new Object[n];
        for (int i = 0; i < n; i++) {
            values[i] = assignments.get(i).getDescription();
        }
        return values;
    }

    public Object[] getValuesRange(int start, int end)
            throws PotentialAssignment.CouldNotGenerateValueException {
        // Requires 0 <= start <= end <= assignments.size(); e.g. with one constructor parameter
        // and three assignments, the constructor range is 0..1 and the method range is 1..3.
        Object[] values = new Object[end - start];
        for (int i = start; i < end; i++) {
            values[i - start] = assignments.get(i).getValue();
        }
        return values;
    }

    public boolean hasNoParameters() {
        return (signatures.size() == 0);
    }

    public List<PotentialAssignment> generateValues() throws Throwable{
        // Throws IndexOutOfBoundsException if called once hasNoParameters is true.
        ParameterSignature parameter = currentParameter();

        ParameterSupplier supplier = supplierFor(parameter);

        List<PotentialAssignment> result = supplier.getValueSources(parameter);

        // Fall back to enum and boolean values when the supplier yields nothing
        if (result.size() == 0) {
            return valuesFor(parameter);
        }
        return result;
    }

    public Object[] getConstructorArguments()
            throws PotentialAssignment.CouldNotGenerateValueException {
        return getValuesRange(0, constructorParameterCount());
    }

    public Object[] getMethodArguments()
            throws PotentialAssignment.CouldNotGenerateValueException {
        // Meaningful only once every constructor parameter has an assignment; with fewer, end is
        // below start and creating the array fails.
        return getValuesRange(constructorParameterCount(), assignments.size());
    }

    public ParameterSignature currentParameter() {
        return signatures.get(0);
    }

    public Object[] getAllValues()
            throws PotentialAssignment.CouldNotGenerateValueException {
        return getValuesRange(0, assignments.size());
    }
}
