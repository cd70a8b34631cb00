package unnamed;

/** A value computed on call; {@code T} names the kind of value it gives. */
public abstract class ValueProvider<T> {
    public abstract Object call(Object[] args);
}
