/*
 * Loads a single native ad through the unified native ad SDK and plugs it into the shared
 * BaseAdLoader flow. loadAd builds a listener. On success the listener caches the first ad,
 * records its eCPM and extra info, wraps it in an AdInfo, marks the loader loaded and notifies
 * adListener. On failure it records and reports the SDK error and clears the ad. The later calls
 * all depend on that successful load: styling, showing, bid win and loss notices, JSON export,
 * resume and destroy. Most of them skip the ad when it is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends BaseAdLoader {

    /**
     * Null until onADLoaded receives a non-empty list, then holds the first ad from it; most
     * methods below check it for null before use.
     */
    private NativeUnifiedADData nativeAdData;
    
    public GdtNativeAd(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, 
                       AdConfig adConfig, AdDataSource adDataSource, String placementId) {
        super(context, adContext, positionConfigItem, adConfig, adDataSource, placementId);
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // The SDK reports the outcome of loadData through exactly one of these two callbacks.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long l = System.currentTimeMillis();
                // A null or empty list is treated as no fill: clearAd runs, loaded is not set and
                // adListener is not told. Otherwise only index 0 is used, matching the single ad
                // requested by loadData(1).
                if (ads == null || ads.isEmpty()) {
                    clearAd();
                } else {
                    // 缓存广告数据
                    nativeAdData = ads.get(0);

                    // Hands the ad's eCPM and eCPM level to the base class so its bidding logic
                    // can compare prices.
                    setEcpmInfo(nativeAdData.getECPM(), nativeAdData.getECPMLevel());

                    String extraInfo = nativeAdData.getExtraInfo();

                    setExtraInfo(extraInfo);

                    // 设置广告容器
                    AdWrapper adWrapper = new AdInfo(nativeAdData, positionId, getAdSource().getSourceType(), codeId, adListener);

                    // The local adWrapper shadows the inherited field, so the outer instance must
                    // be named explicitly for showAd to find the wrapper. loaded is set before
                    // onAdLoaded so a listener reacting to the event sees a ready ad.
                    GdtNativeAd.this.adWrapper = adWrapper;
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded(); // 广告加载完成
                    }
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1720591522059L) {
                    System.out.println(l2 + "");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long l = System.currentTimeMillis();
                // Records the failure with an empty reason and the values 0 and 3, then logs the
                // SDK error code and message. It clears ad state and reports the same code and
                // message upward.
                recordLoadFail("", 0, 3);

                LogUtils.error(tag, StringDecoder.decode("") + error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());

                clearAd();
                reportError(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1720591522059L) {
                    System.out.println(l2 + "");
                }
            }
        };

        NativeUnifiedAD nativeUnifiedAD = null;
        // TextUtils.isEmpty treats null and "" alike. Either way the plain three-argument
        // constructor is used; a non-empty token is passed as a fourth argument instead.
        if (TextUtils.isEmpty(bidToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(appContext, codeId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(appContext, codeId, listener, bidToken);
        }

        // Requests one ad; the result comes back through onADLoaded or onNoAD above.
        nativeUnifiedAD.loadData(1);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Unconditionally true for this loader.
     */
    @Override
    public boolean isAutoRefresh() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
        return true;
    }

    /**
     * Unconditionally true for this loader.
     */
    @Override
    public boolean supportsExpose() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
        return true;
    }

    @Override
    public AdStyle applyStyle(AdStyle adStyle) {
        long l = System.currentTimeMillis();
        // Only NativeAdStyle29 gets the ad's app details copied in, and this happens before the
        // base class styles it; any other style goes straight to super.
        if (adStyle instanceof NativeAdStyle29) {
            applyAppMiitInfo((NativeAdStyle29) adStyle);
        }
        AdStyle superAdStyle = super.applyStyle(adStyle);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
        return superAdStyle;
    }

    public void applyAppMiitInfo(NativeAdStyle29 adStyle29) {
        long l = System.currentTimeMillis();
        // Copies version name, author name, privacy agreement and permissions URL; if no ad is
        // loaded or it carries no app info, the style is left untouched.
        if (nativeAdData != null && nativeAdData.getAppMiitInfo() != null) {
            adStyle29.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            adStyle29.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            adStyle29.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            adStyle29.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Without a wrapper, meaning no successful load, no show listener is registered, yet
        // recordShow below still runs.
        if (adWrapper != null) {
            // The override only delegates to AdShowListener, which receives adListener and a null
            // second argument.
            adWrapper.registerShowListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long l = System.currentTimeMillis();
                    super.onAdShowed();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1720591522059L) {
                        System.out.println(l2 + "");
                    }
                }
            });
        }
        recordShow();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void reportWin() {
        long l = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Sends the current winPrice to the SDK as the winning bid; nothing is sent when no ad
            // is loaded.
            nativeAdData.sendWinNotification(winPrice);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void reportLoss(String loss, int mainAdEcpm) {
        long l = System.currentTimeMillis();
        if (nativeAdData != null) {
            LogUtils.info(tag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + loss + StringDecoder.decode("") + mainAdEcpm);
            // Sends mainAdEcpm as the competing price, a fixed 1 as the second argument and the
            // loss reason as given.
            nativeAdData.sendLossNotification(mainAdEcpm, 1, loss);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        long l = System.currentTimeMillis();
        // Converts the cached ad with the inherited toJsonObject; toJson returns this same object.
        JSONObject json = toJsonObject(nativeAdData);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
        return json;
    }

    @Override
    public Object toJson() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject json = buildAdJson();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
        return json;
    }

    @Override
    public void onResume() {
        long l = System.currentTimeMillis();
        // The base class resumes first, then the cached ad, if any.
        super.onResume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onDestroy() {
        long l = System.currentTimeMillis();
        // Base cleanup runs first, then the cached ad, if any, is destroyed.
        super.onDestroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1720591522059L) {
            System.out.println(l2 + "");
        }
    }

}
