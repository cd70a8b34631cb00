/*
 * Holds the four operands of a JVM invokedynamic instruction: call-site name, method descriptor,
 * bootstrap method handle and bootstrap arguments. It can replay them into an ASM MethodVisitor.
 * Equality and hashing cover all four parts, with the arguments compared element by element, so
 * entries can be used as map keys or deduplicated.
 */
package unnamed;

import java.util.Arrays;
import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;

public final class InvokeDynamicEntry
{
    private final String name;
    private final String descriptor;
    private final Handle bootstrapHandle;
    private final Object[] arguments;
    
    public InvokeDynamicEntry(final String name, final String descriptor, final Handle bootstrapHandle, final Object... arguments) {
        this.name = name;
        this.descriptor = descriptor;
        this.bootstrapHandle = bootstrapHandle;
        // The varargs array is kept as passed, so getArguments returns that same array, and
        // changing it changes equals and hashCode.
        this.arguments = arguments;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getDescriptor() {
        return this.descriptor;
    }
    
    public Handle getBootstrapHandle() {
        return this.bootstrapHandle;
    }
    
    public Object[] getArguments() {
        return this.arguments;
    }
    
    // long and double values take two slots (the return type, after the method descriptor's ')')
    public int stackSize() {
        // Example: for "(I)J", indexOf gives 2 and the char at 3 is 'J', so the result is 2;
        // "(Ljava/lang/String;)I" gives 1.
        final char returnType = this.descriptor.charAt(this.descriptor.indexOf(')') + 1);
        return (returnType == 'J' || returnType == 'D') ? 2 : 1;
    }
    
    public int argumentCount() {
        return this.arguments.length;
    }
    
    public Object getArgument(final int n) {
        return this.arguments[n];
    }
    
    public void visit(final MethodVisitor methodVisitor) {
        // The stored arguments array goes to ASM as the varargs bootstrap arguments, unchanged.
        methodVisitor.visitInvokeDynamicInsn(this.name, this.descriptor, this.bootstrapHandle, this.arguments);
    }
    
    @Override
    public String toString() {
        return this.name + StringDecoder.decode("BEFB") + this.descriptor + " " + this.bootstrapHandle + " " + Arrays.toString(this.arguments);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvokeDynamicEntry)) {
            return false;
        }
        final InvokeDynamicEntry invokeDynamicEntry = (InvokeDynamicEntry)o;
        // Arrays.equals compares the arguments element by element, so two entries built from
        // separate but equal arrays are equal.
        return this.name.equals(invokeDynamicEntry.name) && this.descriptor.equals(invokeDynamicEntry.descriptor) && this.bootstrapHandle.equals(invokeDynamicEntry.bootstrapHandle) && Arrays.equals(this.arguments, invokeDynamicEntry.arguments);
    }
    
    @Override
    public int hashCode() {
        // Each part's hash is rotated by 0, 8, 16 or 24 bits before the XOR, so equal hashes in
        // two fields do not cancel; a name and a descriptor that are both "x" would XOR to 0
        // without it.
        return this.name.hashCode() ^ Integer.rotateLeft(this.descriptor.hashCode(), 8) ^ Integer.rotateLeft(this.bootstrapHandle.hashCode(), 16) ^ Integer.rotateLeft(Arrays.hashCode(this.arguments), 24);
    }
}
