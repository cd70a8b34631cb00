package unnamed;

/** Told when an ad is shown; hands the news on to the ad's listener. */
public class AdShowListener {
    protected final AdListener listener;
    protected final Object data;

    public AdShowListener(AdListener listener, Object data) {
        this.listener = listener;
        this.data = data;
    }

    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
