/*
 * Asks the server to refund a purchase identified by a purchase id, a serial number, or both, and
 * returns an empty object on status 390. It extends Transaction directly, so no request signer is
 * involved.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

class RefundTransaction extends Transaction<DiscoveredPortableObject> {

    public RefundTransaction(int type, CCMConfigurationObject cd, Specialization specialization,
                             CardListener cl, DiscoveredPortableObject DPO, Object... params) {
        super(type, cd, specialization, cl, DPO, params);
    }

    @Override
    public void onInitializing() throws Exception {

    }

    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {

        JSONObject o = new JSONObject();
        String a_serialNumber = request.optString("a1NlcmlhbE51bWJlcg==");
        String a_purchaseId = request.optString("a1B1cmNoYXNlSWQ=");
        // optString returns "" for a missing key, so absent and empty fields are treated alike. At
        // least one must be non-empty, and the other is sent as "".
        if(a_serialNumber.isEmpty() && a_purchaseId.isEmpty()){
            throw new Exception("INCORRECT_PARAMETERS serial and purchase id cannot both be null or empty.");
        }

        JSONObject serverAnswer;
        serverAnswer = getSVDServer(SVDServer.class).clientRefund(getServerSpecialization().getNetworkId(), a_purchaseId, a_serialNumber);
        // Status 390 returns the empty object; 399 goes to throwAfterServerError; any other status
        // raises an exception.
        switch(serverAnswer.getInt(BaseServer.decryptKey("aWQ="))){
            case 390:
                return o;
            case 399:
                throwAfterServerError(serverAnswer,null);
            default:
                throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: "+serverAnswer+". Server does not behave as per specification. ");
        }
    }

    @Override
    public void onEnding() {

    }
}
