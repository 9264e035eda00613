package api;

import okhttp3.Call;

/**
 * The handle of one request. Callers read its OkHttp call under several names; all of them are the
 * same call, which ApiResult hands on so that pending calls can be found and cancelled.
 */
public class ApiCall<T> {
    public final Call b;
    public final Call call;
    public final Call task;
    public final Call rawCall;
    public final Call request;
    public final Call data;

    public ApiCall(Call call) {
        this.b = call;
        this.call = call;
        this.task = call;
        this.rawCall = call;
        this.request = call;
        this.data = call;
    }
}
