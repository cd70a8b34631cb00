/*
 * Extends AdListener with one callback that receives an AdResultInfo.
 */
package unnamed;

public interface AdResultCallback extends AdListener {
    void onResult(AdResultInfo result);
}
