package api;

/** The global handler that sees each failed call made with the error handler flag. */
public interface ErrorHandler {
    void onError(ApiCall call, p.j0 response, LoginResponse error);
}
