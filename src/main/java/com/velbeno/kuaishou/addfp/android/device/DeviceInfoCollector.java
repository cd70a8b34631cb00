/*
 * Builds one device-description string by gathering build fields, identifiers, boot time, storage
 * and memory totals, and values from Orange, SystemInfo, IdProvider and KWEGIDDFP into a
 * JSONObject. Each value goes through PayloadEncoder.encode, and a CRC32 checksum entry is added
 * at the end. The JSON bytes are passed to Orange.getMagicWrapper, and the result is returned
 * Base64- and URL-encoded. The singleton caches the first non-empty result under a ReentrantLock.
 * Static flags set by applyConfig steer getSerial, and setDeviceGid must run before the first
 * encodeDeviceInfo call for the gid to reach the eGid lookup.
 */
package com.velbeno.kuaishou.addfp.android.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velbeno.kuaishou.addfp.KWEGIDDFP;
import com.velbeno.kuaishou.addfp.ResponseDfpCallback;
import com.velbeno.kuaishou.addfp.android.Orange;
import com.velbeno.kuaishou.addfp.android.util.PayloadEncoder;
import com.velbeno.kuaishou.addfp.android.util.SystemInfo;
import com.velbeno.kuaishou.addfp.common.id.IdProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Reached only through getInstance; the private constructor starts with an empty cache and leaves
 * deviceGid null until setDeviceGid is called.
 */
public class DeviceInfoCollector {
    private DeviceInfoCollector() {
        this.cachedResult = "";
        this.lock = new ReentrantLock();
    }

    /**
     * Holds the output of encodeDeviceInfo; while it is non-empty, later calls return it without
     * collecting anything again.
     */
    private String cachedResult;

    /**
     * Shared by all callers; applyConfig can only switch it off, and no code in this class
     * switches it back on.
     */
    private static boolean serialEnabled = true;

    /**
     * Only mode 0 lets getSerial consult Orange.gSer; any other value set by applyConfig sends it
     * straight to the decoded fallback.
     */
    private static int serialMode = 0;

    private ReentrantLock lock;

    private String deviceGid;

    /**
     * allowRetry permits one pause and a second read of the async value. The callback is used only
     * on failure. The lock is held for the whole collection, so a concurrent caller waits and then
     * gets the cached string.
     */
    public String encodeDeviceInfo(Context context, ResponseDfpCallback callback, boolean allowRetry) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            this.lock.lock();
            // The cache check sits inside the lock, so two first callers cannot both build the
            // payload.
            if (!TextUtils.isEmpty(cachedResult)) {
                return cachedResult;
            }

            JSONObject payload = new JSONObject();

