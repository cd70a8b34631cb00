package com.velbeno.kuaishou.addfp;

/** Told when the device fingerprint cannot be built. */
public interface ResponseDfpCallback {
    void onFailed(int code, String message);
}
