package unnamed;

/**
 * A proxy that stands for a class.
 */
public class ClassProxy implements Proxy {
    private final Class<?> superClass;

    public ClassProxy(Class<?> superClass) {
        this.superClass = superClass;
    }
}
