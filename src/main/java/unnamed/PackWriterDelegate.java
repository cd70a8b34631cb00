/*
 * Passes pack size and length queries, and pack writing, to a PackRepository. getWriter asks the
 * repository for its pack writer on every call instead of keeping one in a field.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class PackWriterDelegate extends BaseProvider {
   private final PackRepository repository;

   public PackWriterDelegate(PackRepository packRepository) {
      this.repository = packRepository;
   }

   @Override
   public long getPackedSize() throws IOException {
      return this.getWriter().readPackedSize();
   }

   @Override
   public long getLength() throws IOException {
      return this.getWriter().readLength();
   }

   public void writePack(PackContext context, ProgressSink sink) throws IOException {
      this.repository.write(context, sink);
   }

   public PackWriter getWriter() {
      return this.repository.getPackWriter();
   }

   // True when the descriptor comes from the same repository as this delegate.
   @Override
   public boolean isSameRepository(ObjectToPack pack, PackDescriptionBase descriptor) {
      // This cast throws ClassCastException unless the descriptor is a PackSourceDescriptor, and
      // the repositories are compared by reference identity, not by equals.
      return ((PackSourceDescriptor)descriptor).repository == this.repository;
   }

   public PackRepository getRepository() {
      return this.repository;
   }
}
