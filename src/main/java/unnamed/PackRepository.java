package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.dfs.DfsPackDescription;

/** A stored pack: its description, its writer, and a way to copy it out. */
public interface PackRepository {
    DfsPackDescription getSource();

    PackWriter getPackWriter();

    void write(PackContext context, ProgressSink sink) throws IOException;
}
