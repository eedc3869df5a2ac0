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

/**
 * Asks the server for the payment info of the given client id, or of the configured one if none is provided.
 */
class ClientPayInfoTransaction extends Transaction<DiscoveredPortableObject> {

    public ClientPayInfoTransaction(int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... params) {
        super(transactionType, configurationData, specialization, cardListener, discoveredPortableObject, params);
    }

    @Override
    public void onInitializing() throws Exception {

    }

    /**
     *
     * @param parameters may hold a client id. If there is none or an empty one,
     *                   the client id of the configuration context is used.
     * @return the Transaction Answer
     * @throws Exception when the server reports an error or answers incoherently
     */
    @Override
    public JSONObject onExecute(JSONObject parameters) throws Exception {
        String clientId = parameters.optString("");
        if(clientId.isEmpty()){
            clientId = ConvenientStuff.getClientId(getConfigurationData().getContext());
        }
        JSONObject result = new JSONObject();

        JSONObject serverPayInfoAnswer = getSVDServer(SVDServer.class).clientPayInfo(getServerSpecialization().getNetworkId(), clientId);

        if(serverPayInfoAnswer.getInt(BaseServer.decryptKey("")) == 304){
            if(serverPayInfoAnswer.has(BaseServer.decryptKey(""))){
                return serverPayInfoAnswer.getJSONObject(BaseServer.decryptKey(""));
            }else{ //we have nothing
                return new JSONObject();
            }
        }else if(serverPayInfoAnswer.getInt(BaseServer.decryptKey("")) == 399){
            throwAfterServerError(serverPayInfoAnswer, null);
        }else{
            throw new Exception("DEVELOPER_PB: incoherent answer to payment info request: "+serverPayInfoAnswer+ " ");
        }

        return result;
    }

    @Override
    public void onEnding() {

    }
}
