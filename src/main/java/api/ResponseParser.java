package api;

import org.json.JSONException;

/**
 * Turns a response body into the value a callback receives. JsonParser makes one per endpoint;
 * its parseError() parser builds the LoginResponse of a failed call.
 */
public interface ResponseParser {
    <T> T run(String body) throws JSONException;
}
