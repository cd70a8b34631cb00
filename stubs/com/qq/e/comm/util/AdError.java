package com.qq.e.comm.util;

/** Stand-in for the ad SDK's error (the SDK can't be had here). */
public class AdError {
    /** The stand-in's code for "no ad to deliver". */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }
}
