/*
 * Turns a failed API call into an app-wide reaction, but only while the application is in the
 * foreground. A 401 status logs the user out before the error code is looked at. Otherwise the
 * error code picks the path: some codes open a full-screen activity and return, some log out, one
 * sends a diagnostic report to Crashlytics and then logs out, and any other code is ignored. Each
 * activity is started from the application context with FLAG_ACTIVITY_NEW_TASK and gets the server
 * message or a string resource as its extra.
 */
package app.game.listeners;

import android.content.Intent;

import api.ApiCall;
import api.ErrorHandler;
import api.LoginResponse;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.global.ErrorActivity;
import com.gallelix.nuggetgameandroid.global.MaintenanceActivity;
import com.gallelix.nuggetgameandroid.global.UpdateRequiredActivity;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.Response;

public class ApiErrorHandler implements ErrorHandler {

    public final NuggetGameApplication application;

    public ApiErrorHandler(NuggetGameApplication application) {
        this.application = application;
    }

    @Override // api.ErrorHandler
    public void onError(ApiCall call, Response originalResponse, LoginResponse errorResponse) {
        // Errors arriving while the app is in the background are dropped: no logout, no screen and
        // no report.
        if (!this.application.isForegrounded) {
            return;
        }

        // Without a response no action is taken, whatever rawCall.isCanceled() returns.
        if (originalResponse == null) {
            if (call.rawCall.isCanceled()) {
                return;
            }
        } else if (errorResponse.statusCode == 401) {
            this.application.logout();
        } else {
            String errorCode = errorResponse.errorCode;
            // errorCode must be non-null here, since a switch on a null String throws
            // NullPointerException. Cases that break fall through to the logout after the switch;
            // cases that return skip it.
            switch (errorCode) {
                case "APP_VERSION_IS_OBSOLETE": {
                    Intent intent = new Intent(this.application, UpdateRequiredActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("message", errorResponse.message);
                    this.application.startActivity(intent);
                    return;
                }
                // These three codes do nothing of their own and end in the logout below.
                case "UNAUTHORIZED":
                case "DEVICE_BLOCKED":
                case "ACCOUNT_LOCKED":
                    break;
                case "EMAIL_ACTIVATION_REQUIRED": {
                    NuggetGameApplication context = this.application;
                    String string = context.getString(R.string.error_email_not_verified);
                    int errorFlag = ErrorActivity.flag;
                    Intent intent3 = new Intent(context, ErrorActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("argument_message", string);
                    context.startActivity(intent3);
                    return;
                }
                case "TOKEN_NOT_FOUND": {
                    // The report reads, for example, "Request: <url>---Response: 404---Error:
                    // TOKEN_NOT_FOUND <message>---". The throwable's message and then "Body:
                    // <body>---" are appended when present.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Request: ");
                    sb.append(call.request.request().url());
                    sb.append("---");
                    sb.append("Response: ");
                    sb.append(originalResponse.code());
                    sb.append("---");
                    sb.append("Error: ");
                    sb.append(errorResponse.errorCode);
                    sb.append(" ");
                    sb.append(errorResponse.message);
                    sb.append("---");
                    String report = sb.toString();

                    if (errorResponse.throwable != null) {
                        StringBuilder builder = new StringBuilder(report);
                        builder.append(errorResponse.throwable.getMessage());
                        builder.append("---");
                        report = builder.toString();
                    }

                    if (errorResponse.body != null) {
                        String body = new StringBuilder(report)
                                .append("Body: ")
                                .append(errorResponse.body)
                                .append("---").toString();

                        report = body;
                    }

                    // The report is recorded as a non-fatal exception; the break then leads to
                    // logout.
                    FirebaseCrashlytics.getInstance().recordException(new Exception(report));
                    break;
                }
                case "MAINTENANCE_MODE": {
                    Intent intent2 = new Intent(this.application, MaintenanceActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("message", errorResponse.message);
                    this.application.startActivity(intent2);
                    return;
                }
                // Any unlisted code leaves the session and the screen untouched.
                default:
                    return;
            }
            this.application.logout();
        }
    }
}
