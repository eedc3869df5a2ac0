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
 * Transaction : Removes an agent card from ccm database
 * Performs a client card request to one of the servers. On success communicates an empty JSONObject (or the agent list, when asked for) as the value of the transaction.<br>
 * on failure throws the error.
 *
 */
class AgentCardRemoval extends SignedTransaction {
    /**
     * Constructor of the {@link AgentCardRemoval} transactions
     * @param type type of the transactor (see {@link Transaction} for type values)
     * @param configurationData {@link CCMConfigurationObject} instance containing ccm contextual data
     * @param specialization {@link Specialization} instance containing ccm specialization informations
     * @param cardListener {@link CardListener} notify any interesting event in the pto behavior
     * @param discoveredPortableObject {@link DiscoveredPortableObject} instance of the targeted card
     * @param extraData OPTIONAL no extra data are used by this transaction
     */
    public AgentCardRemoval(int type, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... extraData) {
        super(type, configurationData, specialization, cardListener, discoveredPortableObject, extraData);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JSONObject onExecute(JSONObject transactionData) throws Exception {
        JSONObject answer = new JSONObject();
        String identifier = transactionData.optString("a0NTTg==", "");
        boolean GETLISTAFTERREMOVE = transactionData.optBoolean("a0xpc3RBZ2VudHNBZnRlclJlbW92YWw=");//just optional
        if(identifier.isEmpty()) throw new Exception("INCORRECT_PARAMETERS : serial number should not be empty ");


        /* get server */
        SVDServer server = getSVDServer(SVDServer.class);
        /* client card request */
        JSONObject serverAnswer = server.clientCard(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), /*requestType*/ 3, /*serialNumber*/identifier, /*name*/null, /*signer*/getSigner());
        int status = serverAnswer.getInt(BaseServer.decryptKey("aWQ="));
        switch (status){
            case 399://server error
                throwAfterServerError(serverAnswer,null);
            default:
                throw new Exception("DEVELOPER_PB: incoherent answer : " + serverAnswer + ". Server does not behave as per specification. ");
            case 390://success
                break;
        }

        if(GETLISTAFTERREMOVE) {
            Transaction listagents = getSpecialization().getTransactionFactory().create(getDiscoveredPortableObject(), 1004, getConfigurationData(), getSpecialization(), getListener());
            answer = listagents.onExecute(new JSONObject());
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
