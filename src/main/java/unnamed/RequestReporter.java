package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.net.URL;

/** Reports the outcome and time of a request. */
public class RequestReporter {

    public static void reportRequest(Context context, URL url, long startElapsed, int status, String message) {
        LoggerFactory.getLogger().debug(11, "request", url, SystemClock.elapsedRealtime() - startElapsed, status, message);
    }
}
