/*
 * Fetches a client's purchase history from the SVD server. The client id is taken from the request
 * when that field is present and non-empty, and otherwise from ConvenientStuff for the configured
 * context. On status 305 the server answer itself is returned with its status field removed.
 * Status 399 goes to throwAfterServerError, and any other status raises an exception.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

class PurchaseHistoryTransaction extends Transaction<DiscoveredPortableObject> {


    public PurchaseHistoryTransaction(int id, CCMConfigurationObject config, Specialization spec, CardListener listener, DiscoveredPortableObject pcsc, Object... params) {
        super(id, config, spec, listener, pcsc, params);
    }

    @Override
    public void onEnding() {
    }

    @Override
    public void onInitializing() throws Exception {
    }


    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {

        // optString returns an empty string when the key is absent, so a missing field and an
        // empty field both fall back to the stored client id.
        String overridenClientId = request.optString("a0NsaWVudElk");
        String finalClientId = overridenClientId.isEmpty() ? ConvenientStuff.getClientId(getConfigurationData().getContext()) : overridenClientId;


        JSONObject finalResponse = new JSONObject();

        JSONObject svdResponse = getSVDServer(SVDServer.class).clientHistory(
                getServerSpecialization().getNetworkId(),
                finalClientId
        );


        if (svdResponse.getInt(BaseServer.decryptKey("aWQ=")) == 305) {
            // The status is removed from the server's own object, which is then returned as is,
            // leaving the caller only the history fields.
            svdResponse.remove(BaseServer.decryptKey("aWQ="));
            return svdResponse;
        } else if (svdResponse.getInt(BaseServer.decryptKey("aWQ=")) == 399) {
            throwAfterServerError(svdResponse, null);
        } else {
            throw new Exception("DEVELOPER_PB: incoherent answer to purchase history request: " + svdResponse + " ");
        }
        // Reached only if throwAfterServerError returns without throwing; the caller then receives
        // an empty object.
        return finalResponse;
    }
}
