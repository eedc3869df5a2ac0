package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import org.json.JSONObject;

/**
 * Transaction : Puts an agent card into the ccm database. 
 * Performs a client card request to one of the servers. On success communicates it as the value of the transaction.<br> 
 * on failure throws the error. 
 *
 */
class AgentCardRegistration extends SignedTransaction {
    /**
     * Constructor of the {@link AgentCardRegistration} transactions
     * @param type type of the transactor (see {@link Transaction} for type values)
     * @param configurationData {@link CCMConfigurationObject} instance containing ccm contextual data
     * @param specialization {@link Specialization} instance containing ccm specialization informations
     * @param cardListener {@link CardListener} notify any interesting event in the pto behavior
     * @param discoveredPortableObject {@link DiscoveredPortableObject} instance of the targeted card
     * @param extraData OPTIONAL no extra data are used by this transaction
     */
    public AgentCardRegistration(int type, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... extraData) {
        super(type, configurationData, specialization, cardListener, discoveredPortableObject, extraData);
    }

    /**
     * Test the {@link JSONObject} transaction data<br>
     * checks the content for name
     *.
     * @param transactionData transaction input data to check
     * @throws Exception if the input data contains any incorrect parameter.
     */
    private void checkTransactionData(JSONObject transactionData) throws Exception{
        try {
            if (transactionData == null) throw new Exception("transaction data null");
            if (!transactionData.has("a0NhcmROYW1l")) throw new Exception("transaction data lacking card name");
        }catch (Exception e){
            D.x("checkingTransactionData",this.getClass(),e);
            throw new Exception("INCORRECT_PARAMETERS: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JSONObject onExecute(JSONObject transactionData) throws Exception {
        JSONObject answer= new JSONObject();
        checkTransactionData(transactionData);
        String name = transactionData.optString("a0NhcmROYW1l", "");
        if(name.isEmpty()) throw new Exception("INCORRECT_PARAMETERS : name should not be empty ");
        if(getDiscoveredPortableObject().getTargetType() != 0) throw new Exception("INCORRECT_TARGET: an agent card must be a calypso card");

        boolean  GETLISTAGAFTERREGISTERING = transactionData.optBoolean("a0xpc3RBZ2VudHNBZnRlclJlZ2lzdGVyaW5n");
        try{
            getDiscoveredPortableObject().initializeCommunication();
            /** Selection **/
            /* APDU Send selection APDU for the first aid of ccmConfigurationObject */
            byte[] aid = getConfigurationData().getAIDs().get(0);
            byte[] apduSelect = getDiscoveredPortableObject().getTransceiver().transceive("00A40400"+String.format("%2x",aid.length).replace(' ','0')+ GallavikTools.bytesToHex(aid));
            if(apduSelect.length<35){//answer too short to hold the serial number
                throw new Exception("UNKNOWN_AID:"+GallavikTools.bytesToHex(aid)+" not found");
            }
            /* serial number read from the selection answer */
            String cardSerial = GallavikTools.bytesToHex(apduSelect, apduSelect[3]+11 , 8);

            /* get server */
            SVDServer server = getSVDServer(SVDServer.class);
            /* client card request */
            JSONObject serverAnswer = server.clientCard(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), /*requestType*/1, /*cardSerial*/cardSerial, /*name*/name, /*signer*/getSigner());
            int status = serverAnswer.getInt(BaseServer.decryptKey("aWQ="));
            switch (status) {
                case 399:
                    throwAfterServerError(serverAnswer,null);
                default:
                    throw new Exception("DEVELOPER_PB: incoherent answer to client_card request: " + serverAnswer + ". Server does not behave as per specification. ");
                case 390://success
                    getDiscoveredPortableObject().closeCommunication();//close the communication explicitly
                    break;
                case 303://redirect
                    throw new Exception("TODO");
            }
        }catch (Exception e){
            getDiscoveredPortableObject().closeCommunication();
            D.x("onExecute",this.getClass(),e);
            throw e;
        }
        if(GETLISTAGAFTERREGISTERING) {
            try {
                Transaction listagents = getSpecialization().getTransactionFactory().create(getDiscoveredPortableObject(), 1004, getConfigurationData(), getSpecialization(), getListener());
                answer = listagents.onExecute(new JSONObject());//no input awaited
            }catch (Exception e){
                D.x("onExecute",this.getClass(),e,"minor problem ");
                //if issue with the list agents - do not throw !!
            }
        }
        return answer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInitializing() throws Exception {
        //nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEnding() {
        //nothing to do here
    }
}
