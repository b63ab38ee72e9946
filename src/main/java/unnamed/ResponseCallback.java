package unnamed;

/**
 * ApiClient's answer, delivered on the main thread.
 */
public interface ResponseCallback {
    void ResponseSuccessCallBack(Object message);

    void ResponseFailCallBack(Object message);
}
