/*
 * Pairs a loaded SDK ad object with its position id, source type, code id and the listener given
 * at load. Only the show listener can change after construction, and each registration replaces
 * the one before.
 */
package unnamed;

/** A loaded SDK ad with where it came from. */
public class AdInfo implements AdWrapper {
    public final Object ad;
    public final String positionId, sourceType, codeId;
    public final AdListener listener;
    public AdShowListener showListener;

    public AdInfo(Object ad, String positionId, String sourceType, String codeId, AdListener listener) {
        this.ad = ad;
        this.positionId = positionId;
        this.sourceType = sourceType;
        this.codeId = codeId;
        this.listener = listener;
    }

    @Override
    public void registerShowListener(AdShowListener listener) {
        this.showListener = listener;
    }
}
