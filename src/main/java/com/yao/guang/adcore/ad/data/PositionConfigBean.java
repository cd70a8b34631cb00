package com.yao.guang.adcore.ad.data;

/** An ad position's configuration from the server. */
public class PositionConfigBean {

    /** One ad source configured for the position. */
    public static class PositionConfigItem {
        public String positionId;
        public String platformId;
        public String slotName;
        public int priority;
        public int level;
        /** The configured eCPM (yuan). */
        public double ecpm;
    }
}
