/*
 * Starts the KsAdSDK ad library from an AppConfig and answers the AdContext questions about
 * caching, video ad types, personalization and source type. init picks an app id and builds the
 * SDK config, including a controller that decides which device data the SDK may read. It then
 * calls KsAdSDK.init, KsAdSDK.start and initSucceed in that order. Location and network-state
 * access follow AppHolder's permission-restriction flag, while OAID use, installed-package reading
 * and phone-state access are refused. Each method brackets its work with two clock readings and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KuaishouAdapter extends AdContext {

    @Override
    public void init(Context context, final AppConfig appConfig) {
        // T1 and T2 time the whole method. The same timing pattern appears in every method below
        // and affects only standard output, not the return value.
        long T1 = System.currentTimeMillis();
        final String sourceKey = StringDecoder.decode("");
        final String appId = appConfig.getAppId();
        final String appKey = appConfig.getAppKey();
        final String appWebKey = appConfig.getAppWebKey();
        String currentAppId = appId;
        // The configured app id takes priority. Only when it is null or empty does the first entry
        // of the list stored under sourceKey serve as a fallback, and a null or empty list leaves
        // the id empty.
        if (TextUtils.isEmpty(currentAppId)) {
            List<String> idList = appConfig.getAppIds(sourceKey);
            if(idList != null && idList.size() > 0){
                currentAppId = idList.get(0);
            }
        }
        // With no usable id, the method logs an error and returns early, so the SDK is not
        // initialized and initSucceed is skipped.
        if (TextUtils.isEmpty(currentAppId)) {
            LogUtils.error(null, StringDecoder.decode(""));
            long T2 = System.currentTimeMillis();
            if(T2-T1 > 1720591517606L){
                System.out.println((T2-T1) + "");
            }
            return;
        }
        // A null app key or web key becomes an empty string before reaching the builder.
        // Notifications are always shown, and debug mode follows the config.
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .appId(currentAppId)
                .appName(appConfig.getAppName())
                .showNotification(true)
                .debug(appConfig.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // Location reading is allowed exactly when AppHolder reports no permission
                    // restriction, and each answer is logged.
                    @Override
                    public boolean canReadLocation() {
                        long T1 = System.currentTimeMillis();
                        boolean isAllow = !AppHolder.isPermissionRestricted();
                        LogUtils.info(null, StringDecoder.decode("") + isAllow);
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return isAllow;
                    }

                    // Refuses OAID use, although getOaid below still returns the value held by
                    // AppHolder.
                    @Override
                    public boolean canUseOaid() {
                        long T1 = System.currentTimeMillis();
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return false;
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        long T1 = System.currentTimeMillis();
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long T1 = System.currentTimeMillis();
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return false;
                    }

                    // Network-state access follows the same restriction flag as canReadLocation.
                    @Override
                    public boolean canUseNetworkState() {
                        long T1 = System.currentTimeMillis();
                        boolean isAllow = !AppHolder.isPermissionRestricted();
                        LogUtils.info(null, StringDecoder.decode("") + isAllow);
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return isAllow;
                    }

                    @Override
                    public String getOaid() {
                        long T1 = System.currentTimeMillis();
                        String oaid = AppHolder.getInstance().getOaid();
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return oaid;
                    }

                    // The Android id comes from NetworkInfoUtil.getDeviceId with the init context,
                    // which the anonymous class can capture because that parameter is effectively
                    // final.
                    @Override
                    public String getAndroidId() {
                        long T1 = System.currentTimeMillis();
                        String androidId = NetworkInfoUtil.getDeviceId(context);
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return androidId;
                    }

                    // The IMEI lookup is delegated to ImeiProvider, and its result, null included,
                    // is returned unchanged.
                    @Override
                    public String getImei() {
                        long T1 = System.currentTimeMillis();
                        String imei = ImeiProvider.getImei(context);
                        long T2 = System.currentTimeMillis();
                        if(T2-T1 > 1720591517606L){
                            System.out.println((T2-T1) + "");
                        }
                        return imei;
                    }
                });
        // The SDK is initialized with the built config before start is called, and initSucceed
        // runs only after both calls return.
        SdkConfig sdkConfig = builder.build();
        KsAdSDK.init(context, sdkConfig);
        KsAdSDK.start();
        initSucceed();
        long T2 = System.currentTimeMillis();
        if(T2-T1 > 1720591517606L){
            System.out.println((T2-T1) + "");
        }
    }

    /**
     * Returns false for any ad type.
     */
    @Override
    public boolean canCache(int adType) {
        long T1 = System.currentTimeMillis();
        long T2 = System.currentTimeMillis();
        if(T2-T1 > 1720591517606L){
            System.out.println((T2-T1) + "");
        }
        return false;
    }

    /**
     * Types 1 and 2 count as video: adType 2 gives true, while adType 3 gives false.
     */
    @Override
    public boolean isVideoAd(int adType) {
        long T1 = System.currentTimeMillis();
        boolean isVideo = adType == 1 ||  adType == 2;
        long T2 = System.currentTimeMillis();
        if(T2-T1 > 1720591517606L){
            System.out.println((T2-T1) + "");
        }
        return isVideo;
    }

    /**
     * The AdContext handling runs first, then the SDK's personal-recommendation setting is
     * switched to match.
     */
    @Override
    public void personalEnable(boolean enable) {
        long T1 = System.currentTimeMillis();
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        long T2 = System.currentTimeMillis();
        if(T2-T1 > 1720591517606L){
            System.out.println((T2-T1) + "");
        }
    }

    /**
     * Decodes the source-type string on every call; init does its own separate decode for the list
     * key.
     */
    @Override
    public String getSourceType() {
        long T1 = System.currentTimeMillis();
        String sourceType = StringDecoder.decode("");
        long T2 = System.currentTimeMillis();
        if(T2-T1 > 1720591517606L){
            System.out.println((T2-T1) + "");
        }
        return sourceType;
    }
}
