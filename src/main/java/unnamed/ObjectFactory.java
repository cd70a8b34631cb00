package unnamed;

/** Creates its object once, on the first {@link #get}, and hands the same one back afterwards. */
public abstract class ObjectFactory<T> {

    private volatile T instance;

    protected abstract T create(Object... args);

    public final T get(Object... args) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(args);
                }
            }
        }
        return instance;
    }
}
