package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

/** A pack that can be reused as it is when writing a new pack. */
public abstract class BaseProvider {
    public abstract long getPackedSize() throws IOException;

    public abstract long getLength() throws IOException;

    public abstract boolean isSameRepository(ObjectToPack pack, PackDescriptionBase descriptor);
}
