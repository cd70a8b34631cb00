/*
 * Checks three small pieces built on ASM. RemappingAnnotationVisitor rewrites type descriptors in
 * enum values, Type values, nested annotations and array elements before passing them to a
 * Recorder, which logs each call into one shared list. InvokeDynamicEntry replays its name,
 * descriptor, bootstrap handle and arguments into visitInvokeDynamicInsn, reports a stack size and
 * compares by value. ProxyFactory returns a ClassProxy for a plain class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.SimpleRemapper;

public class AsmProxyFragmentsTest {

    static final class Recorder extends AnnotationVisitor {
        final List<String> seen;

        Recorder(List<String> seen) {
            super(Opcodes.ASM9);
            this.seen = seen;
        }

        @Override public void visit(String name, Object value) { seen.add(name + "=" + value); }
        @Override public void visitEnum(String name, String desc, String value) { seen.add(name + ":" + desc + "=" + value); }
        /**
         * Each nested recorder gets the same list, so visits at any depth land in one sequence in
         * the order they were made.
         */
        @Override public AnnotationVisitor visitAnnotation(String name, String desc) { seen.add("@" + desc); return new Recorder(seen); }
        @Override public AnnotationVisitor visitArray(String name) { return new Recorder(seen); }
    }

    @Test
    public void annotationRemappingRewritesDescriptors() {
        List<String> seen = new ArrayList<>();
        RemappingAnnotationVisitor v = new RemappingAnnotationVisitor(new Recorder(seen),
                new SimpleRemapper("a/Old", "b/New"));
        v.visitEnum("e", "La/Old;", "X");
        v.visit("t", Type.getType("La/Old;"));
        // The nested visitor is a fresh remapping wrapper, and the recorder already logs the
        // mapped descriptor "@Lb/New;".
        AnnotationVisitor nested = v.visitAnnotation("n", "La/Old;");
        assertTrue(nested instanceof RemappingAnnotationVisitor);
        assertNotSame(v, nested);
        // Array elements have no name, so the recorder logs "null" for the name while the enum
        // descriptor inside the array is still remapped.
        v.visitArray("arr").visitEnum(null, "La/Old;", "Y");
        assertEquals(Arrays.asList("e:Lb/New;=X", "t=Lb/New;", "@Lb/New;", "null:Lb/New;=Y"), seen);
    }

    @Test
    public void invokeDynamicEntryEmitsItsCallSite() {
        Handle bsm = new Handle(Opcodes.H_INVOKESTATIC, "p/Boot", "bsm",
                "(Ljava/lang/invoke/MethodHandles$Lookup;Ljava/lang/String;Ljava/lang/invoke/MethodType;)"
                        + "Ljava/lang/invoke/CallSite;", false);
        InvokeDynamicEntry entry = new InvokeDynamicEntry("run", "()J", bsm, 1, "a");
        List<Object> emitted = new ArrayList<>();
        entry.visit(new MethodVisitor(Opcodes.ASM9) {
            @Override
            public void visitInvokeDynamicInsn(String name, String desc, Handle handle, Object... args) {
                emitted.addAll(Arrays.asList(name, desc, handle, Arrays.asList(args)));
            }
        });
        assertEquals(Arrays.asList("run", "()J", bsm, Arrays.asList(1, "a")), emitted);
        // A long takes two operand-stack slots in the JVM; the entry whose method returns J and
        // the entry with the bare descriptor J both report 2.
        assertEquals(2, entry.stackSize());
        assertEquals(2, new InvokeDynamicEntry("c", "J", bsm).stackSize());
        // An entry built separately from the same name, descriptor, handle and arguments is equal
        // to the first, so equality is by value.
        assertEquals(entry, new InvokeDynamicEntry("run", "()J", bsm, 1, "a"));
    }

    @Test
    public void proxyFactoryMakesClassProxy() throws Throwable {
        AbstractProxyFactory factory = new ProxyFactory();
        assertTrue(factory.createProxy(String.class) instanceof ClassProxy);
    }
}
