/*
 * Builds a User from the account name fixed at construction and the installation ID string the API
 * returns, upserts it into Realm, caches it under USER_KEY and reports it to the callback.
 * Failures skip persistence and caching.
 */
package app.actions;

import app.model.client.User;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import io.realm.Realm;

import okhttp3.Response;

public class UserSaveHandler extends ApiCallback {

    public final AppStore appState;
    /**
     * Every successful response handled by this instance is paired with this same account name.
     */
    public final String accountName;
    public final ResultCallback callback;

    public UserSaveHandler(AppStore appState, String accountName, ResultCallback callback) {
        this.appState = appState;
        this.accountName = accountName;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // map to a model
        String installationID = (String) result;
        User model = new User(accountName, installationID);
        // persist to disk
        try (Realm realm = Realm.getDefaultInstance()) {
            // The transaction completes synchronously before the try block closes the Realm, so
            // the record is committed before the cache and callback see it.
            realm.executeTransaction(new UpsertRecordTransaction(model));
        }

        // cache to avoid disk reads
        appState.cache.put(AppStore.USER_KEY, model);
        // notify callback of success
        callback.onResult(ApiResult.success(model, metadata.request, r));
    }
}
