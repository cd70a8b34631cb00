// Stand-in for the resource ids of the outside analytics SDK package com.bytedance.applog (its R class can't be
// had). Only the ids ViewUtils and ViewInfoHelper read, used as view tag keys: distinct, with a top byte >= 2 as
// View.setTag(int, Object) requires, and apart from the literal tag keys the code writes (84159247, 84159251).
package com.bytedance.applog;

public final class R {
    public static final class id {
        /** The key ViewUtils tests as the literal 84159242 (0x05042B0A) after reading this tag. */
        public static final int applog_tag_view_exposure_boundary_id = 84159242;
        public static final int applog_tag_view_exposure = 0x05042B0B;
        public static final int applog_tag_ignore = 0x05042B0C;
        public static final int applog_tag_view_name = 0x05042B0D;
        public static final int applog_tag_view_id = 0x05042B0E;
    }
}
