package com.yao.guang.adsource.gdtsource.apk;

/** State of an app downloaded through an ad. */
public class GdtApkType {
    public enum Type { INSTALL, OPEN, NO_APP }
}
