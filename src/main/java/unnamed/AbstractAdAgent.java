/*
 * Asks EventTracker for a price for one slot, stores the answer on the agent, and reports load,
 * impression and failure events under one request id made per instance. load() checks
 * availability, then sends the price request. On success the callback marks the agent loaded and
 * passes source id, price, title and description to reportResultInternal. On failure it clears the
 * flag and posts an error report through AsyncExecutor. reportLoaded and reportImpression send
 * nothing until a price request has succeeded.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 抽象广告Agent
 * 
 * <p>提供广告上报的通用实现
 * 支持不同类型广告的扩展
 */
public abstract class AbstractAdAgent extends BaseAdLoader {

    /**
     * Made once in the constructor and used as the request id of every price request, event and
     * report request this agent builds.
     */
    private final String requestId;
    /**
     * Written only by the this.ecpm assignment in reportLoaded when a loader is set; the local
     * ecpm there shadows it.
     */
    public double ecpm;
    /**
     * Set only through setLoaded from the price callbacks; stays false until a price request
     * succeeds, and gates both reporting methods.
     */
    private boolean loaded = false;

    public AbstractAdAgent(Context context, AdContext adContext,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdConfig adConfig, AdDataSource dataSource, String codeId) {
        super(context, adContext, configItem, adConfig, dataSource, codeId);
        // 初始化 requestId
        this.requestId = ViewUtils.generateId();
        // Stores the same id on the context info, so the context and the events carry one id.
        getContextInfo().setRequestId(requestId);
    }

    @Override
    public void load() {
        // An unavailable agent fails at once without sending a price request.
        if (!isAvailable()) {
            failLoad();
            return;
        }

        EventTracker.getInstance().requestPrice(positionId, EventTracker.priceRequest().requestId(requestId).slotId(slotId).timeout(getTimeout())
                .extra(getExtra()).category(getCategory()).build(), new AdCallback() {
            @Override
            public void onSuccess(AdResult response) {
                // Marked loaded before the result is reported, so later reportLoaded and
                // reportImpression calls are not skipped.
                setLoaded(AbstractAdAgent.this, true);
                // The request id is reused as the source id.
                setSourceId(AbstractAdAgent.this, getRequestId(AbstractAdAgent.this));
                setPrice(AbstractAdAgent.this, response.getPrice());
                // Title and description come from decoded constants, not the response; only the
                // price is read from it.
                setTitle(AbstractAdAgent.this, StringDecoder.decode(""));
                setDescription(AbstractAdAgent.this, StringDecoder.decode(""));
                // Reads the values back through the static getters, so the report carries exactly
                // what was just stored.
                reportResult(AbstractAdAgent.this, getSourceId(AbstractAdAgent.this), getPrice(AbstractAdAgent.this),
                        getTitle(AbstractAdAgent.this), getDescription(AbstractAdAgent.this));
            }

            @Override
            public void onFailure(int code, String message) {
                setLoaded(AbstractAdAgent.this, false);
                // The int code becomes a string by concatenation, e.g. 404 becomes "404".
                handleFailure(AbstractAdAgent.this, code + "", message);
            }
        });
    }

    /**
     * 处理失败
     * 
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    private void reportFailure(final String errorCode, final String errorMessage) {
        // Posted, so the destroyed check runs later; an agent destroyed before the task runs
        // reports nothing.
        AsyncExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }

                // State is reset before the error goes out; the message joins code and text with a
                // decoded separator.
                resetState();
                reportError(errorCode + StringDecoder.decode("") + errorMessage);
            }
        });
    }

    @Override
    public void reportLoaded() {
        if (!isAvailable()) {
            return;
        }

        if (!loaded) {
            return;
        }

        LogUtils.log(logTag, StringDecoder.decode("") + loadInfo);
        String sourceName = getAdSource().getSourceType();
        // The agent's own ECPM, kept as is unless a loader is set.
        double ecpm = getEcpmValue();

        if (this.loader != null) {
            sourceName = this.loader.getAdSource().getSourceType();
            this.ecpm = this.loader.getEcpm();

            LogUtils.log(logTag, StringDecoder.decode("") + this.ecpm + StringDecoder.decode("") + sourceName
                    + StringDecoder.decode("") + this.loader.getPlatformId() + StringDecoder.decode("")
                    + this.loader.getSlotName() + StringDecoder.decode("") + this.loader.getLevel());
            double currentEcpm = this.loader.getEcpmValue();
            // BigDecimal keeps the +1.0 exact, and the min caps the result at the agent's own
            // value: loader ECPM 4.5 gives 5.5, so own 8.0 becomes 5.5 while own 3.0 stays 3.0.
            double raisedEcpm = BigDecimal.valueOf(currentEcpm).add(BigDecimal.valueOf(1.0d)).doubleValue();
            ecpm = Math.min(raisedEcpm, ecpm);
            LogUtils.log(logTag, StringDecoder.decode("") + ecpm);
        }

        // 更新ECPM
        dataSource.setEcpm(ecpm);
        LogUtils.log(logTag, StringDecoder.decode("") + this.getEcpmValue() + StringDecoder.decode("") + ecpm);
        applyEcpm(ecpm);

        // 上报
        int sourceRank = this.rank;
        // ECPM to whole cents, truncated by intValue: 5.555 gives 555.500, sent as 555.
        int ecpmCent = BigDecimal.valueOf(this.getEcpmValue()).multiply(BigDecimal.valueOf(100.0d)).intValue();

        // Sends rank as the priority here, while reportImpression sends the priority field.
        EventTracker.getInstance().sendLoaded(positionId, EventTracker.adEvent().loaded().requestId(requestId).slotId(slotId)
                        .sourceType(sourceName).priority(sourceRank).ecpmCent(ecpmCent).build());
    }

    /**
     * 上报展示
     */
    @Override
    public void reportImpression() {
        if (!isAvailable()) {
            return;
        }


        if (!loaded) {
            return;
        }

        String sourceName = getAdSource().getSourceType();
        int sourcePriority = priority;
        // Stays 0 unless a fallback loader is set; then source type and cents come from that
        // loader, truncated as in reportLoaded.
        int ecpm = 0;
        if (this.fallbackLoader != null) {
            sourceName = this.fallbackLoader.getAdSource().getSourceType();
            ecpm = BigDecimal.valueOf(this.fallbackLoader.getEcpmValue()).multiply(BigDecimal.valueOf(100.0d)).intValue();
        }


        EventTracker.getInstance().sendImpression(positionId, EventTracker.adEvent().impression().requestId(requestId).slotId(slotId)
                        .sourceType(sourceName).priority(sourcePriority).ecpmCent(ecpm).build());
    }