            try {
                // Every key is decoded at runtime and every value is encoded first, so the
                // checksum below covers encoded values, not raw ones.
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(sanitize(android.os.Build.MANUFACTURER)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(sanitize(android.os.Build.BRAND)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(sanitize(android.os.Build.MODEL)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(getSerial()));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readIdentifier(false)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readIdentifier(true)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readAttribute(false)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readAttribute(true)));
                long bootTime = 0L;
                try {
                    // Wall clock minus time since boot gives the boot instant in epoch ms; for
                    // example, 1,700,000,000,000 minus 3,600,000 means the device booted an hour
                    // ago. The value stays 0 if this throws.
                    bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Long.toString(bootTime)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(PayloadEncoder.resolve(new String(android.util.Base64.decode(StringDecoder.decode(""), android.util.Base64.DEFAULT)))));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(PayloadEncoder.resolve(new String(android.util.Base64.decode(StringDecoder.decode(""), android.util.Base64.DEFAULT)))));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readProperty(false)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readProperty(true)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readSetting(false)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readSetting(true)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Orange.getInstance().gRdi()));
                String eGidLocal = StringDecoder.decode("");
                try {
                    // getInstance returns this same singleton, so the gid comes from setDeviceGid.
                    // An empty result or any failure falls back to a decoded default, so the key
                    // is always written.
                    eGidLocal = KWEGIDDFP.instance().getEGidLocal(context, getInstance().getDeviceGid(), false);
                    if(TextUtils.isEmpty(eGidLocal)){
                        eGidLocal = StringDecoder.decode("");
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    eGidLocal = StringDecoder.decode("");
                }
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(eGidLocal));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(IdProvider.getId(context)));

                String packageName;
                try {
                    // Two decoded substrings are stripped from the package name; if anything
                    // throws, a decoded default is used instead.
                    packageName = context.getPackageName().replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "");
                } catch (Throwable th) {
                    th.printStackTrace();
                    packageName = StringDecoder.decode("");
                }
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(packageName));

                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Orange.getInstance().gProps()));

                // These entries pair a decoded key with a decoded constant value, so they are
                // identical on every run.
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(StringDecoder.decode("")));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(StringDecoder.decode("")));


                long totalStorage = 0L;

                try {
                    File dataRoot = Environment.getDataDirectory();
                    StatFs storageStats = new StatFs(dataRoot.getPath());
                    long blockSize = storageStats.getBlockSize();
                    // Total bytes of the data partition equal block size times block count, e.g.
                    // 4096 × 1,000,000 = 4,096,000,000. Any error leaves 0 and is swallowed
                    // silently.
                    totalStorage = blockSize * storageStats.getBlockCount();
                } catch (Throwable th) {
                }
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Long.toString(totalStorage)));

                long memoryTotal = 0L;
                String memoryKey = StringDecoder.decode("");
                String file = StringDecoder.decode("");
                BufferedReader reader = null;
                try {
                    // Only the first line is read. The second token after the split is treated as
                    // kilobytes and multiplied by 1024, so a token of 2048 gives 2,097,152. A read
                    // or parse failure leaves 0.
                    FileReader fileReader = new FileReader(file);
                    reader = new BufferedReader(fileReader, 8192);
                    String firstLine = reader.readLine();
                    memoryTotal = Long.parseLong(firstLine.split(StringDecoder.decode(""))[1]) * 1024L;
                } catch (Throwable th) {
                    th.printStackTrace();
                } finally {
                    // Closing the BufferedReader also closes the wrapped FileReader; a failure on
                    // close is ignored.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                payload.put(memoryKey, PayloadEncoder.encode(Long.toString(memoryTotal)));

                String osVersion;
                try {
                    // The same stripping as for the package name is applied to the release string,
                    // with a decoded fallback if it throws.
                    osVersion = Build.VERSION.RELEASE.replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "");
                } catch (Throwable th) {
                    osVersion = StringDecoder.decode("");
                }
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(osVersion));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Orange.getInstance().gKpsd()));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(StringDecoder.decode("")));

                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Orange.getInstance().sted(null, false)));
                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(Orange.getInstance().gManu(context, IdProvider.getOptions())));

                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(SystemInfo.readAsyncValue(true)));
                String systemProp = SystemInfo.readAsyncValue(false);
                // The value may not be ready yet: wait briefly and read it again
                if(allowRetry){
                    if(!systemProp.equals(StringDecoder.decode(""))){
                        if(systemProp.startsWith(StringDecoder.decode(""))){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Nothing ever counts this latch down, so await returns only after
                                // the full 1000 ms or on interrupt, which makes it a timed pause.
                                // Below Android 10 the value is read again immediately.
                                CountDownLatch latch = new CountDownLatch(1);
                                try {
                                    latch.await(1000L, TimeUnit.MILLISECONDS);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            systemProp = SystemInfo.readAsyncValue(false);
                        }
                    }
                }

                payload.put(StringDecoder.decode(""), PayloadEncoder.encode(systemProp));

                // Checksum over the numbered entries collected so far
                try {
                    CRC32 crc32 = new CRC32();
                    // Keys are a decoded prefix plus 1 to 120, visited in ascending order. Absent
                    // keys are skipped, and present ones add their encoded string's bytes in the
                    // default charset. Changing the key order, the encoder or the charset changes
                    // the checksum.
                    for (int i = 1; i <= 120; i++) {
                        String key = new StringBuilder(StringDecoder.decode("")).append(i).toString();
                        if (payload.has(key)) {
                            crc32.update(payload.optString(key).getBytes());
                        }
                    }
                    // getValue yields the unsigned 32-bit CRC as a long, so the decimal text lies
                    // between 0 and 4294967295.
                    String crcValue = String.valueOf(crc32.getValue());
                    String checksum = new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(crcValue).toString();
                    payload.put(StringDecoder.decode(""), PayloadEncoder.encode(checksum));
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                String payloadJson = payload.toString();
                int bytes = payloadJson.getBytes().length;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                new StringBuilder(StringDecoder.decode("")).append(payloadJson).append(" ").append(bytes).append(" ").append(elapsed);
                // Mode 0 is passed with the JSON bytes in the default charset; the wrapper's byte
                // output is what ends up in the cache.
                byte[] magicWrapper = Orange.getInstance().getMagicWrapper(context, payload.toString().getBytes(), 0);
                new StringBuilder(StringDecoder.decode("")).append(magicWrapper.length);
                // Base64.DEFAULT inserts line breaks, and URL-encoding turns them and the padding
                // into escaped sequences, so the cached string contains only URL-safe characters.
                cachedResult = URLEncoder.encode(android.util.Base64.encodeToString(magicWrapper, android.util.Base64.DEFAULT), StringDecoder.decode(""));
            } catch (Throwable e) {
                e.printStackTrace();
                // Any throwable during collection sets the cache to the decoded fallback and
                // reports code -1 with PayloadEncoder.describe of the error.
                cachedResult = StringDecoder.decode("");
                callback.onFailed(-1, PayloadEncoder.describe(e));
            }
        } finally {
            lock.unlock();
        }

        // This check and write run after the lock is released, so the returned value is never
        // null.
        if (TextUtils.isEmpty(cachedResult)) {
            cachedResult = StringDecoder.decode("");
        }
        return cachedResult;
    }

    /**
     * Returns the decoded fallback when serials are disabled. In mode 0 it may return Orange.gSer
     * if that value is non-empty and does not start with a decoded prefix, unless the device
     * matches one of the skip rules below. Every other path, including exceptions, also yields the
     * decoded fallback.
     */
    public static String getSerial() {
        try {
            if (!serialEnabled) {
                return StringDecoder.decode("");
            }
            if(serialMode == 0){
                boolean skipSerial = false;
                // TIRAMISU is API 33 and Q is API 29. On 33 and above the serial is always
                // skipped; on 29 to 32 it is skipped when the model contains both decoded
                // substrings or the brand matches a decoded name.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    skipSerial = true;
                } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    String model = android.os.Build.MODEL;
                    if(!TextUtils.isEmpty(model)){
                        if(model.toLowerCase().contains(StringDecoder.decode(""))){
                            if(model.toLowerCase().contains(StringDecoder.decode(""))){
                                skipSerial = true;
                            }
                        }
                    }
                    if(android.os.Build.BRAND.equalsIgnoreCase(StringDecoder.decode(""))){
                        skipSerial = true;
                    }
                }

                if(!skipSerial){
                    String gSer = Orange.getInstance().gSer();
                    if(!TextUtils.isEmpty(gSer)){
                        if(!gSer.startsWith(StringDecoder.decode(""))){
                            return gSer;
                        }
                    }
                }
            }
            String str = "";
            if (TextUtils.isEmpty(str)) {
                return StringDecoder.decode("");
            }
            return str;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    /**
     * Used for manufacturer, brand and model. A null or empty input becomes a decoded default;
     * otherwise two decoded substrings are removed.
     */
    private static String sanitize(String str){
        if (TextUtils.isEmpty(str)) {
            return StringDecoder.decode("");
        }
        return str.replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "");
    }

    /**
     * Scans every key. The serial flag turns off only when its key maps to 0; with optInt, a
     * missing or non-numeric value defaults to 1 and leaves it on. The mode key sets serialMode,
     * and a non-numeric value defaults to 0.
     */
    public static void applyConfig(JSONObject json) {
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (StringDecoder.decode("").equals(key) && json.optInt(key, 1) == 0) {
                    serialEnabled = false;
                }
                if (StringDecoder.decode("").equals(key)) {
                    serialMode = json.optInt(key, 0);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Holder-class idiom: class initialization creates INSTANCE exactly once, on the first call.
     */
    public static DeviceInfoCollector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
    }

    /**
     * Returns the stored gid when it is non-empty, otherwise a decoded fallback; it takes no lock.
     */
    public String getDeviceGid() {
        try {
            if (!TextUtils.isEmpty(deviceGid)) {
                return deviceGid;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    /**
     * Plain assignment without the lock. Because encodeDeviceInfo caches its result, a gid set
     * after the first successful run does not affect the returned string.
     */
    public void setDeviceGid(String deviceGid) {
        this.deviceGid = deviceGid;
    }
}
