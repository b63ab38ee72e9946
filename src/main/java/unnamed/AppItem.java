package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One promoted app of the "home" or "exit" list; app_url is the app's package name.
 */
public class AppItem implements Serializable {
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_url")
    @Expose
    private String appUrl;

    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @return The appUrl
     */
    public String getAppUrl() {
        return appUrl;
    }
}
