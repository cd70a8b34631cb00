package unnamed;

import org.eclipse.jgit.transport.Transport;

/**
 * Interface to allow customization of Transport instances
 */
public interface TransportConfigurer {
	/**
	 * Implement to apply customization of Transport instances.
	 *
	 * @param transport
	 */
	void configure(Transport transport);
}
