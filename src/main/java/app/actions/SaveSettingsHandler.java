/*
 * Turns a Credentials result into an Installation, upserts it into Realm, makes it the store's
 * cachedSettings and reports it to the callback. Failures are reported without persisting or
 * caching anything.
 */
package app.actions;

import app.model.client.Credentials;
import app.model.client.Installation;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import io.realm.Realm;

import okhttp3.Response;

public class SaveSettingsHandler extends ApiCallback {

    public final AppStore appState;
    public final ResultCallback callback;

    public SaveSettingsHandler(AppStore appState, ResultCallback callback) {
        this.appState = appState;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {

        Credentials creds = (Credentials) result;
        Installation model = new Installation(creds.username, creds.password, creds.token);
        // persist to disk
        try (Realm realm = Realm.getDefaultInstance()) {
            // executeTransaction runs synchronously on this thread, so the record is committed
            // before cachedSettings changes; the try block then closes the Realm.
            realm.executeTransaction(new UpsertEventTransaction(model));
        }
        // Setting cachedSettings directly means getSettings returns this object without a Realm
        // query.
        appState.cachedSettings = model;
        // notify callback of success
        callback.onResult(ApiResult.success(model, metadata.request, r));
    }
}
