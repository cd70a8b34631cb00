/*
 * Creates a fresh ClassProxy for the given superclass on each createProxy call.
 */
package unnamed;

public class ProxyFactory extends AbstractProxyFactory {

	@Override
	public Proxy createProxy(Class<?> superClass) throws Throwable {
		return new ClassProxy(superClass);
	}

}
