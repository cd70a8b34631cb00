package unnamed;

import android.content.Context;

/** An ad SDK as a source of ads: its init, its abilities and its type. */
public abstract class AdContext {
    private volatile boolean initialized;

    public abstract void init(Context context, AppConfig appConfig);

    public boolean canCache(int adType) {
        return false;
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    /** Switches personalised ads on or off; a source hands the switch on to its SDK. */
    public void personalEnable(boolean enable) {
    }

    public abstract String getSourceType();

    /** Called by a source once its SDK is initialised. */
    protected void initSucceed() {
        initialized = true;
        LogUtils.log(getSourceType(), "initialised");
    }

    public boolean isInitialized() {
        return initialized;
    }
}
