package ccm.gallavik.calypsocardmanager.front;

import org.json.JSONObject;

/**
 * Receives every card manager event: the action code (see {@link CCMActions}), its data and, on
 * failure, the error built by the exception policy.
 */
public interface CardListener {

    void onEvent(int actionId, JSONObject data, JSONObject error);
}
