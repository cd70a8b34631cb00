package com.bytedance.applog.network;

/** Stand-in for the outside analytics SDK's HTTP error (not available here): a status code and a message. */
public class RangersHttpException extends Exception {
    public final int code;

    public RangersHttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
