/*
 * Holds four compliance strings of an advertised app on top of the shared AdStyle base, each set
 * through a plain setter with no checks; a field that is never set stays null.
 */
package com.yao.guang.pack.view.style;

import unnamed.AdStyle;

/** Native-ad style that shows the advertised app's compliance info. */
public class NativeAdStyle29 extends AdStyle {
    public String versionName, authorName, privacyAgreement, permissionsUrl;

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public void setAuthorName(String authorName) { this.authorName = authorName; }

    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }

    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }
}
