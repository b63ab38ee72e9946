package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of videos; total_row is the number of pages.
 */
public class ListResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private List<VideoItem> data;
    @SerializedName("total_row")
    @Expose
    private int totalRow;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;

    /**
     * @return The data
     */
    public List<VideoItem> getData() {
        return data;
    }

    /**
     * @return The totalRow
     */
    public int getTotalRow() {
        return totalRow;
    }

    /**
     * @return The responseMsg
     */
    public String getResponseMsg() {
        return responseMsg;
    }
}
