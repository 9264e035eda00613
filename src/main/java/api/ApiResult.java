package api;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The outcome of one call as the view models and screens receive it: the status, the payload
 * (data, value), the error (error, errorDetails, errorInfo) and the call it came from (request,
 * call, task, errorBody, cause).
 */
public class ApiResult<T> {

    public enum Status { SUCCESS, ERROR }

    /** the same constants under the other name callers use */
    public interface ResultStatus {
        Status SUCCESS = Status.SUCCESS;
        Status ERROR = Status.ERROR;
    }

    public final Status status;
    public final T data;
    public final T value;
    public final LoginResponse error;
    public final LoginResponse errorDetails;
    public final LoginResponse errorInfo;
    public final Call request;
    public final Call call;
    public final Call task;
    public final Call errorBody;
    public final Call cause;

    private ApiResult(Status status, T data, LoginResponse error, Call call) {
        this.status = status;
        this.data = data;
        this.value = data;
        this.error = error;
        this.errorDetails = error;
        this.errorInfo = error;
        this.request = call;
        this.call = call;
        this.task = call;
        this.errorBody = call;
        this.cause = call;
    }

    public static <T> ApiResult<T> success(T data, Call call, Response response) {
        return new ApiResult<>(Status.SUCCESS, data, null, call);
    }

    public static <T> ApiResult<T> failure(Call call, Response response, LoginResponse error) {
        return new ApiResult<>(Status.ERROR, null, error, call);
    }
}
