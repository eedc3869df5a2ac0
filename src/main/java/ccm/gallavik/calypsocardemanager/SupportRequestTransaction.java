/*
 * Sends a support message and the sender's email address to the server. It returns success true on
 * status 390. On status 399 it raises a NetworkException of type SERVER_ERROR that carries the
 * server's error code.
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

import org.json.JSONObject;

class SupportRequestTransaction extends Transaction<DiscoveredPortableObject> {

    public SupportRequestTransaction(int type, CCMConfigurationObject cd, Specialization specialization,
                                  CardListener cl, DiscoveredPortableObject DPO, Object... params) {
        super(type, cd, specialization, cl, DPO, params);
    }

    @Override
    public void onInitializing() throws Exception {}

    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {

        JSONObject o = new JSONObject();

        String a_csn = request.optString("");
        if(a_csn.isEmpty()) a_csn = ConvenientStuff.getClientId(getConfigurationData().getContext());
        // getString throws when the key is missing, so both the email and the message are
        // required.
        String a_email = request.getString("");
        String a_message = request.getString("");

        JSONObject serverAnswer = getSVDServer(SVDServer.class).clientSupport(getServerSpecialization().getNetworkId(),
                a_email, a_message);

        switch(serverAnswer.getInt(BaseServer.decryptKey(""))){
            case 390:
                return o.put("success",true);
            case 399:
                // The code appears both in the exception and in its message; code 5, for example,
                // gives "SVD_ERROR error 5 ".
                int error = serverAnswer.getInt(BaseServer.decryptKey(""));
                String s_e = "SVD_ERROR error "+error + " ";
                throw new NetworkException(NetworkException.ErrorType.SERVER_ERROR,error,s_e);
            default:
                throw new Exception("DEVELOPER_PB: incoherent answer to support request: "+serverAnswer+" ");
        }
    }

    @Override
    public void onEnding() {

    }
}
