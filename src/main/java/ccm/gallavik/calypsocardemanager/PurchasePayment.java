/*
 * Finalizes a one-item purchase. onExecute takes the latest history entry of type 990, reads a
 * JSON object from its input data as the card contents, and passes it with the caller's data to
 * requestPurchase, which calls clientPurchase on the SVD server. onExecute then turns the server
 * status into the result: 302 gives result and paymentUrl, 399 goes to throwAfterServerError, and
 * any other status throws. A purchase offer must therefore have run earlier in the same history.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transaction : Finalize purchase
 *
 */
class PurchasePayment extends Transaction<DiscoveredPortableObject> {

    /**
     * Constructor of {@link PurchasePayment} extends Transaction
     * @see Transaction
     */    public PurchasePayment(int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject poTarget, Object... extra) {
        super(transactionType, configurationData, specialization, cardListener, poTarget, extra);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInitializing() throws Exception {
        /* nothing to do here*/
    }

    /**
     * <p>Sends the purchase request, using the card contents of the latest purchase offer, to the SVD server</p>
     * @param transactionData purchase request input data
     */
    @Override
    public JSONObject onExecute(JSONObject transactionData) throws Exception {

        // If the offer, its success data or its input data is missing, a CALL_ORDER error is
        // thrown before any server call.
        TransactionHistory.TransactionHistoryItem latestPurchaseOffer = getHistory().getLatestTransactionByType(990);
        //check if transactionData valid
        if(latestPurchaseOffer==null || latestPurchaseOffer.getSuccessData()==null || latestPurchaseOffer.getTransactionData()==null)
            throw new Exception("CALL_ORDER: trying to call a purchasePayment, but no valid purchaseOffer has been made");

        /* get payment answer */
        JSONObject poContent = null;
        JSONObject answer = new JSONObject();

        // optJSONObject gives null when the key is absent or does not hold an object;
        // requestPurchase then rejects the cart because it has no contents.
        poContent = latestPurchaseOffer.getTransactionData().optJSONObject("");

            answer = requestPurchase(transactionData,poContent);

            // Only status 302 returns data. The answer is copied into a new object that holds only
            // result and paymentUrl, each added only when the server sent it.
            if(answer.getInt(BaseServer.decryptKey("")) == 302) {
                JSONObject response = new JSONObject();
                if (answer.has(BaseServer.decryptKey(""))) {
                    response.put("result", answer.getInt(BaseServer.decryptKey("")));
                }
                if (answer.has(BaseServer.decryptKey(""))) {
                    response.put("paymentUrl", answer.getString(BaseServer.decryptKey("")));
                }
                return response;
            } else if (answer.getInt(BaseServer.decryptKey("")) == 399) {//error
                // If throwAfterServerError returns without throwing, the method ends with the
                // empty object below.
                throwAfterServerError(answer,null);
            } else
                throw new Exception("DEVELOPER_PB: incoherent answer to purchase request: " + answer + " ");

        return new JSONObject();
    }

    /**
     * Sends exactly one loading item. Request type 1 is used when content is asked for, otherwise
     * type 2; a 302 answer to type 2 is followed by a type 3 request.
     */
    private JSONObject requestPurchase(JSONObject transactionData,JSONObject contents) throws Exception{


        // getBoolean and getJSONArray throw when a key is missing or has the wrong type, so all
        // three inputs are required.
        boolean GETCONTENT = transactionData.getBoolean("");
        boolean GETRECEIPT = transactionData.getBoolean("");
        JSONArray loading = transactionData.getJSONArray("");

        SVDServer server;
        JSONObject serverAnswer;

        // Only a length of 1 passes. Two products, or an empty array, reach the
        // INCORRECT_PARAMETERS exception.
        if(loading.length()==1) {
            //using simplified mode
            if(contents==null)
                throw new CcmStatusException("no contents of card available, have you called purchaseOffer (with contents ofc) ?");
            /* get server */
            server = getSVDServer(SVDServer.class);
            if(GETCONTENT)
                serverAnswer = server.clientPurchase(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 1, null, GETRECEIPT, loading, contents,null,null);
            else {
                serverAnswer = server.clientPurchase(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 2, null, GETRECEIPT, loading, contents,null,null);
                int status = serverAnswer.getInt(BaseServer.decryptKey(""));
                if(status == 302 && (serverAnswer.has(BaseServer.decryptKey("")) || !serverAnswer.has(BaseServer.decryptKey("")))){
                    // getJSONObject throws if the nested object is absent, so such a 302 answer
                    // fails here and is not returned.
                    JSONObject serverAnswer2 = serverAnswer.getJSONObject(BaseServer.decryptKey(""));
                    // The follow-up uses a newly fetched server and resends the same loading and
                    // contents, adding the string taken from the nested answer.
                    server = getSVDServer(SVDServer.class);
                    serverAnswer = server.clientPurchase(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 3, serverAnswer2.getString(BaseServer.decryptKey("")), GETRECEIPT, loading, contents, null, null);
                }
            }
        }else
            throw new Exception("INCORRECT_PARAMETERS: for now, purchasePayment only support 1 item at the time");

        return serverAnswer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEnding() {
        /* nothing to do here*/
    }
}
