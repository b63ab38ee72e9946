/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

/**
 * The fields of a loaded native ad.
 */
public class NativeAdData {
    public String adId;
    public String title;
    public String body;
    public String callToAction;
    public String socialContext;
    public String sponsor;
    public String iconUrl;

    /**
     * A test ad that names its placement id.
     */
    static NativeAdData testAd(String placementId) {
        NativeAdData data = new NativeAdData();
        data.adId = "test-" + placementId;
        data.title = "Test ad";
        data.body = "A test ad for placement " + placementId;
        data.callToAction = "Install";
        data.socialContext = "Sponsored";
        data.sponsor = "Test advertiser";
        data.iconUrl = "";
        return data;
    }
}
