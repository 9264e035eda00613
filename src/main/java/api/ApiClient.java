package api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one client of the process: it runs each request on the OkHttp client built from the
 * application's builder, parses the body, and hands the outcome to the request's callback.
 */
public class ApiClient {

    public static ApiClient instance;

    public final OkHttpClient client;
    public final ResponseParser errorParser;
    public final String defaultErrorMessage;
    /** callbacks run on the main thread, since they touch views */
    public final boolean mainThread;
    public final ErrorHandler errorHandler;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApiClient(p.d0.a builder, ResponseParser errorParser, String defaultErrorMessage,
                     boolean mainThread, ErrorHandler errorHandler) {
        this.client = builder.build();
        this.errorParser = errorParser;
        this.defaultErrorMessage = defaultErrorMessage;
        this.mainThread = mainThread;
        this.errorHandler = errorHandler;
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Enqueues the request. A 2xx body goes through the parser (none: null) to onSuccess; any other
     * status through the error parser to onFailure, and to the global error handler when
     * useErrorHandler is set; a call that gets no response fails with the default message.
     */
    public <T> ApiCall<T> execute(Request request, boolean useErrorHandler, ResponseParser parser,
                                  ApiCallback callback) {
        Call raw = client.newCall(request);
        ApiCall<T> apiCall = new ApiCall<>(raw);
        raw.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoginResponse error = new LoginResponse();
                error.errorCode = "";
                error.message = defaultErrorMessage;
                error.throwable = e;
                fail(apiCall, null, error, useErrorHandler, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    Object parsed;
                    try {
                        parsed = parser == null ? null : parser.run(body);
                    } catch (Exception e) {
                        LoginResponse error = new LoginResponse();
                        error.statusCode = response.code();
                        error.errorCode = "";
                        error.message = defaultErrorMessage;
                        error.throwable = e;
                        error.body = body;
                        fail(apiCall, response, error, useErrorHandler, callback);
                        return;
                    }
                    deliver(() -> callback.onSuccess(apiCall, response, parsed));
                } else {
                    LoginResponse error;
                    try {
                        error = errorParser.run(body);
                    } catch (Exception e) {
                        error = new LoginResponse();
                        error.message = defaultErrorMessage;
                    }
                    if (error.errorCode == null) {
                        error.errorCode = "";
                    }
                    error.statusCode = response.code();
                    error.body = body;
                    fail(apiCall, response, error, useErrorHandler, callback);
                }
            }
        });
        return apiCall;
    }

    private void fail(ApiCall call, Response response, LoginResponse error, boolean useErrorHandler,
                      ApiCallback callback) {
        deliver(() -> {
            if (useErrorHandler && errorHandler != null) {
                errorHandler.onError(call, response, error);
            }
            callback.onFailure(call, response, error);
        });
    }

    private void deliver(Runnable runnable) {
        if (mainThread) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
