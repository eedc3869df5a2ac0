package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base class for a remote HSM server.
 */
public abstract class RLHSMServer extends BaseServer {
    static protected final boolean kDisplayNetworkExchanges = false;
    protected static final int V = 8;
    private Integer clientRef = -1;

    protected RLHSMServer(int APIVersion, Context context, Integer samReference) {
        super(APIVersion, context);
        clientRef = samReference;
    }

    public JSONObject clientError(String message, int code, String details) throws Exception {
        return networkExchange(createBasicRequest(RequestId.kClientError)
                        .put(decryptKey(JSON_ENCR_FIELDS.kMessage), message)
                        .put(decryptKey(JSON_ENCR_FIELDS.kCode), code)
                        .put(decryptKey(JSON_ENCR_FIELDS.kDetails), details),
                10000
        );
    }

    public JSONObject clientResponses(String cmdGroupId, JSONArray dataToSAM) throws Exception {
        return networkExchange(
                createBasicRequest(RequestId.kClientResponses)
                        .put(decryptKey(JSON_ENCR_FIELDS.kId), cmdGroupId)
                        .put(decryptKey(JSON_ENCR_FIELDS.kApdu), dataToSAM),
                10000
        );
    }

    /**
     * Send a transaction request to the remote HSM server without details.
     * Same as clientTransaction(mode, operation, contentType, origin, destination, networkID, terminalID, deviceId, null).
     *
     * @throws Exception in case of error
     * @see ccm.gallavik.calypsocardmanager.back.cardprocessing.RLHSMServer#clientTransaction(int, int, String, Double, Double, String, String, String, JSONObject)
     */
    public JSONObject clientTransaction(int mode, int operation, String contentType, Double origin, Double destination, String networkID, String terminalID, String deviceId) throws Exception {
        return clientTransaction(mode, operation, contentType, origin, destination, networkID, terminalID, deviceId, null);
    }

    /**
     * Send a transaction request to the remote HSM server
     *
     * @param mode          transaction mode
     * @param operation     transaction operation
     * @param contentType   content of transaction
     * @param networkID     network of transaction
     * @param appInternalID optional details
     * @throws Exception in case of error
     */
    public JSONObject clientTransaction(int mode, int operation, String contentType, Double origin, Double destination, String networkID, String terminalID, String deviceId, JSONObject appInternalID) throws Exception {

        return networkExchange(
                createBasicRequest(RequestId.kClientTransaction)
                        .put(decryptKey(JSON_ENCR_FIELDS.kMode), mode)
                        .put(decryptKey(JSON_ENCR_FIELDS.kOperation), operation)
                        .put(decryptKey(JSON_ENCR_FIELDS.kContent), contentType)
                        .put(decryptKey(JSON_ENCR_FIELDS.kOrigin), origin)
                        .put(decryptKey(JSON_ENCR_FIELDS.kDestination), destination)
                        .put(decryptKey(JSON_ENCR_FIELDS.kNetwork), networkID)
                        .put(decryptKey(JSON_ENCR_FIELDS.kTerminal), terminalID)
                        .put(decryptKey(""), deviceId)
                        .put(decryptKey(JSON_ENCR_FIELDS.kDetails), appInternalID)
                ,
                10000
        );
    }

    /**
     * Send a transaction request to the remote HSM server without transaction data.
     * Same as clientTransaction(mode, operation, contentType, origin, destination, trustedPaymentID, null).
     *
     * @throws Exception in case of error
     */
    public JSONObject clientTransaction(int mode, int operation, String contentType, Double origin, Double destination, JSONObject trustedPaymentID) throws Exception {
        return clientTransaction(mode, operation, contentType, origin, destination, trustedPaymentID, null);
    }

    /**
     * Send a transaction request to the remote HSM server
     *
     * @param mode             transaction mode
     * @param operation        transaction operation
     * @param contentType      content of transaction
     * @param trustedPaymentID payment information
     * @param appInternalID    transaction data
     * @throws Exception in case of error
     */
    public JSONObject clientTransaction(int mode, int operation, String contentType, Double origin, Double destination, JSONObject trustedPaymentID, JSONObject appInternalID) throws Exception {

        return networkExchange(
                createBasicRequest(RequestId.kClientTransaction)
                        .put(decryptKey(JSON_ENCR_FIELDS.kMode), mode)
                        .put(decryptKey(JSON_ENCR_FIELDS.kOperation), operation)
                        .put(decryptKey(JSON_ENCR_FIELDS.kContent), contentType)
                        .put(decryptKey(JSON_ENCR_FIELDS.kOrigin), origin)
                        .put(decryptKey(JSON_ENCR_FIELDS.kDestination), destination)
                        .put(decryptKey(JSON_ENCR_FIELDS.kPaymentInfo), trustedPaymentID)
                        .put(decryptKey(JSON_ENCR_FIELDS.kTransaction), appInternalID)
                ,
                10000,
                getURL()
        );
    }

    protected JSONObject createBasicRequest(int id) {
        JSONObject result = new JSONObject();
        try {
            result.put(decryptKey(""), id).put(decryptKey(JSON_ENCR_FIELDS.kVersion), getVersion()).put(decryptKey(JSON_ENCR_FIELDS.kClientRef), getClientRef());
        } catch (Exception e) {
            D.x("createBasicRequest", getClass(), e);
        }
        return result;
    }

    public Integer getClientRef() {
        return clientRef;
    }

    /** Creates RLHSMServer instances. */
    public interface Factory {
        static final int V = 10;

        RLHSMServer create(String authVal, Context context, int APIVer, Integer samIndex, Object... args);
    }
}
