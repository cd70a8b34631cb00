/*
 * Accepts an ExoPlayer load error handling policy and a long, and does nothing with either.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicyHelper {
  public static void configure(
      LoadErrorHandlingPolicy policy, long reserved) {
    // No-op
  }
}
