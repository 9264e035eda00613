package api;

/**
 * The handle of one request. Callers read its OkHttp call under several names; all of them are the
 * same call, which ApiResult hands on so that pending calls can be found and cancelled.
 */
public class ApiCall<T> {
    public final p.f b;
    public final p.f call;
    public final p.f task;
    public final p.f rawCall;
    public final p.f request;
    public final p.f data;

    public ApiCall(p.f call) {
        this.b = call;
        this.call = call;
        this.task = call;
        this.rawCall = call;
        this.request = call;
        this.data = call;
    }
}
