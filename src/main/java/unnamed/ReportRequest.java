/*
 * Holds the fields of one ad request, set through Builder and assigned once when built.
 */
package unnamed;

import java.util.Map;

/** What a source reports of one ad request. */
public class ReportRequest {
    public final String requestId, slotId, category, contextId, extra, extraInfo;
    public final long timeout;
    public final Map<String, Object> extraParams;

    /**
     * Each field is assigned once from the builder; extraParams keeps the builder's map reference,
     * not a copy, so later changes to that map show in the request.
     */
    private ReportRequest(Builder b) {
        requestId = b.requestId;
        slotId = b.slotId;
        category = b.category;
        contextId = b.contextId;
        timeout = b.timeout;
        extra = b.extra;
        extraParams = b.extraParams;
        extraInfo = b.extraInfo;
    }

    public static class Builder {
        /**
         * A setter left uncalled leaves its field null, or 0 for timeout.
         */
        private String requestId, slotId, category, contextId, extra, extraInfo;
        private long timeout;
        private Map<String, Object> extraParams;

        public Builder requestId(String v) { requestId = v; return this; }

        public Builder slotId(String v) { slotId = v; return this; }

        public Builder category(String v) { category = v; return this; }

        public Builder contextId(String v) { contextId = v; return this; }

        public Builder timeout(long v) { timeout = v; return this; }

        public Builder extra(String v) { extra = v; return this; }

        public Builder extraParams(Map<String, Object> v) { extraParams = v; return this; }

        public Builder extraInfo(String v) { extraInfo = v; return this; }

        /**
         * The builder stays usable after build, so a second call gives another request with the
         * same values.
         */
        public ReportRequest build() {
            return new ReportRequest(this);
        }
    }
}
