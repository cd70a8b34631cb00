package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The active network's state. */
public final class NetworkUtils2 {

    public static final class NetworkState {
        public boolean connected;
        public boolean metered;
        public boolean roaming;
    }

    private NetworkUtils2() {
    }

    /** The active network's state; all false without a Context or a network. */
    @SuppressWarnings("deprecation")
    public static NetworkState getState(Context context) {
        NetworkState state = new NetworkState();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return state;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        state.connected = info != null && info.isConnected();
        state.metered = cm.isActiveNetworkMetered();
        state.roaming = info != null && info.isRoaming();
        return state;
    }
}
