package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top-level response: app settings under "data", ad placement ids under "key_id", and status
 * fields. The JSON names are case-sensitive, e.g. "ResponseCode" and "Result".
 */
public class ApiResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private AppConfig data;
    @SerializedName("key_id")
    @Expose
    private AdUnitIds key_id;
    /**
     * Integer rather than int, so a missing code stays null and unboxing it throws.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("Result")
    @Expose
    private String result;
    /**
     * ServerTime is kept as text; nothing here parses it.
     */
    @SerializedName("ServerTime")
    @Expose
    private String serverTime;
    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = -8357791678632738379L;

    /**
     * @return The data
     */
    public AppConfig getData() {
        return data;
    }

    /**
     * @return The key_id
     */
    public AdUnitIds getKey_id() {
        return key_id;
    }

    /**
     * @return The responseCode
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * @return The responseMsg
     */
    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * @return The result
     */
    public String getResult() {
        return result;
    }

    /**
     * @return The serverTime
     */
    public String getServerTime() {
        return serverTime;
    }

    /**
     * @param data The data
     */
    public void setData(AppConfig data) {
        this.data = data;
    }

    /**
     * @param key_id The key_id
     */
    public void setKey_id(AdUnitIds key_id) {
        this.key_id = key_id;
    }

    /**
     * @param responseCode The ResponseCode
     */
    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * @param responseMsg The ResponseMsg
     */
    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * @param result The Result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @param serverTime The ServerTime
     */
    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

}
