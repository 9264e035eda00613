package api;

/** Receives the outcome of one call as an ApiResult. */
public interface ResultCallback<T> {
    void onResult(ApiResult<T> result);
}
