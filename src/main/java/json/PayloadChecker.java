/*
 * A stateless helper with one static check: {} and null give true, while {"k":1} gives false
 * because its length is 1.
 */
package json;

import org.json.JSONObject;

public class PayloadChecker {

    /**
     * True when the payload carries nothing: null or without any entry. The provider's JSON is
     * not needed for that.
     */
    public static boolean isEmpty(JSONObject payload, JSONObject json) {
        return payload == null || payload.length() == 0;
    }
}
