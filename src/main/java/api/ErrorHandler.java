package api;

import okhttp3.Response;

/** The global handler that sees each failed call made with the error handler flag. */
public interface ErrorHandler {
    void onError(ApiCall call, Response response, LoginResponse error);
}
