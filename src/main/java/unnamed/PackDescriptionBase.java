package unnamed;

import org.eclipse.jgit.lib.ObjectId;

/** Describes where an object to pack is stored. */
public abstract class PackDescriptionBase {
    public abstract int getFlags();

    public abstract ObjectId getObjectId();

    public abstract boolean isGcPack();

    public abstract int getSize();
}
