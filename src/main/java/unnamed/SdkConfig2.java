package unnamed;

/** The instance as the rest of the app sees it. */
public interface SdkConfig2 {
    String getDid();

    String getUserId();

    String getSdkVersion();

    String getOpenUdid();

    String getAppId();

    void addObserver(ConfigObserver observer);

    void addListener(RemoteListener listener);
}
