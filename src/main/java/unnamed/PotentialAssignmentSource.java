package unnamed;

import java.util.List;

import org.junit.experimental.theories.PotentialAssignment;

public abstract class PotentialAssignmentSource {
    public abstract List<PotentialAssignment> getAssignments(ovf sig) throws Throwable;
}
