/*
 * Asks the SVD server which contracts can be bought for the card and turns the answer into a
 * response with a "products" array. Status 301 supplies the products. Status 303, and status 399
 * with error code 6001, 6002, 6003, 6005 or 10011, give an empty array plus a named warning
 * instead of failing. Any other 399 code raises a NetworkException, and any other status raises a
 * generic exception. Before the server call the stored history item of type 993 is dropped;
 * onInitializing and onEnding do nothing.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import org.json.JSONArray;
import org.json.JSONObject;

class FareOfferTransaction extends Transaction<DiscoveredPortableObject> {
    private final boolean reloadRequested;

    public FareOfferTransaction(int id, CCMConfigurationObject config, Specialization spec, CardListener listener, DiscoveredPortableObject pcsc, Object... params) {
        super(id, config, spec, listener, pcsc, params);
        reloadRequested = false;
    }

    @Override
    public void onEnding() {
    }

    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {
        JSONObject response = new JSONObject();

        // Type 993 is the id the factory maps to RoutingTransaction; once deleted,
        // getLatestTransactionByType(993) returns null until an item of that type is added again.
        getHistory().deleteItem(993);

        // scoc is null when the request lacks the key, and every later use of scoc is guarded for
        // that case.
        JSONObject scoc = request.has("") ? request.getJSONObject("") : null;
        // Three outcomes: no scoc gives 1; scoc with the key gives its int value (optInt yields 0
        // for a non-numeric value); scoc without the key gives null.
        Integer capRequested = (scoc == null) ? Integer.valueOf(1) : (scoc.has(BaseServer.decryptKey("")) ? scoc.optInt(BaseServer.decryptKey("")) : null);


        // The "files" array is sent only when capRequested is null or 0 and scoc exists; with no
        // scoc capRequested is 1, so null is sent. The first configured AID must exist and be a
        // byte[], since it is cast and hex-encoded.
        JSONObject supportedContractList = getSVDServer(SVDServer.class).clientOffer(
                getServerSpecialization().getNetworkId(),
                ConvenientStuff.getClientId(getConfigurationData().getContext()),
                GallavikTools.bytesToHex((byte[]) getConfigurationData().getAIDs().get(0)),
                scoc != null ? scoc.optString("") : null,
                capRequested == null || capRequested == 0 ? (scoc != null ? scoc.getJSONArray("files") : null) : null,
                capRequested

                );
        JSONObject fareOfferResponse = supportedContractList;

        // The status field is read again in each branch; a missing or non-numeric status throws a
        // JSONException before any branch runs.
        if (fareOfferResponse.getInt(BaseServer.decryptKey("")) == 301) {
            response.put("products", fareOfferResponse.getJSONArray(BaseServer.decryptKey("")));

        } else if (fareOfferResponse.getInt(BaseServer.decryptKey("")) == 303) {
            response.put("products", new JSONArray());
            // A 303 answer is not an error here: the caller receives the warning and three string
            // fields copied from the server answer alongside the empty list.
            addWarning("ROGUE_LOAD");
            response.put(BaseServer.decryptKey(""), fareOfferResponse.getString(BaseServer.decryptKey("")));
            response.put(BaseServer.decryptKey(""), fareOfferResponse.getString(BaseServer.decryptKey("")));
            response.put(BaseServer.decryptKey(""), fareOfferResponse.getString(BaseServer.decryptKey("")));


        } else if (fareOfferResponse.getInt(BaseServer.decryptKey("")) == 399) {
            // For a 399 answer the specific error code lives in a second field, and it decides
            // between a warning and an exception.
            int errorCode = fareOfferResponse.getInt(BaseServer.decryptKey(""));
            String errorMsg = "SVD_ERROR error " + errorCode + " ";
            if (errorCode == 6002 || errorCode == 6005) {
                addWarning("NO_PURCHASABLE_CONTRACTS");
                response.put("products", new JSONArray());
            } else if (errorCode == 6001) {
                addWarning("CARD_FULL");
                response.put("products", new JSONArray());
            }  else if (errorCode == 6003) {
                addWarning("BLACKLISTED");
                response.put("products", new JSONArray());
            } else if (errorCode == 10011) {
                addWarning("PENDING_UNFINISHED_LOAD");
                response.put("products", new JSONArray());
            } else {
                // The exception keeps the server code, so callers can read it, e.g. 6004 with
                // message "SVD_ERROR error 6004 ".
                throw new NetworkException(NetworkException.ErrorType.SERVER_ERROR, errorCode, errorMsg);
            }

        } else {

            // Reached for any status other than 301, 303 or 399; the whole server answer is put in
            // the message.
            throw new Exception("DEVELOPER_PB: incoherent answer to fare offer request: " + fareOfferResponse + " ");

        }


        return response;
    }

    @Override
    public void onInitializing() throws Exception {
    }
}
