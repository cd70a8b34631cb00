/*
 * Runs one background request built from the app id, version, device id and two ids parsed from a
 * stored value, then acts on the JSON reply on the main thread. The constructor gathers these
 * values and sets the API base URL from SimulateLaunchActivity static fields. doInBackground
 * either sends one request or polls with a token until the server gives a final status.
 * onPostExecute turns the reply into a result handler call, a callback, a toast or a log entry,
 * and start constructs and runs the task.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.bytedance.applog.simulate.SimulateLaunchActivity;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class UploadTask extends AsyncTask {
    public final AppContext appContext;
    public String domain;
    public String platform;
    public String deviceId;
    public int appId;
    public int subId;
    public String versionName;
    
    public UploadTask(AppContext appContext) {
        this.appContext = appContext;
        this.appContext.apiClient.baseUrl = SimulateLaunchActivity.i;
        this.domain = SimulateLaunchActivity.k;
        this.platform = SimulateLaunchActivity.j;
        this.deviceId = appContext.getDid();
        // The stored value must hold two integer parts split by the decoded delimiter; a missing
        // part or non-numeric text makes the constructor throw, and when nothing is stored appId
        // and subId stay 0.
        String read = this.appContext.readValue(StringDecoder.decode(""), null, String.class);
        if (ViewUtils.isNotEmpty(read)) {
            String[] split = read.split(StringDecoder.decode(""));
            this.appId = Integer.parseInt(split[0]);
            this.subId = Integer.parseInt(split[1]);
        }
        String packageName = this.appContext.context.getApplicationInfo().packageName;
        PackageInfo info = DeviceUtil.getPackageInfo(this.appContext.context, packageName, 0);
        // Falls back to a decoded default version when the package lookup returns null.
        this.versionName = info != null ? info.versionName : StringDecoder.decode("");
        this.appContext.logger.info(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), new Object[0]);
    }
    
    @Override
    public Object doInBackground(Object[] params) {
        JSONObject header;
        // A value of 0 sends a single request; any other value of h selects the polling branch
        // below.
        if (SimulateLaunchActivity.h == 0) {
            ApiClient apiClient = appContext.apiClient;
            String appKey = appContext.appId;
            apiClient.appContext.logger.debug(11, StringDecoder.decode(""), deviceId, platform);
            JSONObject body = new JSONObject();
            try {
                JSONObject requestHeader = ApiClient.createHeader(appKey, versionName);
                requestHeader.put(StringDecoder.decode(""), subId);
                requestHeader.put(StringDecoder.decode(""), appId);
                requestHeader.put(StringDecoder.decode(""), deviceId);
                body.put(StringDecoder.decode(""), requestHeader);
                body.put(StringDecoder.decode(""), platform);
            } catch (Throwable th) {
                // A failure while building the body ends the task with null, which onPostExecute
                // reports with a toast.
                apiClient.appContext.logger.error(11, StringDecoder.decode(""), th, new Object[0]);
                return null;
            }
            HashMap headers = apiClient.getHeaders();
            try {
                String response = new String(apiClient.appContext.getHttpClient().send((byte) 1, apiClient.baseUrl + StringDecoder.decode(""), body, headers, (byte) 0, true, 60000));
                apiClient.appContext.logger.debug(11, StringDecoder.decode(""), response);
                // An empty or null reply also yields null, so onPostExecute shows the failure
                // toast.
                if (ViewUtils.isEmptyOrNull(response)) {
                    return null;
                }
                return new JSONObject(response);
            } catch (Throwable th) {
                apiClient.appContext.logger.error(11, StringDecoder.decode(""), th, new Object[0]);
                return null;
            }
        } else {
            ApiClient apiClient = appContext.apiClient;
            String appKey = appContext.appId;
            apiClient.appContext.logger.debug(11, StringDecoder.decode(""), deviceId);
            JSONObject body = new JSONObject();
            try {
                header = ApiClient.createHeader(appKey, versionName);
                // Unlike the single-request branch, the header also gets the fields from
                // appContext.getHeader() and the device model.
                ViewUtils.mergeJsonInto(header, apiClient.appContext.getHeader());
                header.put(StringDecoder.decode(""), subId);
                header.put(StringDecoder.decode(""), appId);
                header.put(StringDecoder.decode(""), deviceId);
                header.put(StringDecoder.decode(""), Build.MODEL);
                body.put(StringDecoder.decode(""), header);
            } catch (Throwable th) {
                apiClient.appContext.logger.error(11, StringDecoder.decode(""), th, new Object[0]);
                return null;
            }
            HashMap headers = apiClient.getHeaders();
            String pollToken = "";
            String response = null;
            // Poll about once per second until the server reports a final state or the task is cancelled
            while (!isCancelled()) {
                long startTime = System.currentTimeMillis();
                try {
                    // The token starts empty and is replaced by the one each reply returns, so
                    // each request continues from the previous poll.
                    body.put(StringDecoder.decode(""), pollToken);
                    response = new String(apiClient.appContext.getHttpClient().send((byte) 1, apiClient.baseUrl + StringDecoder.decode(""), body, headers, (byte) 0, true, 60000));
                    JSONObject result = new JSONObject(response);
                    int status = result.getJSONObject(StringDecoder.decode("")).getInt(StringDecoder.decode(""));
                    // Status 0 ends the task with null, status 2 leaves the loop keeping this
                    // reply for parsing below, and any other status reads the next token and polls
                    // again.
                    if (status == 0) {
                        return null;
                    }
                    if (status == 2) {
                        break;
                    }
                    pollToken = result.getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
                } catch (Throwable th) {
                    // Errors are logged and the loop continues; response keeps the last text
                    // assigned, which may be a reply whose parsing failed.
                    apiClient.appContext.logger.error(11, StringDecoder.decode(""), th, new Object[0]);
                }
                // Pads each round to at least one second: a request taking 300 ms is followed by a
                // 700 ms sleep, and one taking 1200 ms by none.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed < 1000) {
                    try {
                        Thread.sleep(1000 - elapsed);
                    } catch (InterruptedException e) {
                        apiClient.appContext.logger.error(11, StringDecoder.decode(""), e, new Object[0]);
                    }
                }
            }
            // When the loop ends through cancellation, response is the last text received, or null
            // if no request returned, and it is parsed the same way.
            apiClient.appContext.logger.debug(11, StringDecoder.decode(""), response);
            if (ViewUtils.isEmptyOrNull(response)) {
                return null;
            }
            try {
                return new JSONObject(response);
            } catch (Throwable th) {
                apiClient.appContext.logger.error(11, StringDecoder.decode(""), th, new Object[0]);
                return null;
            }
        }
    }
    
    @Override
    public void onPostExecute(Object result) {
        JSONObject response = (JSONObject) result;
        this.appContext.logger.info(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), response);
        if (response == null) {
            Toast.makeText(this.appContext.context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            return;
        }
        String status = response.optString(StringDecoder.decode(""));
        String data = response.optString(StringDecoder.decode(""));
        // optInt returns 0 when the field is missing, so a reply without a code counts as code 0.
        int code = response.optInt(StringDecoder.decode(""));
        if (SimulateLaunchActivity.h == 1) {
            JSONObject extra = response.optJSONObject(StringDecoder.decode(""));
            if (extra != null) {
                // Only when h is 1 may the reply's extra object replace domain with one of two
                // decoded values, and that value then picks the branch below.
                this.domain = extra.optString(StringDecoder.decode(""), "").equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
            }
        }
        // Success needs code 0 and the expected status; domain then decides between handleResult
        // and delivery to the optional configured callback, and notifyResult runs whether or not a
        // callback exists.
        if (code == 0 && StringDecoder.decode("").equals(status)) {
            if (StringDecoder.decode("").equals(this.domain)) {
                this.appContext.handleResult(true, data);
            } else {
                SimulateCallback callback = null;
                if (this.appContext.getInitConfig() != null && this.appContext.getInitConfig().getCallback() != null) {
                    callback = this.appContext.getInitConfig().getCallback();
                }
                if (callback != null) {
                    callback.onResult(data);
                }
                this.appContext.notifyResult(data);
            }
        } else if (code != 0 && ViewUtils.isNotEmpty(response.optString(StringDecoder.decode("")))) {
            // Reached when code is nonzero and the message field is non-empty; the message is
            // shown after a decoded prefix.
            StringBuilder sb = MessageBuilder.create(StringDecoder.decode(""));
            sb.append(response.optString(StringDecoder.decode("")));
            Toast.makeText(this.appContext.context, sb.toString(), Toast.LENGTH_LONG).show();
        } else {
            // Any other reply, including code 0 with a different status, is only logged.
            this.appContext.logger.warn(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), response);
        }
    }
    
    public static UploadTask start(AppContext appContext) {
        // AsyncTask.execute returns the task itself, so the cast holds; the constructor's package
        // lookup and stored-value read run on the calling thread.
        return (UploadTask) new UploadTask(appContext).execute(new Void[0]);
    }
}
