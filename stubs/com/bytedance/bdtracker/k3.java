package com.bytedance.bdtracker;

import com.bytedance.applog.network.RangersHttpException;

/** Stand-in for the outside analytics SDK's request-timeout exception (not available here). */
public class k3 extends RangersHttpException {
    public k3(String message) {
        super(-1, message);
    }
}
