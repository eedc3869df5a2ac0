/*
 * Asks the stored-value server, with a signed clientCard request using operation code 4, to check
 * the card of the client held in the configuration context. It returns an empty JSON object when
 * the server confirms with code 390. Code 399 is handed to throwAfterServerError, and every code
 * other than 390 ends in an exception.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

/**
 * Client Card BASIC Check
 */
class ClientCardCheckTransaction extends SignedTransaction {


    public ClientCardCheckTransaction(int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... params) {
        super(transactionType, configurationData, specialization, cardListener, discoveredPortableObject, params);
    }

    @Override
    public void onInitializing() throws Exception {

    }

    @Override
    public JSONObject onExecute(JSONObject parameters) throws Exception {

        JSONObject result = new JSONObject();

        // The client id always comes from the configuration context. The parameters passed to
        // onExecute are not read.
        JSONObject serverResponse = getSVDServer(SVDServer.class).clientCard(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 4, null, null, getSigner());
        int command = serverResponse.getInt(BaseServer.decryptKey("aWQ="));
        if(command != 390){
            // If throwAfterServerError returns without throwing, control falls through to the
            // generic throw, so no answer other than 390 gets past this block.
            if(command == 399){
                throwAfterServerError(serverResponse, null);
            }
            throw new Exception("DEVELOPER_PB: incoherent answer : "+serverResponse+". Server does not behave as per specification. ");
        }

        // The result is always empty, so success shows only in the absence of an exception.
        return result;
    }

    @Override
    public void onEnding() {

    }

}
