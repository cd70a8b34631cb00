package unnamed;

/**
 * Told by an EwahRunPointer which kind of segment its cursor is on.
 */
public interface Visitor {
    void visitEmpty(int index);

    void visitFilled(int index);

    void visitLiterals(int index);
}
