/*
 * Builds one protobuf conversion event from the device id, user id, package name, stored click
 * ids, SDK version, open UDID and custom tag, then posts it over HTTP on a new thread. initAndSend
 * runs under the class lock and sets initialized before building, so once one event has been
 * built, later calls return at once. A failure while building clears the flag, so a later call can
 * try again. initInBackground moves the work off the main thread, and the listener methods,
 * registered through attach, call it when ids or config arrive.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.convert.IPIDProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import sdk_event.Pb;

public class ConversionReporter implements ConfigObserver, RemoteListener {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Shared by every instance and by ContextCallback; its value at build time goes into the
     * header, and the field is left out of the header when it is null.
     */
    public static String customTag;

    private static final String ENDPOINT = StringDecoder.decode("");
    private static final Boolean DEBUG = false;

    /**
     * Starts at DEBUG's value, false, and is read and written only under the class lock in
     * initAndSend.
     */
    private static Boolean initialized = DEBUG;
    private Context context;

    public static void init(Context context, SdkConfig2 config) {
        initAndSend(context, config);
    }

    private static void initAndSend(final Context context, SdkConfig2 config) {
        synchronized (ConversionReporter.class) {
            Log.d(TAG, StringDecoder.decode(""));
            if (initialized) {
                return;
            }
            final String did = config.getDid();
            // Without a device id (null or empty) or without a context, the method returns before
            // setting initialized, so a later call that has both still builds the event.
            if (TextUtils.isEmpty(did)) {
                Log.d(TAG, StringDecoder.decode(""));
                return;
            }
            if (context == null) {
                Log.d(TAG, StringDecoder.decode(""));
                return;
            }
            initialized = true;

            try {
                final String userId = config.getUserId();
                final String pkgName = context.getPackageName();
                final String clientAnpi = IPIDProvider.getClientAnpi();

                final ClickIdInfo clickIds = ClickIdStorage.readStoredClickIds(context);
                final String clickId = clickIds.clickId;
                final String bdClickId = clickIds.bdClickId();
                final String msClickId = clickIds.msClickId;
                final String sdkVersion = config.getSdkVersion();
                final String openUdid = config.getOpenUdid();
                final String wzClickId = clickIds.wzClickId;
                // Seconds since the epoch, truncated: 5999 ms gives 5.
                final long eventTime = System.currentTimeMillis() / 1000;

                Pb.User user = Pb.User.newBuilder()
                        .setUserId(userId)
                        .build();
                Pb.Header.Builder header = Pb.Header.newBuilder();
                header.setPackageName(pkgName);
                if (clientAnpi != null) {
                    header.setClientAnpi(clientAnpi);
                }
                if (clientAnpi != null) {
                    header.setClientAnpi(clientAnpi);
                }
                if (clickId != null) {
                    header.setClickId(clickId);
                }
                if (sdkVersion != null) {
                    header.setSdkVersion(sdkVersion);
                }
                if (did != null) {
                    header.setDid(did);
                }
                if (openUdid != null) {
                    header.setOpenUdid(openUdid);
                }
                if (customTag != null) {
                    header.setCustomTag(customTag);
                }
                header.setFixedValue(StringDecoder.decode(""));
                if (wzClickId != null) {
                    header.setWzClickId(wzClickId);
                }
                if (bdClickId != null) {
                    header.setBdClickId(bdClickId);
                }

                if (msClickId != null) {
                    header.setMsClickId(msClickId);
                }

                final Pb.Event event = Pb.Event.newBuilder()
                        .setName(StringDecoder.decode(""))
                        .setUser(user)
                        .setHeader(header.build())
                        .setTime(String.valueOf(eventTime))
                        .build();

                // The post runs on its own thread, so the class lock is released without waiting
                // on the network, and a failed post does not clear initialized.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        send(event);
                    }
                });
                thread.start();
            } catch (Exception e) {
                initialized = false;
                e.printStackTrace();
                Log.d(TAG, StringDecoder.decode("") + e.getMessage());
            }
        }
    }

    private static void post(Pb.Event event) {
        Log.d(TAG, StringDecoder.decode(""));
        HttpURLConnection connection = null;
        try {
            URL url = new URL(ENDPOINT);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setUseCaches(false);
            // Connecting and reading may each take up to 3000 ms before the attempt fails with an
            // exception, which the catch below logs.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);

            if (DEBUG) {
                connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
                connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setDoOutput(true);
            connection.setDoInput(true);

            connection.connect();

            OutputStream os = connection.getOutputStream();
            // The event is written in protobuf wire format straight into the request body;
            // getResponseCode then waits for the server's reply.
            event.writeTo(os);
            os.close();
            int resCode = connection.getResponseCode();
            Log.d(TAG, StringDecoder.decode("") + resCode);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, StringDecoder.decode("") + e.getMessage());
        } finally {
            if (connection != null) {
                // Disconnected on every path once a connection object exists, including after a
                // failed connect.
                connection.disconnect();
            }
        }
    }

    public static void send(Pb.Event event) {
        post(event);
    }

    public static void initInBackground(final Context context, final SdkConfig2 sdkConfig) {
        // Keep the work off the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    init(context, sdkConfig);
                }
            });
            thread.start();
        } else {
            // Off the main thread the build runs on the caller's thread, which may wait for the
            // class lock held by another build.
            initAndSend(context, sdkConfig);
        }
    }

    @Override
    public void onConfigChanged(ConfigObserver.Config config) {
        Log.d(TAG, StringDecoder.decode(""));
        customTag = config.customTag;
        // Uses the context set by attach and the SdkManager config; while context is still null,
        // initAndSend returns without building.
        initInBackground(context, SdkManager.getConfig());
    }

    @Override
    public void onRemoteIdGet(boolean z, String s, String s1, String s2, String s3, String s4, String s5) {
        initInBackground(context, SdkManager.getConfig());
    }

    /**
     * Remote config, A/B config and A/B vid changes do not trigger a report on this object.
     */
    @Override
    public void onRemoteConfigGet(boolean z, JSONObject jsonObject) {

    }

    @Override
    public void onRemoteAbConfigGet(boolean z, JSONObject jsonObject) {

    }

    @Override
    public void onAbVidsChange(String s, String s1) {

    }

    @Override
    public void onIdLoaded(String s, String s1, String s2) {
        Log.d(TAG, StringDecoder.decode(""));
        initInBackground(context, SdkManager.getConfig());
    }

    /**
     * With a config, a new ContextCallback is registered on it as observer and listener, and this
     * object's own callbacks stay unregistered; without one, this object registers itself with
     * SdkManager, whose config its callbacks then pass on.
     */
    public void attach(Context context, SdkConfig2 config) {
        this.context = context;
        if (config != null) {
            ContextCallback contextCallback = new ContextCallback(context, config);
            config.addObserver(contextCallback);
            config.addListener(contextCallback);
        } else {
            SdkManager.addObserver(this);
            SdkManager.addListener(this);
        }
        Log.d(TAG, StringDecoder.decode(""));
    }
}
