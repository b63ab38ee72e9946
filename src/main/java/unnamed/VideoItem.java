package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of the paged list.
 */
public class VideoItem implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }
}
