package com.bytedance.applog.convert;

/**
 * Stand-in for the outside analytics SDK's client-id provider. No such provider runs here, so there is no
 * client id: it answers null, and ConversionReporter leaves the header field out.
 */
public class IPIDProvider {

    public static String getClientAnpi() {
        return null;
    }
}
