/*
 * Abstract JUnit theories ParameterSupplier that keeps getValueSources abstract, so each concrete
 * subclass must return candidate values for the parameter its ParameterSignature describes.
 */
package unnamed;

import java.util.List;

import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.ParameterSupplier;
import org.junit.experimental.theories.PotentialAssignment;

public abstract class PotentialAssignmentSource extends ParameterSupplier {
    @Override
    public abstract List<PotentialAssignment> getValueSources(ParameterSignature sig) throws Throwable;
}
