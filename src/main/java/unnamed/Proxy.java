package unnamed;

/**
 * A proxy made by an AbstractProxyFactory.
 */
public interface Proxy {
}
