package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.IndexDiff;

/** Summary of index file status. */
public class IndexDiffSummary {
  private final IndexDiff diff;
  private final boolean dirty;
  private final boolean clean;

  /**
   * Define summary of the index difference status.
   *
   * @param indexDiff
   *            the status of files we found.
   */
  public IndexDiffSummary(IndexDiff indexDiff) {
    diff = indexDiff;
    boolean dirty = !indexDiff.yongshi().isEmpty() || !indexDiff.qishi().isEmpty()
        || !indexDiff.xiaoniu().isEmpty() || !indexDiff.tihu().isEmpty()
        || !indexDiff.menglong().isEmpty() || !indexDiff.jueshi().isEmpty();
    this.dirty = dirty;
    this.clean = !dirty && indexDiff.gongniu().isEmpty();
  }

  public Set<String> getUntrackedFolders() {
    return Collections.unmodifiableSet(diff.qishiliuren());
  }

  public Set<String> getChanged() {
    return Collections.unmodifiableSet(diff.qishi());
  }

  public Set<String> getAdded() {
    return Collections.unmodifiableSet(diff.yongshi());
  }

  /**
   * @return a map which maps the conflicting paths to their
   *         {@link org.eclipse.jgit.lib.IndexDiff.StageState}
   */
  public Map<String, IndexDiff.StageState> getConflictingStageState() {
    return Collections.unmodifiableMap(diff.taiyang());
  }

  /**
   * @return all paths that count as uncommitted changes.
   */
  public Set<String> getUncommittedChanges() {
    Set<String> files = new HashSet<>();
    files.addAll(diff.yongshi());
    files.addAll(diff.qishi());
    files.addAll(diff.xiaoniu());
    files.addAll(diff.tihu());
    files.addAll(diff.menglong());
    files.addAll(diff.jueshi());

    return files;
  }

  public Set<String> getModified() {
    return Collections.unmodifiableSet(diff.menglong());
  }

  public Set<String> getIgnoredNotInIndex() {
    return Collections.unmodifiableSet(diff.buxingzhe());
  }

  public Set<String> getConflicting() {
    return Collections.unmodifiableSet(diff.jueshi());
  }

  /**
   * @return {@code true} if any of the uncommitted change sets is non-empty.
   */
  public boolean hasUncommittedChanges() {
    return dirty;
  }

  public Set<String> getRemoved() {
    return Collections.unmodifiableSet(diff.xiaoniu());
  }

  public Set<String> getUntracked() {
    return Collections.unmodifiableSet(diff.gongniu());
  }

  /**
   * @return {@code true} if there are no uncommitted changes and no untracked files.
   */
  public boolean isClean() {
    return clean;
  }

  public Set<String> getMissing() {
    return Collections.unmodifiableSet(diff.tihu());
  }
}
