/*
 * Callbacks through which received ids, remote config, A/B config and vids reach a listener, with
 * a changed flag on the config callbacks.
 */
package unnamed;

import org.json.JSONObject;

/** Told about ids and remote config the instance receives. */
public interface RemoteListener {
    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid,
            String newSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extVids);

    void onIdLoaded(String did, String iid, String ssid);
}
