package com.yao.guang.pack.view.style;

import unnamed.AdStyle;

/** Native-ad style that shows the advertised app's compliance info. */
public class NativeAdStyle29 extends AdStyle {
    private String versionName, authorName, privacyAgreement, permissionsUrl;

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public void setAuthorName(String authorName) { this.authorName = authorName; }

    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }

    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }

    public String getVersionName() { return versionName; }

    public String getAuthorName() { return authorName; }

    public String getPrivacyAgreement() { return privacyAgreement; }

    public String getPermissionsUrl() { return permissionsUrl; }
}
