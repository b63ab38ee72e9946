/*
 * Gson model of the "data" object inside ApiResponse, holding remote switches for dialogs, dialog
 * texts and two app lists. Each scalar SerializedName matches a key string in AppConstants, so a
 * value read here can be stored under the same key with AppPreferences and read back later. Being
 * Serializable, a filled instance can travel in a Bundle or Intent, which also needs AppItem to be
 * serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfig implements Serializable{
    @SerializedName("developer_name")
    @Expose
    private String developerName;
    /**
     * Boxed Boolean: if the key is absent the value stays null, and unboxing it in a condition
     * throws NullPointerException, so callers check for null first.
     */
    @SerializedName("is_ad_dialog")
    @Expose
    private Boolean isAdDialog;
    /**
     * Kept as text; a caller that needs a number must parse it and handle a value that is not
     * numeric.
     */
    @SerializedName("ad_dialog_time")
    @Expose
    private String adDialogTime;
    @SerializedName("is_rate_dialog")
    @Expose
    private Boolean isRateDialog;
    @SerializedName("rate_text")
    @Expose
    private String rate_text;
    /**
     * A string rather than a Boolean, unlike the other switches, so a check must compare it
     * against the exact text the server sends.
     */
    @SerializedName("is_play_store")
    @Expose
    private String is_play_store;
    @SerializedName("is_user_dialog")
    @Expose
    private Boolean isUserDialog;
    @SerializedName("user_dialog_text")
    @Expose
    private String userDialogText;
    @SerializedName("user_dialog_url")
    @Expose
    private String userDialogUrl;
    @SerializedName("usr_dialog_btn")
    @Expose
    private String usrDialogBtn;
    /**
     * Null until Gson finds a "home" array; an absent key leaves it null, so check before
     * iterating.
     */
    @SerializedName("home")
    @Expose
    private ArrayList<AppItem> home = null;
    @SerializedName("exit")
    @Expose
    private ArrayList<AppItem> exit = null;

    /**
     * @return The developerName
     */
    public String getDeveloperName() {
        return developerName;
    }

    /**
     * @return The isAdDialog
     */
    public Boolean getIsAdDialog() {
        return isAdDialog;
    }

    /**
     * @return The adDialogTime
     */
    public String getAdDialogTime() {
        return adDialogTime;
    }

    /**
     * @return The isRateDialog
     */
    public Boolean getIsRateDialog() {
        return isRateDialog;
    }

    /**
     * @return The isUserDialog
     */
    public Boolean getIsUserDialog() {
        return isUserDialog;
    }

    /**
     * @return The userDialogText
     */
    public String getUserDialogText() {
        return userDialogText;
    }

    /**
     * @return The userDialogUrl
     */
    public String getUserDialogUrl() {
        return userDialogUrl;
    }

    /**
     * @return The usrDialogBtn
     */
    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    /**
     * @return The home
     */
    public ArrayList<AppItem> getHome() {
        // Returns the stored list itself, so changes made through it show in this object.
        return home;
    }

    /**
     * @return The exit
     */
    public ArrayList<AppItem> getExit() {
        return exit;
    }

    /**
     * @param developerName The developer_name
     */
    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    /**
     * @param isAdDialog The is_ad_dialog
     */
    public void setIsAdDialog(Boolean isAdDialog) {
        this.isAdDialog = isAdDialog;
    }

    /**
     * @param adDialogTime The ad_dialog_time
     */
    public void setAdDialogTime(String adDialogTime) {
        this.adDialogTime = adDialogTime;
    }

    /**
     * The underscore accessors follow the JSON key names rather than the camel-case style of the
     * rest.
     */
    public String getRate_text() {
        return rate_text;
    }

    public void setRate_text(String rate_text) {
        this.rate_text = rate_text;
    }

    public String getIs_play_store() {
        return is_play_store;
    }

    public void setIs_play_store(String is_play_store) {
        this.is_play_store = is_play_store;
    }

    /**
     * @param isRateDialog The is_rate_dialog
     */
    public void setIsRateDialog(Boolean isRateDialog) {
        this.isRateDialog = isRateDialog;
    }

    /**
     * @param isUserDialog The is_user_dialog
     */
    public void setIsUserDialog(Boolean isUserDialog) {
        this.isUserDialog = isUserDialog;
    }

    /**
     * @param userDialogText The user_dialog_text
     */
    public void setUserDialogText(String userDialogText) {
        this.userDialogText = userDialogText;
    }

    /**
     * @param userDialogUrl The user_dialog_url
     */
    public void setUserDialogUrl(String userDialogUrl) {
        this.userDialogUrl = userDialogUrl;
    }

    /**
     * @param usrDialogBtn The usr_dialog_btn
     */
    public void setUsrDialogBtn(String usrDialogBtn) {
        this.usrDialogBtn = usrDialogBtn;
    }

    /**
     * @param home The home
     */
    public void setHome(ArrayList<AppItem> home) {
        this.home = home;
    }

    /**
     * @param exit The exit
     */
    public void setExit(ArrayList<AppItem> exit) {
        this.exit = exit;
    }

}
