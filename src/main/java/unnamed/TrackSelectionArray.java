package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

/** Contains an array of track selections. */
public final class TrackSelectionArray {

  private final TrackSelection[] selections;

  // Lazily initialized hashcode.
  private int hash;

  public final int length;

  /** @param selections The track selections. */
  public TrackSelectionArray(TrackSelection... selections) {
    this.selections = selections;
    length = selections.length;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackSelectionArray other = (TrackSelectionArray) obj;
    return Arrays.equals(selections, other.selections);
  }

  @Override
  public int hashCode() {
    if (hash == 0) {
      hash = 17;
      hash = 31 * hash + Arrays.hashCode(selections);
    }
    return hash;
  }

  /** Returns a copy of the selections in the array. */
  public TrackSelection[] getSelections() {
    return selections.clone();
  }

  /** Returns the selection at a given index. */
  @Nullable
  public TrackSelection get(int index) {
    return this.selections[index];
  }

}
