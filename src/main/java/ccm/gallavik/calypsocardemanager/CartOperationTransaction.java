/*
 * Answers a cart operation request. It works out a card serial number and an optional card type,
 * asks the stored-value server for the pending operation on the current cart, and returns the
 * server's JSON answer after removing some entries from it. The serial number is looked up first
 * in the parameters, then in a nested payment-data object, and only when both lack it through a
 * select-application exchange with the discovered card. In that last case onExecute opens and
 * closes card communication itself, so the card must be present when the transaction runs. Any
 * server code other than 303 ends in an exception.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.customservers.SVDServerCartCompatible;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import org.json.JSONObject;

/**
 * Specialized transaction for the CartOperation. this one accepts a JSONObject as parameters,
 *  and answer a JSONObject.
 * The card serial number is taken from the parameters, or read from the card with a select application,
 * then the server is asked for the cart operation.
 */
class CartOperationTransaction extends Transaction<DiscoveredPortableObject> {

    /*
        TRANSACTION HISTORY RELATED PARAMETERS
     */
    protected final static long HISTORY_MAX_AGE_MS = 1l * 30l * 60l * 1000l;

    /**
     * Passes every argument unchanged to Transaction; this class keeps no state of its own.
     */
    public CartOperationTransaction(int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... params) {
        super(transactionType, configurationData, specialization, cardListener, discoveredPortableObject, params);
    }

    /**
     * Hex-encodes len bytes of bytes starting at index; onExecute uses it to cut the serial number
     * out of the select-application response.
     */
    public String bytesToHexRange(byte[] bytes, int index, int len) {
        return GallavikTools.bytesToHex(bytes, index, len);
    }

    /**
     * No setup is needed before onExecute.
     */
    @Override
    public void onInitializing() throws Exception {

    }

    @Override
    public JSONObject onExecute(JSONObject parameters) throws Exception {

        String clientId = parameters.optString("");
        if(clientId.isEmpty()){
            clientId = ConvenientStuff.getClientId(getConfigurationData().getContext());
        }

        JSONObject result = new JSONObject();

        TransactionHistory.TransactionHistoryItem latestHistoryItem = getHistory().getLatestTransactionByType(993);
        JSONObject payData = parameters.optJSONObject("");

        // A history item only counts when it is younger than HISTORY_MAX_AGE_MS, which is 1 × 30 ×
        // 60 × 1000 = 1,800,000 ms, or 30 minutes.
        if(latestHistoryItem != null && (System.currentTimeMillis() - latestHistoryItem.getTime() < HISTORY_MAX_AGE_MS)) {
            latestHistoryItem.getSuccessData();
        }
        String serialNumber = null;
        Integer poType = null;

        if(!parameters.optString("").isEmpty()){
            serialNumber = parameters.optString("");
        }
        // optInt with a default of -1 serves as a presence test, so a stored value of -1 is
        // treated as absent and poType stays null.
        if(parameters.optInt("", -1) != -1){
            poType = parameters.optInt("");
        }

        // Values taken from the parameters take priority, and payData only fills what is still
        // null. A failure while reading payData is logged and swallowed, so the card fallback
        // below can still supply the serial number.
        try {
            if (payData != null && payData.length() != 0) {
                if (poType == null && payData.has("poType")) {
                    poType = payData.optInt("poType");
                }
                if (serialNumber == null && payData.has("")) {
                    serialNumber = payData.getString("");
                }
            }
        }catch(Exception ex){
            D.x("onExecute",getClass(),ex,"could not retrieve CSN from latest card contents call, but it's ok");
        }

        // The fallback needs a discovered card and at least one registered AID. Only the first AID
        // in the list is selected.
        if(serialNumber == null) {
            if(getDiscoveredPortableObject() == null){
                throw new Exception("no PO ready to perform a contingency Select App");
            }
            if (getConfigurationData().getAIDs().size() == 0) {
                throw new Exception("REQUEST_ORDER no AID. Have you called aidRegsiter?");
            }
            // The success path and both error branches below close communication again before
            // leaving this block.
            getDiscoveredPortableObject().initializeCommunication();
            byte[] selectedApplicationAID = getConfigurationData().getAIDs().get(0);
            String contingencySelectApplicationCommand = String.format("", selectedApplicationAID.length);
            byte[] selectApplicationResult = getDiscoveredPortableObject().getTransceiver().transceive("" + contingencySelectApplicationCommand + GallavikTools.bytesToHex(selectedApplicationAID));
            // The response counts as valid only when its hex form ends with the status word 9000.
            if (GallavikTools.bytesToHex(selectApplicationResult).endsWith("9000")) {
                // 8 bytes read at the offset given by byte 3 of the response plus 11
                int serialNumberOffset = selectApplicationResult.length > 3 ? selectApplicationResult[3] + 11 : -1;
                // The offset comes from a signed byte. For example, byte 3 = 0x10 gives 16 + 11 =
                // 27, so the response needs at least 35 bytes. A byte below -11, or a response of
                // 3 bytes or fewer, gives a negative offset and is rejected.
                if (serialNumberOffset < 0 || serialNumberOffset + 8 > selectApplicationResult.length) {
                    getDiscoveredPortableObject().closeCommunication();
                    throw new Exception("tried to get Serial Number with a selectApplication and what we had as a response was " + GallavikTools.bytesToHex(selectApplicationResult) + " ");
                }
                // 8 bytes give a serial number of 16 hex characters.
                serialNumber = bytesToHexRange(selectApplicationResult, serialNumberOffset, 8);
            } else {
                getDiscoveredPortableObject().closeCommunication();
                throw new Exception("tried to get Serial Number with a selectApplication and what we had as a response was " + GallavikTools.bytesToHex(selectApplicationResult) + " ");
            }
            getDiscoveredPortableObject().closeCommunication();
        }

        if(serialNumber == null){
            throw new Exception("REQUEST_ORDER, no serial number: lacking contentsRead call, or a provided card");
        }

        // The serial number goes into one of two slots, depending on poType. A null or 0 type uses
        // the second argument, type 1 uses the last one, and any other type sends it in neither.
        JSONObject serverResponse = getSVDServer(SVDServerCartCompatible.class).clientOperationWithCart(
                getServerSpecialization().getNetworkId(),
                poType == null || poType == 0 ? serialNumber : null,
                ConvenientStuff.getCartID(false),
                poType,
                payData,
                poType == null || poType != 1 ? null : serialNumber);
        // On 303 the answer, minus one entry and possibly a second one, becomes the result. Code
        // 399 is handed to throwAfterServerError, 390 means nothing is pending, and any other code
        // is reported as incoherent.
        if(serverResponse.getInt(BaseServer.decryptKey("")) == 303){
            serverResponse.remove(BaseServer.decryptKey(""));
            if(serverResponse.has(BaseServer.decryptKey("")))
                serverResponse.remove(BaseServer.decryptKey(""));
            result = serverResponse;
        }else if(serverResponse.getInt(BaseServer.decryptKey("")) == 399){
            // If throwAfterServerError returns instead of throwing, the empty result created
            // earlier is returned.
            throwAfterServerError(serverResponse, null);
        }else if(serverResponse.getInt(BaseServer.decryptKey("")) == 390){
            throw new Exception("REQUEST_ORDER : no pending operation in server");
        }else{
            throw new Exception("DEVELOPER_PB: incoherent answer to operation request: "+serverResponse+ " ");
        }
        return result;
    }

    /**
     * Nothing to release here, because onExecute closes card communication itself.
     */
    @Override
    public void onEnding() {

    }
}
