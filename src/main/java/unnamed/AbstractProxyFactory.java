package unnamed;

/**
 * Makes a proxy for a class.
 */
public abstract class AbstractProxyFactory {
    public abstract Proxy createProxy(Class<?> superClass) throws Throwable;
}
