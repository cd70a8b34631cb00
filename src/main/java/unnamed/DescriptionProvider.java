/*
 * Declares one method that supplies a JUnit Description for the implementing object.
 */
package unnamed;

import org.junit.runner.Description;

public interface DescriptionProvider {

    Description getDescription();
}
