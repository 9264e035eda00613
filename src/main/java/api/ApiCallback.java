package api;

import okhttp3.Response;

/**
 * Base of the response handlers: onSuccess gets the parsed body (null without a parser), onFailure
 * the error (the response is null when the call failed without one).
 */
public abstract class ApiCallback<T> {
    public abstract void onFailure(ApiCall call, Response response, LoginResponse error);

    public abstract void onSuccess(ApiCall call, Response response, Object parsed);
}
