package com.qq.e.ads.nativ;

/**
 * Stand-in for one native ad of the SDK (the SDK can't be had here): a test builds it and gives it to
 * {@link NativeUnifiedAD#offer}; it keeps the win/loss notices and the lifecycle calls it receives.
 */
public class NativeUnifiedADData {
    /** The app's compliance info shown with a download ad. */
    public static class AppMiitInfo {
        private final String versionName, authorName, privacyAgreement, permissionsUrl;

        public AppMiitInfo(String versionName, String authorName, String privacyAgreement, String permissionsUrl) {
            this.versionName = versionName;
            this.authorName = authorName;
            this.privacyAgreement = privacyAgreement;
            this.permissionsUrl = permissionsUrl;
        }

        public String getVersionName() { return versionName; }

        public String getAuthorName() { return authorName; }

        public String getPrivacyAgreement() { return privacyAgreement; }

        public String getPermissionsUrl() { return permissionsUrl; }
    }

    private final int ecpm;
    private final String ecpmLevel;
    private final String extraInfo;
    private final AppMiitInfo appMiitInfo;
    public String posId, token;
    public Integer winPrice;
    public String lossReason;
    public int resumed;
    public boolean destroyed;

    public NativeUnifiedADData(int ecpm, String ecpmLevel, String extraInfo, AppMiitInfo appMiitInfo) {
        this.ecpm = ecpm;
        this.ecpmLevel = ecpmLevel;
        this.extraInfo = extraInfo;
        this.appMiitInfo = appMiitInfo;
    }

    public int getECPM() { return ecpm; }

    public String getECPMLevel() { return ecpmLevel; }

    public String getExtraInfo() { return extraInfo; }

    public AppMiitInfo getAppMiitInfo() { return appMiitInfo; }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = price + "/" + reason + "/" + winner;
    }

    public void resume() {
        resumed++;
    }

    public void destroy() {
        destroyed = true;
    }
}
