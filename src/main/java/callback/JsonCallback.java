package callback;

import org.json.JSONObject;

/**
 * JSON result callback
 */
public interface JsonCallback {
    /**
     * JSON result callback
     * @param resultCode code of result
     * @param result result as JSON object
     */
    void onResult(String resultCode, JSONObject result);
}
