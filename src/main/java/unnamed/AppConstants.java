/*
 * Shared strings: asset font paths, store URL prefixes, the server address, and key names used
 * both as JSON names in AppConfig and AdUnitIds and as AppPreferences keys.
 */
package unnamed;

public class AppConstants {

    /**
     * Paths relative to the assets folder, in the form UiUtils.createTypeface passes to
     * Typeface.createFromAsset.
     */
    public static String boldFontPath = "fonts/segoeui_bold.ttf";
    public static String regularFontPath = "fonts/segoeui_reg.ttf";


    /**
     * Appending a package name gives that app's store page, e.g. the prefix plus
     * "com.example.app".
     */
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    /**
     * Appending a publisher name gives a market search for that publisher's apps.
     */
    public static String marketSearchPrefix = "market://search?q=pub:";

    /**
     * The backend's address; ApiClient appends the action name. It points at this machine.
     */
    public static String serverUrl = "http://localhost:8080/";


    public static String backListKey = "isBackList";
    public static String firstTimeKey = "IS_FIRSTIME";
    public static String developerNameKey = "developer_name";
    public static String adDialogKey = "is_ad_dialog";
    public static String adDialogTimeKey = "ad_dialog_time";
    public static String rateDialogKey = "is_rate_dialog";
    public static String rateTextKey = "rate_text";
    public static String playStoreKey = "is_play_store";
    public static String userDialogKey = "is_user_dialog";
    public static String userDialogTextKey = "user_dialog_text";
    public static String userDialogUrlKey = "user_dialog_url";
    public static String userDialogButtonKey = "usr_dialog_btn";

    /**
     * These keys name ad placement ids stored as strings and read with AppPreferences.getString,
     * as both list fragments do.
     */
    public static String bannerMoreAppsKey = "bann_ad_more_apps";
    public static String bannerOurAppsKey = "bann_ad_our_apps";
    public static String interstitialLaunchKey = "int_ad_launch";
    public static String mediumTvFragKey = "med_ad_tv_frg_adpt";
    public static String nativeHomeKey = "native_ad_home";
    public static String nativeExitKey = "native_ad_exit";
    public static String interstitialMoreAppsKey = "int_ad_more_apps";
    public static String interstitialTvFragKey = "int_ad_tv_frg";
    public static String interstitialLiveWebKey = "int_ad_live_web";
    public static String interstitialYoutubeKey = "int_ad_yutube";
}
