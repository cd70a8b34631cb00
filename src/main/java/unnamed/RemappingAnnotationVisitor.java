package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.Remapper;

/**
 * An {@link AnnotationVisitor} adapter for type remapping.
 *
 */
public class RemappingAnnotationVisitor extends AnnotationVisitor {

    /**
     * The type remapper to be used.
     */
    protected final Remapper remapper;

    /**
     * Constructs a new {@link RemappingAnnotationVisitor}.
     *
     * @param annotationVisitor the annotation visitor this adapter must delegate calls to.
     * @param remapper the type remapper to be used.
     */
    public RemappingAnnotationVisitor(AnnotationVisitor annotationVisitor, Remapper remapper) {
        this(Opcodes.ASM7, annotationVisitor, remapper);
    }

    @Override
    public void visit(String name, Object value) {
        super.visit(name, remapper.mapValue(value));
    }

    @Override
    public AnnotationVisitor visitAnnotation(String name, String descriptor) {
        AnnotationVisitor annotationVisitor = super.visitAnnotation(name, remapper.mapDesc(descriptor));
        return annotationVisitor == null
                ? null
                : (annotationVisitor == av
                        ? this
                        : new RemappingAnnotationVisitor(api, annotationVisitor, remapper));
    }

    @Override
    public AnnotationVisitor visitArray(String name) {
        AnnotationVisitor annotationVisitor = super.visitArray(name);
        return annotationVisitor == null
                ? null
                : (annotationVisitor == av
                        ? this
                        : new RemappingAnnotationVisitor(api, annotationVisitor, remapper));
    }

    @Override
    public void visitEnum(String name, String descriptor, String value) {
        super.visitEnum(name, remapper.mapDesc(descriptor), value);
    }

    /**
     * Constructs a new {@link RemappingAnnotationVisitor}.
     *
     * @param api the API version implemented by this visitor.
     * @param annotationVisitor the annotation visitor this adapter must delegate calls to.
     * @param remapper the type remapper to be used.
     */
    protected RemappingAnnotationVisitor(
            int api, AnnotationVisitor annotationVisitor, Remapper remapper) {
        super(api, annotationVisitor);
        this.remapper = remapper;
    }
}
