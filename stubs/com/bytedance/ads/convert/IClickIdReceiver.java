// Stand-in for the outside conversion SDK's click-id receiver type: only its click-id source enum, where a
// lower ordinal ranks higher. APK is the source the tree names; OTHER stands for any later-ranked one.
package com.bytedance.ads.convert;

public interface IClickIdReceiver {
    enum ClickIdFrom {
        APK,
        OTHER
    }
}
