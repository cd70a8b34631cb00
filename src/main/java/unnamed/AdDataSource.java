package unnamed;

/** What is known of a loaded ad: its eCPM and the content the server describes it with. */
public class AdDataSource {
    public double ecpm;
    public String sourceName, adTitle, adDesc, icon, landingUrl;

    public void setEcpm(double ecpm) { this.ecpm = ecpm; }

    public void setSourceName(String sourceName) { this.sourceName = sourceName; }

    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }

    public void setAdDesc(String adDesc) { this.adDesc = adDesc; }

    public void setIcon(String icon) { this.icon = icon; }

    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
}
