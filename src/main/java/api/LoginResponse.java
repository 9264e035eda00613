package api;

/**
 * The error of a failed call: the HTTP status, the server's error code and message, or the
 * throwable of a call that got no response.
 */
public class LoginResponse {
    public int statusCode;
    /** never null once the ApiClient hands it on: readers compare and switch on it */
    public String errorCode;
    public String message;
    public Throwable throwable;
    /** the raw error body */
    public String body;

    public LoginResponse() {
    }
}
