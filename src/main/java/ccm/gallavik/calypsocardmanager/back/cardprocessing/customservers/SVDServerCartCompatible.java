/*
 * Builds and sends the server requests that involve carts: cart lookup, acknowledgement, session
 * result, purchase and card operation. Each public method calls its matching builder and passes
 * the result to the inherited networkExchange with a limit of 10000. Each builder starts from the
 * inherited createBasicRequest with a fixed request code and the port key, then adds fields keyed
 * by BaseServer.decryptKey. The class declares no fields of its own. A field given a null value is
 * left out of the request, because org.json's put removes the key when the value is null.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.customservers;

import android.content.Context;
import android.util.Base64;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.RequestSigner;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SVDServerCartCompatible extends SVDServer {

    /**
     * Hands the port key and context straight to SVDServer; subclasses must supply whatever
     * SVDServer leaves abstract.
     */
    protected SVDServerCartCompatible(int portKey, Context activity) {
        super(portKey, activity);
    }

    /**
     * Request code 212 with the cart id as its only added field; a null cart id leaves that field
     * out.
     */
    protected JSONObject buildClientCartRequest(int portKey, String cartId) throws Exception {
        JSONObject jsonRequest = createBasicRequest(212, portKey);
        jsonRequest.put(BaseServer.decryptKey(""), cartId);
        return jsonRequest;
    }

    /**
     * Request code 213 with the cart id, a message text and an int rc; the int overload of put is
     * used for rc, so it is always present.
     */
    protected JSONObject buildClientAckRequest(int portKey, String cartId, String message, int rc) throws Exception {
        JSONObject jsonRequest = createBasicRequest(213, portKey);
        jsonRequest.put(BaseServer.decryptKey(""), cartId)
                .put(BaseServer.decryptKey(""), message)
                .put(BaseServer.decryptKey(""), rc);
        return jsonRequest;
    }

    /**
     * Request code 214; rc is an Integer, so put resolves to the Object overload and a null rc
     * drops the field instead of throwing.
     */
    protected JSONObject buildClientRSessionRequest(int portKey, String sessionId, Integer rc) throws Exception {
        JSONObject jsonRequest = createBasicRequest(214, portKey);
        jsonRequest.put(BaseServer.decryptKey(""), sessionId)
                .put(BaseServer.decryptKey(""), rc);
        return jsonRequest;
    }

    /**
     * Request code 202, whose fields depend on cardType. Type 3 sends only serial, type,
     * transaction id and cart id. Type 1 adds price, the one-phase flag, products and quantity.
     * Type 5 adds price plus a Base64 order and signature. Any other type adds price, products and
     * quantity.
     */
    protected JSONObject buildClientPurchaseWithCartRequest(int portKey, String calypsoSerial, int cardType,
                                                            String transactionId, boolean onePhaseOnly,
                                                            JSONArray contractProducts, Integer priceCents,
                                                            Integer quantity, Integer totalCents, String cartId,
                                                            RequestSigner requestSigner) throws Exception {

        JSONObject jsonRequest = createBasicRequest(202, portKey);
        jsonRequest.put(BaseServer.decryptKey(""), calypsoSerial).put(BaseServer.decryptKey(""), cardType);
        // For type 3 an empty or null transaction id aborts the build, and the partly filled
        // object is discarded.
        if (cardType == 3 && (transactionId == null || transactionId.isEmpty())) {
            throw new Exception("BUILDING_REQUEST_FAILURE: client_purchase mode 3 must have transaction id");
        }
        // For every type except 3 this puts null, so the transaction id field is absent rather
        // than empty.
        jsonRequest.put(BaseServer.decryptKey(""), (cardType == 3) ? transactionId : null);
        // contractProducts must not be null even for types 3 and 5, because its length is read
        // here. Two or more products need a cart id, while a single product may go without one.
        if(contractProducts.length() > 1 && (cartId == null || cartId.isEmpty())){
            throw new Exception("BUILDING_REQUEST_FAILURE: multi-product client_purchase must have a cart id");
        }
        // An empty cart id is turned into null, so the request either carries a real cart id or
        // omits the field.
        jsonRequest.put(BaseServer.decryptKey(""), (cartId == null || cartId.isEmpty())? null : cartId);
        // priceCents is an Integer, so a null price is simply omitted for the non-3 types.
        if (cardType != 3) jsonRequest.put(BaseServer.decryptKey(""), priceCents);
        if (cardType == 1) jsonRequest.put(BaseServer.decryptKey(""), onePhaseOnly);
        // Types 3 and 5 never get the top-level products and quantity fields; type 5 carries its
        // products inside the encoded order instead.
        if (cardType != 3 && cardType != 5) jsonRequest.put(BaseServer.decryptKey(""), contractProducts).put(BaseServer.decryptKey(""), quantity);
        if (cardType == 5) {
            // mode 5 sends the order as Base64 together with its signature
            JSONObject orderForSignature = null;
            String base64Order = null;
            String sig = null;
            // With a null totalCents both order and signature stay null, and the put below then
            // adds neither field.
            if (totalCents != null) {
                orderForSignature = new JSONObject().put(BaseServer.decryptKey(""), contractProducts)
                        .put(BaseServer.decryptKey(""), totalCents)
                        .put(BaseServer.decryptKey(""), contractProducts);
                // The order JSON text is encoded as UTF-8 and then as single-line Base64, since
                // NO_WRAP adds no line breaks. The signer is given the same object that was
                // serialized here.
                base64Order = Base64.encodeToString(orderForSignature.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                // Without a signer the Base64 order is still sent, but the signature field is
                // omitted.
                if (requestSigner != null) {
                    sig = requestSigner.sign(orderForSignature);
                }
            }
            jsonRequest.put(BaseServer.decryptKey(""), base64Order).put(BaseServer.decryptKey(""), sig);
        }
        return jsonRequest;
    }

    /**
     * Reuses the inherited three-argument builder with null as its last argument, then adds ticket
     * content, size and cart id. Null size or cart id values are dropped.
     */
    public JSONObject buildClientOperationRequest(int portKey, String calypsoSerial, String ticketContent, Integer size,
                                                  JSONObject contract, String cartId) throws Exception {
        JSONObject jsonObject = buildClientOperationRequest(portKey, calypsoSerial, null);
        jsonObject.put(BaseServer.decryptKey(""), ticketContent)
                .put(BaseServer.decryptKey(""), size)
                .put(BaseServer.decryptKey(""), cartId);
        // The null check runs first, so unboxing size never fails. Only a null or zero size
        // attaches the contract; any other size leaves it out.
        if(size == null || size == 0){
            // the product is only sent when no encoded size is given
            jsonObject.put(BaseServer.decryptKey(""), contract);
        }
        return jsonObject;
    }

    public JSONObject clientOperationWithCart(int portKey, String calypsoSerial, String ticketContent, Integer size,
                                              JSONObject contract, String cartId) throws Exception {
        JSONObject jsonRequest = buildClientOperationRequest(portKey, calypsoSerial, ticketContent, size, contract, cartId);
        // Every exchange in this class uses the same 10000 limit.
        return networkExchange(jsonRequest, 10000);
    }

    public JSONObject clientRsession(int portKey, String sessionId, Integer rc) throws Exception {
        JSONObject jsonRequest = buildClientRSessionRequest(portKey, sessionId, rc);
        return networkExchange(jsonRequest, 10000);
    }

    /**
     * Arguments are passed by position, so ticketcontracts becomes contractProducts,
     * amountToUpLoad becomes priceCents and previousPoints becomes totalCents in the builder.
     */
    public JSONObject clientPurchaseWithCart(int portKey, String cardSerial, int cardType,
                                             String transactionId, boolean onePhaseOnly,
                                             JSONArray ticketcontracts, Integer amountToUpLoad,
                                             Integer quantity, Integer previousPoints, String cartId,
                                             RequestSigner requestSigner) throws Exception {
        JSONObject jsonRequest = buildClientPurchaseWithCartRequest(portKey, cardSerial, cardType,
                transactionId, onePhaseOnly, ticketcontracts, amountToUpLoad, quantity, previousPoints,
                cartId, requestSigner);
        return networkExchange(jsonRequest, 10000);
    }

    public JSONObject clientCart(int portKey, String cartId) throws Exception {
        JSONObject jsonRequest = buildClientCartRequest(portKey, cartId);
        return networkExchange(jsonRequest, 10000);
    }

    public JSONObject clientAck(int portKey, String cartId, String message, int rc) throws Exception {
        JSONObject jsonRequest = buildClientAckRequest(portKey, cartId, message, rc);
        return networkExchange(jsonRequest, 10000);
    }
}
