/*
 * Sends the payment for a purchase prepared earlier. onExecute requires that the latest type-990
 * history item has both success data and transaction data. It takes the stored request object from
 * that item and passes it, with the caller's tunnel JSON and the signer, to sendPurchase.
 * sendPurchase reads its flags and payment details from the tunnel, increments a persisted seqId,
 * checks that there is exactly one product, and picks a clientPurchase mode. onExecute then turns
 * the server status into the result object.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.RequestSigner;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

class PurchasePaymentTransaction extends SignedTransaction {


    public PurchasePaymentTransaction(int type, CCMConfigurationObject cd, Specialization specialization,
                                      CardListener cl, DiscoveredPortableObject DPO, Object... params) {
        super(type, cd, specialization, cl, DPO, params);
    }

    @Override
    public void onInitializing() throws Exception {
    }

    @Override
    public JSONObject onExecute(JSONObject tunnel) throws Exception {
        JSONObject request;
        // Without a complete earlier offer there is nothing to pay for, so the call stops here
        // before any server traffic.
        TransactionHistory.TransactionHistoryItem lastPurchase = getHistory().getLatestTransactionByType(990);
        if (lastPurchase == null || lastPurchase.getSuccessData() == null || lastPurchase.getTransactionData() == null) {
            throw new Exception("CALL_ORDER: trying to call a purchasePayment, but no valid purchaseOffer has been made");
        }

        JSONObject o = new JSONObject();

        RequestSigner signer = null;
            request = lastPurchase.getTransactionData().optJSONObject("");
        // A failure to create the signer is only logged. signer then stays null and is still
        // passed on; of the purchase calls, only the mode-5 call takes it.
        try{
            signer = getSigner();
        }catch(Exception e){
            D.x("onExecute",getClass(),e);
        }

        JSONObject serverAnswer = sendPurchase(tunnel,request,signer);


        // Status 302 yields a new object holding result and paymentUrl, each only when present in
        // the answer. Status 303 copies the whole answer, forces result to 99 and paymentUrl to
        // "", and removes id and network. Status 399 goes to throwAfterServerError.
        switch(serverAnswer.getInt(decryptKey(""))){
            case 302:
                o = new JSONObject();
                if(serverAnswer.has(decryptKey(""))) o.put("result",serverAnswer.getInt(decryptKey("")));
                if(serverAnswer.has(decryptKey(""))) o.put("paymentUrl",serverAnswer.getString(decryptKey("")));
                break;
            case 303:
                // Copying through toString lets the later removes leave serverAnswer itself
                // unchanged.
                o = new JSONObject(serverAnswer.toString());
                o.put("result",99).put("paymentUrl",""); o.remove("id"); o.remove("network");
                break;
            case 399:
                throwAfterServerError(serverAnswer,null);
                break;
            default:
                throw new Exception("DEVELOPER_PB: incoherent answer to purchase request: "+serverAnswer+" ");
        }
        return o;
    }

    @Override
    public void onEnding() {

    }

    //checks
    private JSONArray cleanProducts(JSONArray productRequests){
        JSONArray result = new JSONArray();
        JSONObject current;
        try{
            for(int i = 0; i<productRequests.length(); i++){
                JSONObject o = productRequests.getJSONObject(i);
                current = new JSONObject();
                current.put("productId",o.getInt("productId"))
                        .put("quantity",o.getInt("quantity"))
                        .put("price",o.getInt("price"))
                        .put("payMethod",o.optInt("payMethod"));
                if(o.has("origin")) current.put("origin",o.optInt("origin"));
                if(o.has("destination")) current.put("destination",o.optInt("destination"));
                if(o.has("zones")) current.put("zones",o.optInt("zones"));
                if(o.has("startDate")) current.put("startDate",o.optInt("startDate"));
                result.put(current);
            }
        }catch(Exception e){
            D.x("cleanProducts",getClass(),e);
        }
        return result;
    }

    private String emptyLabel(String offerLabel) {
        return "";
    }

    /**
     * purchaseArray is the caller's tunnel and purchaseObject is the request stored by the earlier
     * offer. The result is the raw server answer from whichever mode was chosen.
     */
    private JSONObject sendPurchase(JSONObject purchaseArray, JSONObject purchaseObject,
                                   RequestSigner signer) throws Exception {
        // getBoolean and getJSONArray throw when their key is missing, while the opt calls fall
        // back to 0 or "NORMAL_PAYMENT".
        boolean withUi = purchaseArray.getBoolean("");
        boolean bTest = purchaseArray.getBoolean("");
        JSONArray stupidProductArray = purchaseArray.getJSONArray("");
        int payMethod = purchaseArray.optInt("",0);
        Integer a_poType = null, source = null;
        String paymentMethod = purchaseArray.optString("", "NORMAL_PAYMENT");
        // An empty default object lets the has() checks below run without a null test.
        JSONObject paymentDetails = purchaseArray.has("") ? purchaseArray.optJSONObject("") : new JSONObject();
        String a_ticketSn = null;
        if (paymentDetails.has("poType")) a_poType = paymentDetails.optInt("poType");
        if (paymentDetails.has("ticketSn")) a_ticketSn = paymentDetails.optString("ticketSn");
        if (purchaseArray.has("")) source = purchaseArray.optInt("");
        // The counter is read, incremented and stored before validation, so even a rejected call
        // uses up a number. For example, a stored 41 becomes 42, which is both saved and sent.
        // Only the mode-5 call uses it.
        int seqId = sPrefs.getInstance(getConfigurationData().getContext()).getPrefInt("seqId", 0) + 1;
        sPrefs.getInstance(getConfigurationData().getContext()).putPrefInt("seqId", seqId);

        //CHECKS BEFORE SENDING PURCHASE//
        if (stupidProductArray.length() != 1) {
            throw new Exception("INCORRECT_PARAMETERS: for now, purchasePayment only support 1 item at the time");
        }
        if(purchaseObject == null){
            throw new CcmStatusException("no contents of card available, have you called purchaseOffer (with contents ofc) ?");
        }

        JSONObject _json;
        // "TRUSTED_UNSIGNED_PAYMENT" uses mode 4 with no signer. "TRUSTED_SIGNED_PAYMENT" uses
        // mode 5 and adds source, payMethod, seqId and the signer. Any other value uses mode 1
        // when withUi is true, otherwise mode 2.
        if(paymentMethod.equals("TRUSTED_UNSIGNED_PAYMENT")){
            _json = getSVDServer(SVDServer.class).clientPurchase(
                    getServerSpecialization().getNetworkId(),
                    ConvenientStuff.getClientId(getConfigurationData().getContext()),
                    4, null, bTest, cleanProducts(stupidProductArray), purchaseObject, a_poType, a_ticketSn);
        }else if(paymentMethod.equals("TRUSTED_SIGNED_PAYMENT")){
            _json = getSVDServer(SVDServer.class).clientPurchase(
                    getServerSpecialization().getNetworkId(),
                    ConvenientStuff.getClientId(getConfigurationData().getContext()),
                    5, null, bTest, cleanProducts(stupidProductArray), purchaseObject, source, payMethod, seqId, a_poType, a_ticketSn, signer);
        }else{
            if (withUi) {
                _json = getSVDServer(SVDServer.class).clientPurchase(
                        getServerSpecialization().getNetworkId(),
                        ConvenientStuff.getClientId(getConfigurationData().getContext()),
                        1, null, bTest, cleanProducts(stupidProductArray), purchaseObject, a_poType, a_ticketSn);
            } else {
                _json = getSVDServer(SVDServer.class).clientPurchase(
                        getServerSpecialization().getNetworkId(),
                        ConvenientStuff.getClientId(getConfigurationData().getContext()),
                        2, null, bTest, cleanProducts(stupidProductArray), purchaseObject, a_poType, a_ticketSn);

                // After a 302 answer in mode 2, a nested object is read from the answer, and one
                // of its strings is passed to a mode-3 call whose answer replaces _json.
                // getJSONObject throws if that object is absent.
                if (_json.getInt(decryptKey("")) == 302 && (_json.has(decryptKey(""))
                        || (!_json.has(decryptKey(""))))) {
                    JSONObject swing = _json.getJSONObject(decryptKey(""));
                    _json = getSVDServer(SVDServer.class).clientPurchase(
                            getServerSpecialization().getNetworkId(),
                            ConvenientStuff.getClientId(getConfigurationData().getContext()),
                            3, swing.getString(decryptKey("")),
                            bTest, cleanProducts(stupidProductArray), purchaseObject, a_poType, a_ticketSn);
                }
            }
        }
        return _json;
    }


}
