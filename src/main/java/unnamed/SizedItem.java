/*
 * Declares a single method, getSize, through which implementers report an int size.
 */
package unnamed;

public interface SizedItem {
  int getSize();
}
