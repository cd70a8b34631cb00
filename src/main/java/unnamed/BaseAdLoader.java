package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every ad source of a position: loads one ad from its SDK (or the ad server), keeps its price
 * (eCPM, yuan) and tells the ad listener what happened. Sources override {@link #loadAd()} and the hooks.
 */
public abstract class BaseAdLoader {
    protected final Context appContext;
    protected final AdContext adContext;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final AdConfig adConfig;
    protected final AdDataSource dataSource;
    private final ContextInfo contextInfo = new ContextInfo();

    public String positionId, slotId, codeId, logTag, tag;
    public String sourceName, sourceId, title, description, bidToken;
    public Object loadInfo;
    public volatile boolean destroyed;
    public volatile boolean loaded;
    public int rank, priority, winPrice;
    public Double price;
    /** The loader this one competes with (loaded event) and the one shown instead of it (impression). */
    public BaseAdLoader loader, fallbackLoader;
    public AdWrapper adWrapper;
    public AdListener adListener;
    private double ecpmValue;
    public String ecpmLevel;
    private String extraInfo;
    /** The last load failure: its message, code and kind. */
    public String failMessage;
    public int failCode, failType;
    public int showCount;

    public BaseAdLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdConfig adConfig, AdDataSource dataSource, String codeId) {
        this.appContext = context.getApplicationContext();
        this.adContext = adContext;
        this.positionConfigItem = positionConfigItem;
        this.adConfig = adConfig;
        this.dataSource = dataSource;
        this.codeId = codeId;
        this.slotId = codeId;
        this.positionId = positionConfigItem.positionId;
        this.priority = positionConfigItem.priority;
        this.logTag = this.tag = getClass().getSimpleName();
    }

    public ContextInfo getContextInfo() {
        return contextInfo;
    }

    public void load() {
        if (!isAvailable()) {
            failLoad();
            return;
        }
        loadAd();
    }

    /** Loads the ad from the source's SDK; a source without an SDK has nothing to load. */
    public void loadAd() {
        failLoad();
    }

    /** The source's SDK is initialised and this loader is not destroyed. */
    public boolean isAvailable() {
        return !destroyed && adContext.isInitialized();
    }

    /** The load failed: the ad listener hears of it. */
    public void failLoad() {
        loaded = false;
        reportError(failMessage);
    }

    public void reportError(String message) {
        log(message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void recordLoadFail(String message, int code, int type) {
        failMessage = message;
        failCode = code;
        failType = type;
    }

    public void resetState() {
        loaded = false;
        price = null;
        sourceId = null;
    }

    public void clearAd() {
        adWrapper = null;
        loaded = false;
    }

    public void log(String message) {
        LogUtils.log(logTag, message);
    }

    public long getTimeout() {
        return adConfig.timeout;
    }

    public String getExtra() {
        return adConfig.extra;
    }

    public String getCategory() {
        return adConfig.category;
    }

    public Map<String, Object> getExtraParams() {
        return adConfig.extraParams;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public AdContext getAdSource() {
        return adContext;
    }

    /** The eCPM the position configures for this source. */
    public double getEcpm() {
        return positionConfigItem.ecpm;
    }

    /** The eCPM this load got (from the SDK or the server's price). */
    public double getEcpmValue() {
        return ecpmValue;
    }

    public void applyEcpm(double ecpm) {
        ecpmValue = ecpm;
    }

    /** The SDK's eCPM (cents) and its level. */
    public void setEcpmInfo(int ecpmCent, String level) {
        applyEcpm(ecpmCent / 100.0d);
        ecpmLevel = level;
    }

    public String getPlatformId() {
        return positionConfigItem.platformId;
    }

    public String getSlotName() {
        return positionConfigItem.slotName;
    }

    public int getLevel() {
        return positionConfigItem.level;
    }

    /** The load succeeded with this id, price and content: the ad listener is told. */
    public void reportResultInternal(String sourceId, Double price, String title, String description) {
        this.sourceId = sourceId;
        this.price = price;
        this.title = title;
        this.description = description;
        if (price != null) {
            applyEcpm(price);
        }
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Fills the ad data from what the source knows. */
    public void applyServerConfig() {
        dataSource.setSourceName(adContext.getSourceType());
        dataSource.setEcpm(getEcpmValue());
    }

    /** Hook: sources that report to the ad server send the loaded event. */
    public void reportLoaded() {
    }

    /** Hook: sources that report to the ad server send the impression. */
    public void reportImpression() {
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public boolean isAutoRefresh() {
        return false;
    }

    public boolean supportsExpose() {
        return false;
    }

    public AdStyle applyStyle(AdStyle adStyle) {
        return adStyle;
    }

    public void showAd(Activity activity) {
        recordShow();
    }

    public void recordShow() {
        showCount++;
    }

    /** Hook: tells the SDK its ad won the bidding (at {@link #winPrice}). */
    public void reportWin() {
    }

    /** Hook: tells the SDK its ad lost the bidding to one of the given eCPM. */
    public void reportLoss(String winner, int winnerEcpm) {
    }

    /** The object's own fields as JSON. */
    public JSONObject toJsonObject(Object object) throws IllegalAccessException, JSONException {
        JSONObject json = new JSONObject();
        for (Class<?> c = object == null ? null : object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !json.has(field.getName())) {
                    field.setAccessible(true);
                    json.put(field.getName(), JSONObject.wrap(field.get(object)));
                }
            }
        }
        return json;
    }

    public Object toJson() throws Throwable {
        return toJsonObject(adWrapper);
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroyed = true;
        clearAd();
    }
}