    @Override
    public boolean isValid() {
        // Returns true whatever the load state; the loaded flag is what gates reporting.
        return true;
    }

    /**
     * 设置来源ID
     * 
     * @param requestId 新的来源ID
     */
    public static String setSourceId(AbstractAdAgent agent, String requestId) {
        // Each static setter returns the value it stored; load()'s anonymous callback uses these
        // accessors.
        agent.sourceId = requestId;
        return requestId;
    }

    /**
     * 获取请求ID
     * 
     * @return 请求ID
     */
    public static String getRequestId(AbstractAdAgent agent) {
        return agent.requestId;
    }

    public static Double setPrice(AbstractAdAgent agent, Double price) {
        agent.price = price;
        return price;
    }

    public static String setTitle(AbstractAdAgent agent, String title) {
        agent.title = title;
        return title;
    }

    public static String setDescription(AbstractAdAgent agent, String description) {
        agent.description = description;
        return description;
    }
    public static String getSourceId(AbstractAdAgent agent) {
        return agent.sourceId;
    }

    public static Double getPrice(AbstractAdAgent agent) {
        return agent.price;
    }

    public static String getTitle(AbstractAdAgent agent) {
        return agent.title;
    }

    public static String getDescription(AbstractAdAgent agent) {
        return agent.description;
    }

    public static boolean setLoaded(AbstractAdAgent agent, boolean loaded) {
        agent.loaded = loaded;
        return loaded;
    }

    /**
     * Goes through reportFailure, so the error is sent asynchronously and dropped if the agent is
     * destroyed first.
     */
    public static void handleFailure(AbstractAdAgent agent, String failureCode, String failureReason) {
        agent.reportFailure(failureCode, failureReason);
    }

    public static void reportResult(AbstractAdAgent agent, String sourceId, Double price, String title, String description) {
        agent.reportResultInternal(sourceId, price, title, description);
    }

    /**
     * May return null; applyServerConfig then leaves the data source untouched.
     */
    public abstract JSONObject getResponseJson();

    @Override
    public void applyServerConfig() {
        // The parent's configuration runs first; the response fields below are written after it.
        super.applyServerConfig();
        JSONObject response = getResponseJson();
        if (response != null) {
            // optString without a fallback gives an empty string for a missing key, so absent
            // fields are written as empty values rather than skipped.
            dataSource.setSourceName(response.optString(StringDecoder.decode("")));
            dataSource.setAdTitle(response.optString(StringDecoder.decode("")));
            dataSource.setAdDesc(response.optString(StringDecoder.decode("")));
            dataSource.setIcon(response.optString(StringDecoder.decode("")));
            dataSource.setLandingUrl(response.optString(StringDecoder.decode("")));
        }
    }

    public ReportRequest buildRequest() {
        // Shares the request id with the price request and adds the context id from the context
        // info.
        ReportRequest request = EventTracker.reportRequest().requestId(requestId)
                .slotId(slotId).category(this.getCategory())
                .contextId(this.getContextInfo().getContextId())
                .timeout(getTimeout())
                .extra(this.getExtra())
                .extraParams(getExtraParams())
                .extraInfo(getExtraInfo())
                .build();
        return request;

    }
}
