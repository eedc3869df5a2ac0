/*
 * Turns client operations such as auth, card lookup, history, offers, purchases, refunds, support
 * and verify into JSON requests and sends them to the server. Each buildClient method starts from
 * createBasicRequest with a numeric request code and the client reference, then adds fields named
 * through BaseServer.decryptKey, leaving out optional values when they are missing. The matching
 * public client method passes that request to networkExchange, always with the argument 10000, and
 * returns its JSONObject reply. Where a RequestSigner is given, the signed part also goes out as
 * Base64 UTF-8 JSON, so the payload and its signature travel together.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SVDServer extends BaseServer
{
    protected static final int version = 8;

    protected static final boolean kDisplayNetworkExchanges = false;

    /**
     * Creates concrete SVDServer instances for an endpoint; specifics carries whatever extra
     * construction arguments an implementation needs.
     */
    public static interface Factory
    {
        public static final int version = 10;
        SVDServer create(String endpoint, Context context, int nClientRef, Object... specifics);
    }

    protected SVDServer(int nClientRef, Context context)
    {
        super(nClientRef, context);
    }



    protected JSONObject buildClientAuthRequest(int nClientRef, String jDeviceId, String jDeviceInboxToken, String jPushEventType,
                                                String jSerialNumber, String jSystemId) throws Exception
    {
        // Code 208. The client reference is set by createBasicRequest and also written again as
        // its own field.
        JSONObject req = createBasicRequest(208, nClientRef)
            .put(BaseServer.decryptKey(""), nClientRef)
            .put(BaseServer.decryptKey(""), jDeviceId)
            .put(BaseServer.decryptKey(""), jSerialNumber)
            .put(BaseServer.decryptKey(""), jSystemId);

        // The inbox token and push event type are added only when non-null and non-empty, so an
        // empty string gives the same request as null.
        if(jDeviceInboxToken != null && !jDeviceInboxToken.isEmpty()) {
            req.put(BaseServer.decryptKey(""), jDeviceInboxToken);
        }
        if(jPushEventType != null && !jPushEventType.isEmpty()) {
            req.put(BaseServer.decryptKey(""), jPushEventType);
        }

        return req;
    }

    /**
     * @param jCardId Optional.
     * @param signer request signer object. set to null to send an unsigned request.
     */
    public JSONObject buildClientCardRequest(int nClientRef, String jDeviceId, int nNetworkId, String jAccountId, String jCardId, RequestSigner signer) throws Exception
    {
        // JSONObject.put with a null value removes the key, so a null jCardId is simply absent
        // from this inner object.
        JSONObject innerCont = new JSONObject()
                .put(BaseServer.decryptKey(""), nNetworkId)
                .put(BaseServer.decryptKey(""), jAccountId)
                .put(BaseServer.decryptKey(""), jCardId);

        // Code 209. The inner object is sent as Base64 of its UTF-8 text, using NO_WRAP so there
        // are no line breaks, rather than as nested JSON.
        JSONObject req = createBasicRequest(209, nClientRef)
                .put(BaseServer.decryptKey(""), nClientRef)
                .put(BaseServer.decryptKey(""), jDeviceId)
                .put(BaseServer.decryptKey(""), android.util.Base64.encodeToString(innerCont.toString().getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
        // The signer signs the same inner object that was encoded, so the signature matches the
        // payload; without a signer, only the encoded payload is sent.
        if(signer != null) {
            req.put(BaseServer.decryptKey(""), signer.sign(innerCont));
        }
        return req;
    }

    protected JSONObject buildClientHistoryRequest(int nClientRef, String jDeviceId) throws Exception
    {
        return createBasicRequest(206, nClientRef)
                .put(BaseServer.decryptKey(""), jDeviceId)
                ;
    }

    /**
     * build the request for the offer() call.
     */
    public JSONObject buildClientOfferRequest(int nClientRef, String jDeviceId, String jAccId, String jNumId, JSONArray jTransfers, Integer nForcedLang) throws Exception
    {
        // Code 201. An empty device id becomes null, and a null nForcedLang is also passed to put,
        // so put drops either field.
        JSONObject req = createBasicRequest(201, nClientRef)
                .put(BaseServer.decryptKey(""), nForcedLang)
                .put(BaseServer.decryptKey(""), (jDeviceId == null || jDeviceId.isEmpty()) ? null : jDeviceId);

        JSONObject transferDetails = null;

        // Transfer details are built only when the account id, num id and transfers are all
        // present; otherwise transferDetails stays null and put drops it.
        if(jNumId != null && !jNumId.isEmpty()
                && jAccId != null && !jAccId.isEmpty()
                && jTransfers != null) {

            transferDetails = new JSONObject()
                    .put(BaseServer.decryptKey(""), jAccId)
                    .put(BaseServer.decryptKey(""), jNumId)
                    .put(BaseServer.decryptKey(""), jTransfers)
                    ;
        }

        // Transfer details are sent only when no language is forced (null or 0). With nForcedLang
        // 2, for example, the request carries the language but no transfer details, even if all
        // three inputs were given.
        if(nForcedLang == null || nForcedLang == 0) {
            req .put(BaseServer.decryptKey(""), transferDetails)
                    ;
        }

        return req;
    }

    protected JSONObject buildClientOperationRequest(int nClientRef, String jTransactionId, JSONObject jResponse) throws Exception
    {
        // Code 203. A null jResponse leaves that field out, which is what the deprecated
        // clientOperation overload sends.
        return createBasicRequest(203, nClientRef).put(BaseServer.decryptKey(""), jTransactionId)
                .put(BaseServer.decryptKey(""), jResponse);
    }

    protected JSONObject buildClientPayInfoRequest(int nClientRef, String jDeviceId) throws Exception
    {
        return createBasicRequest(205, nClientRef)
                .put(BaseServer.decryptKey(""), jDeviceId)
                ;
    }


    protected JSONObject buildClientPurchaseReq(int nClientRef, String jToken, int nRechargeType, String jSystemId, boolean multiuse,
                                             JSONArray jRecipients, JSONObject payTokenDetails,
                                             Integer nData, Integer nOptions, Integer nIAPPlatform, Integer nIAPTrxType,
                                             String jIAPTrxId, RequestSigner signer) throws Exception
    {
        // The content object, its Base64 encoding and its signature exist only when nIAPPlatform
        // is non-null; otherwise all three stay null.
        JSONObject content = null;
        String encodedContent = null, sig = null;
        if(nIAPPlatform != null) {
            content = new JSONObject()
                    .put(BaseServer.decryptKey(""), jRecipients)
                    .put(BaseServer.decryptKey(""), nIAPPlatform)
                    .put(BaseServer.decryptKey(""), jRecipients)
                    ;

            encodedContent = Base64.encodeToString(content.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            if(signer != null) {
                sig = signer.sign(content);
            }
        }


        // Code 202. The token, recharge type and IAP fields are always written, and put drops any
        // of them that are null.
        JSONObject e2esRtn = createBasicRequest(202, nClientRef)
                .put(BaseServer.decryptKey(""), jToken)
                .put(BaseServer.decryptKey(""), nRechargeType)
                .put(BaseServer.decryptKey(""), nIAPTrxType)
                .put(BaseServer.decryptKey(""), jIAPTrxId)
                ;

        // Which fields are added depends on the recharge type. Type 3 gets jSystemId but no
        // recipients, options, pay token details or data. Type 5 gets pay token details, data,
        // encoded content and signature, but no recipients or options. Type 1 gets recipients,
        // options, pay token details, data and multiuse. Every other value gets recipients,
        // options, pay token details and data.
        if(nRechargeType != 3 && nRechargeType != 5) {
            e2esRtn.put(BaseServer.decryptKey(""), jRecipients)
                    .put(BaseServer.decryptKey(""), nOptions)
                    ;
        }

        if(nRechargeType != 3) {
            e2esRtn.put(BaseServer.decryptKey(""), payTokenDetails)
                    .put(BaseServer.decryptKey(""), nData)
                    ;
        }

        if(nRechargeType == 3) {
            e2esRtn.put(BaseServer.decryptKey(""), jSystemId);
        }

        if(nRechargeType == 1) {
            e2esRtn.put(BaseServer.decryptKey(""), multiuse);
        }

        // With type 5 and a null nIAPPlatform, encodedContent and sig are null, so put adds
        // neither field.
        if(nRechargeType == 5) {
            e2esRtn.put(BaseServer.decryptKey(""), encodedContent)
                    .put(BaseServer.decryptKey(""), sig)
                    ;
        }

        // A non-null, non-zero IAP transaction type removes one field from the finished request,
        // after all the type-dependent fields are already in place.
        if(nIAPTrxType != null && nIAPTrxType != 0) {
            e2esRtn.remove(BaseServer.decryptKey(""));
        }

        return e2esRtn;
    }

    public JSONObject buildClientRefundRequest(int nClientRef, String jDeviceId, String jTransactionToVoid) throws Exception
    {
        // Code 211. Both strings must be non-null because isEmpty is called on them; an empty
        // string becomes null, and put then drops that field.
        return createBasicRequest(211, nClientRef)
                .put(BaseServer.decryptKey(""), nClientRef)
                .put(BaseServer.decryptKey(""), jTransactionToVoid.isEmpty() ? null : jTransactionToVoid)
                .put(BaseServer.decryptKey(""), jDeviceId.isEmpty() ? null : jDeviceId)
                ;
    }

    public JSONObject buildClientReqHistoryRequest(int nClientRef, String jDeviceId, long ngte, long nlte) throws Exception
    {
        JSONObject req = createBasicRequest(210, nClientRef)
                .put(BaseServer.decryptKey(""), nClientRef)
                .put(BaseServer.decryptKey(""), jDeviceId);
        // ngte and nlte are each added only when greater than zero. For example, ngte 0 with nlte
        // 500 sends only the nlte field.
        if(ngte > 0) req.put(BaseServer.decryptKey(""), ngte);
        if(nlte > 0) req.put(BaseServer.decryptKey(""), nlte);

        return req;
    }

    protected JSONObject buildClientSupportRequest(int nClientRef, String jDeviceId, String jTransactionId) throws Exception
    {
        // Code 204. Null values for the device id or transaction id are dropped by put.
        return createBasicRequest(204, nClientRef)
                .put(BaseServer.decryptKey(""), jDeviceId)
                .put(BaseServer.decryptKey(""), jTransactionId)
                ;
    }

    public JSONObject clientAuth(int nClientRef, String jDeviceId, String jDeviceInboxToken, String jPushEventType,
                                                String jSerialNumber, String jSystemId) throws Exception
    {
        return networkExchange(
                buildClientAuthRequest(nClientRef, jDeviceId, jDeviceInboxToken, jPushEventType, jSerialNumber, jSystemId),
                10000);
    }

    public JSONObject clientCard(int nClientRef, String jDeviceId, int nNetworkId, String jAccountId, String jPin, RequestSigner signer) throws Exception
    {
        // jPin is passed in the jCardId position, so it ends up inside the encoded and signed
        // inner object.
        return networkExchange(
                this.buildClientCardRequest(nClientRef, jDeviceId, nNetworkId, jAccountId, jPin, signer),
                10000);
    }

    public JSONObject clientHistory(int nClientRef, String jDeviceId) throws Exception
    {
        return networkExchange(
                buildClientHistoryRequest(nClientRef, jDeviceId),
                10000);
    }

    public JSONObject clientOffer(int nClientRef, String jDeviceId, String jTransfer, String jRecipient, JSONArray balances, Integer nForcedLang) throws Exception
    {
        // jTransfer fills the jAccId position and jRecipient the jNumId position, so both must be
        // non-empty, with balances non-null, for transfer details to be built.
        return networkExchange(
                buildClientOfferRequest(nClientRef, jDeviceId, jTransfer, jRecipient, balances, nForcedLang),
                10000);
    }

    public JSONObject clientOffer(int nClientRef, String jTransfer, String jRecipient, JSONArray balances) throws Exception
    {
        // Delegates with no forced language, and that overload in turn sends a null device id, so
        // neither field appears.
        return clientOffer(nClientRef, jTransfer, jRecipient, balances, null);
    }

    public JSONObject clientOffer(int nClientRef, String jTransfer, String jRecipient, JSONArray balances, Integer nForcedLang) throws Exception
    {
        return clientOffer(nClientRef, null, jTransfer, jRecipient, balances, nForcedLang);
    }

    @Deprecated
    public JSONObject clientOperation(int nClientRef, String jTransactionId) throws Exception
    {
        // Sends code 203 with a null response, so the response field is omitted.
        return networkExchange(
                buildClientOperationRequest(nClientRef, jTransactionId, null),
                10000);
    }

    public JSONObject clientOperation(int nClientRef, String jTransactionId, JSONObject jResponse) throws Exception
    {
        return networkExchange(
                buildClientOperationRequest(nClientRef, jTransactionId, jResponse),
                10000);
    }

    public JSONObject clientPayInfo(int nClientRef, String jDeviceId) throws Exception
    {
        return networkExchange(
                buildClientPayInfoRequest(nClientRef, jDeviceId),
                10000);
    }

    public JSONObject clientPurchase(int nClientRef, String jToken, int nRechargeType, String jSystemId, boolean multiuse,
                                                JSONArray jRecipients, JSONObject payTokenDetails,
                                                Integer nData, Integer nOptions, Integer nIAPPlatform, Integer nIAPTrxType,
                                                String jIAPTrxId, RequestSigner signer) throws Exception
    {
        return networkExchange(buildClientPurchaseReq(nClientRef, jToken, nRechargeType, jSystemId, multiuse,
                 jRecipients, payTokenDetails,
                 nData, nOptions, nIAPPlatform, nIAPTrxType,
                 jIAPTrxId, signer), 10000);
    }

    public JSONObject clientPurchase(int nClientRef, String jToken, int nRechargeType, String jSystemId, boolean multiuse,
                                                    JSONArray jRecipients, JSONObject payTokenDetails,
                                                    Integer nData, String jIAPTrxId) throws Exception
    {
        // Builds code 202 directly instead of through buildClientPurchaseReq. Every field here is
        // put whatever nRechargeType is, with only nulls dropped. No options, IAP platform, IAP
        // transaction type, encoded content or signature are sent.
        return networkExchange(
                createBasicRequest(202, nClientRef)
                        .put(BaseServer.decryptKey(""), jToken)
                        .put(BaseServer.decryptKey(""), nRechargeType)
                        .put(BaseServer.decryptKey(""), jSystemId)
                        .put(BaseServer.decryptKey(""), multiuse)
                        .put(BaseServer.decryptKey(""), jRecipients)
                        .put(BaseServer.decryptKey(""), payTokenDetails)
                        .put(BaseServer.decryptKey(""), nData)
                        .put(BaseServer.decryptKey(""), jIAPTrxId),
                10000);
    }

    public JSONObject clientRefund(int nClientRef, String jDeviceId, String jTransactionToVoid) throws Exception
    {
        return networkExchange(
            buildClientRefundRequest(nClientRef, jDeviceId, jTransactionToVoid),
            10000);
    }

    public JSONObject clientReqHistory(int nClientRef, String jDeviceId, long ngte, long nlte) throws Exception
    {
        return networkExchange(
                this.buildClientReqHistoryRequest(nClientRef, jDeviceId, ngte, nlte),
                10000);
    }

    public JSONObject clientSupport(int nClientRef, String jDeviceId, String jTransactionId) throws Exception
    {
        return networkExchange(
                buildClientSupportRequest(nClientRef, jDeviceId, jTransactionId),
                10000);
    }

    public JSONObject clientVerify(int nClientRef, JSONObject data) throws Exception
    {
        // Code 207. data is placed in one field as it is, without any checks.
        return networkExchange(createBasicRequest(207, nClientRef)
                                        .put(BaseServer.decryptKey(""), data),
                10000);
    }

}
