package com.bytedance.applog;

/** Stand-in for the outside analytics SDK's request level (not available here). */
public enum Level {
    L0
}
