/*
 * Checked exception with a public numeric error code, which is 0 unless the two-argument
 * constructor sets it, and a JSON array of details that stays null until setDetails is called.
 */
package ccm.gallavik.calypsocardemanager;

import org.json.JSONArray;

public class CcmException extends Exception {

    public int errorCode = 0;
    private JSONArray details = null;

    public CcmException(String message) {
        super(message);
    }

    public CcmException(String message, int code) {
        super(message);
        this.errorCode = code;
    }

    public JSONArray getDetails() {
        return details;
    }

    public void setDetails(JSONArray details) {
        this.details = details;
    }
}
