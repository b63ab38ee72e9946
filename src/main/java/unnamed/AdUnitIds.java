package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ad placement ids read from the "key_id" object of ApiResponse. Each SerializedName equals a key
 * constant in AppConstants, and those constants are the keys read with AppPreferences.getString.
 */
public class AdUnitIds implements Serializable {
    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = 3958102856171900216L;
    @SerializedName("bann_ad_more_apps")
    @Expose
    private String bannAdMoreApps;
    @SerializedName("bann_ad_our_apps")
    @Expose
    private String bannAdOurApps;
    @SerializedName("int_ad_launch")
    @Expose
    private String intAdLaunch;
    @SerializedName("int_ad_live_web")
    @Expose
    private String intAdLiveWeb;
    @SerializedName("int_ad_more_apps")
    @Expose
    private String intAdMoreApps;
    @SerializedName("int_ad_tv_frg")
    @Expose
    private String intAdTvFrg;
    /**
     * This key must stay identical to AppConstants.interstitialYoutubeKey.
     */
    @SerializedName("int_ad_yutube")
    @Expose
    private String intAdYutube;
    @SerializedName("med_ad_tv_frg_adpt")
    @Expose
    private String medAdTvFrgAdpt;
    @SerializedName("native_ad_exit")
    @Expose
    private String nativeAdExit;
    @SerializedName("native_ad_home")
    @Expose
    private String nativeAdHome;

    /**
     * Every getter returns null for a key absent from the JSON.
     */
    public String getBannAdMoreApps() {
        return bannAdMoreApps;
    }

    /**
     * @return The bannAdOurApps
     */
    public String getBannAdOurApps() {
        return bannAdOurApps;
    }


    /**
     * @return The intAdLaunch
     */
    public String getIntAdLaunch() {
        return intAdLaunch;
    }


    /**
     * @return The intAdLiveWeb
     */
    public String getIntAdLiveWeb() {
        return intAdLiveWeb;
    }


    /**
     * @return The intAdMoreApps
     */
    public String getIntAdMoreApps() {
        return intAdMoreApps;
    }

    /**
     * @return The intAdTvFrg
     */
    public String getIntAdTvFrg() {
        return intAdTvFrg;
    }



    /**
     * @return The intAdYutube
     */
    public String getIntAdYutube() {
        return intAdYutube;
    }

    /**
     * @return The medAdTvFrgAdpt
     */
    public String getMedAdTvFrgAdpt() {
        return medAdTvFrgAdpt;
    }

    /**
     * @return The nativeAdExit
     */
    public String getNativeAdExit() {
        return nativeAdExit;
    }

    /**
     * @return The nativeAdHome
     */
    public String getNativeAdHome() {
        return nativeAdHome;
    }

    /**
     * @param bannAdMoreApps The bann_ad_more_apps
     */
    public void setBannAdMoreApps(String bannAdMoreApps) {
        this.bannAdMoreApps = bannAdMoreApps;
    }

    /**
     * @param bannAdOurApps The bann_ad_our_apps
     */
    public void setBannAdOurApps(String bannAdOurApps) {
        this.bannAdOurApps = bannAdOurApps;
    }


    /**
     * @param intAdLaunch The int_ad_launch
     */
    public void setIntAdLaunch(String intAdLaunch) {
        this.intAdLaunch = intAdLaunch;
    }


    /**
     * @param intAdLiveWeb The int_ad_live_web
     */
    public void setIntAdLiveWeb(String intAdLiveWeb) {
        this.intAdLiveWeb = intAdLiveWeb;
    }

    /**
     * @param intAdMoreApps The int_ad_more_apps
     */
    public void setIntAdMoreApps(String intAdMoreApps) {
        this.intAdMoreApps = intAdMoreApps;
    }

    /**
     * @param intAdTvFrg The int_ad_tv_frg
     */
    public void setIntAdTvFrg(String intAdTvFrg) {
        this.intAdTvFrg = intAdTvFrg;
    }

    /**
     * @param intAdYutube The int_ad_yutube
     */
    public void setIntAdYutube(String intAdYutube) {
        this.intAdYutube = intAdYutube;
    }

    /**
     * @param medAdTvFrgAdpt The med_ad_tv_frg_adpt
     */
    public void setMedAdTvFrgAdpt(String medAdTvFrgAdpt) {
        this.medAdTvFrgAdpt = medAdTvFrgAdpt;
    }

    /**
     * @param nativeAdExit The native_ad_exit
     */
    public void setNativeAdExit(String nativeAdExit) {
        this.nativeAdExit = nativeAdExit;
    }

    /**
     * @param nativeAdHome The native_ad_home
     */
    public void setNativeAdHome(String nativeAdHome) {
        this.nativeAdHome = nativeAdHome;
    }

}
