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
    boolean dirty = !indexDiff.getAdded().isEmpty() || !indexDiff.getChanged().isEmpty()
        || !indexDiff.getRemoved().isEmpty() || !indexDiff.getMissing().isEmpty()
        || !indexDiff.getModified().isEmpty() || !indexDiff.getConflicting().isEmpty();
    this.dirty = dirty;
    this.clean = !dirty && indexDiff.getUntracked().isEmpty();
  }

  public Set<String> getUntrackedFolders() {
    return Collections.unmodifiableSet(diff.getUntrackedFolders());
  }

  public Set<String> getChanged() {
    return Collections.unmodifiableSet(diff.getChanged());
  }

  public Set<String> getAdded() {
    return Collections.unmodifiableSet(diff.getAdded());
  }

  /**
   * @return a map which maps the conflicting paths to their
   *         {@link org.eclipse.jgit.lib.IndexDiff.StageState}
   */
  public Map<String, IndexDiff.StageState> getConflictingStageState() {
    return Collections.unmodifiableMap(diff.getConflictingStageStates());
  }

  /**
   * @return all paths that count as uncommitted changes.
   */
  public Set<String> getUncommittedChanges() {
    Set<String> files = new HashSet<>();
    files.addAll(diff.getAdded());
    files.addAll(diff.getChanged());
    files.addAll(diff.getRemoved());
    files.addAll(diff.getMissing());
    files.addAll(diff.getModified());
    files.addAll(diff.getConflicting());

    return files;
  }

  public Set<String> getModified() {
    return Collections.unmodifiableSet(diff.getModified());
  }

  public Set<String> getIgnoredNotInIndex() {
    return Collections.unmodifiableSet(diff.getIgnoredNotInIndex());
  }

  public Set<String> getConflicting() {
    return Collections.unmodifiableSet(diff.getConflicting());
  }

  /**
   * @return {@code true} if any of the uncommitted change sets is non-empty.
   */
  public boolean hasUncommittedChanges() {
    return dirty;
  }

  public Set<String> getRemoved() {
    return Collections.unmodifiableSet(diff.getRemoved());
  }

  public Set<String> getUntracked() {
    return Collections.unmodifiableSet(diff.getUntracked());
  }

  /**
   * @return {@code true} if there are no uncommitted changes and no untracked files.
   */
  public boolean isClean() {
    return clean;
  }

  public Set<String> getMissing() {
    return Collections.unmodifiableSet(diff.getMissing());
  }
}
