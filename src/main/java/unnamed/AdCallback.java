package unnamed;

/** Answer of the ad server's price request. */
public interface AdCallback {
    void onSuccess(AdResult result);

    void onFailure(int code, String message);
}
