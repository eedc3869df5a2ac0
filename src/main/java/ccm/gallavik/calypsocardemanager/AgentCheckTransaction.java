/*
 * Reads a card's serial number over NFC and asks the server whether that card belongs to an agent,
 * returning a JSON object with isAgent, csn and name. onExecute opens communication with the
 * discovered card, sends a select command built from the first configured AID, and cuts the serial
 * number out of the reply. It then calls clientCard in mode 2 with that serial and the signer
 * inherited from SignedTransaction. Communication is closed on both the success path and the
 * failure path, and any error is logged and rethrown to the caller.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import org.json.JSONArray;
import org.json.JSONObject;

class AgentCheckTransaction extends SignedTransaction {

    public AgentCheckTransaction(int type, CCMConfigurationObject cd, Specialization specialization,
                                 CardListener cl, DiscoveredPortableObject DPO, Object... params) {
        super(type, cd, specialization, cl, DPO, params);
    }

    @Override
    public void onInitializing() throws Exception {

    }

    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {

        JSONObject o = new JSONObject();
        Boolean a_isAgent;
        String a_n, a_c;

        try {
            getDiscoveredPortableObject().initializeCommunication();

            // The command string is the AID length as two hex digits followed by the AID in hex;
            // for a 7-byte AID this gives "07" plus 14 hex characters. "%2x" pads with a space,
            // which the replace turns into a leading '0'.
            byte[] selectApdu = getConfigurationData().getAIDs().get(0);
            byte[] response = getDiscoveredPortableObject().getTransceiver().transceive(
                    "" + String.format("%2x", selectApdu.length).replace(' ', '0') + GallavikTools.bytesToHex(selectApdu));

            // Replies shorter than 35 bytes are rejected before any offset is read. For example,
            // if response[3] is 10, the serial is the 8 bytes from offset 21 through 28.
            if(response.length < 35) throw new Exception("UNKNOWN_AID:"+GallavikTools.bytesToHex(selectApdu)+" not found");
            // card serial number: 8 bytes, located relative to the length byte at offset 3 of the answer
            a_c = GallavikTools.bytesToHex(response, response[3] + 3 + 8, 8);

                // Mode 2 sends the serial number with no extra argument; the status code in the
                // answer selects the branch below.
                JSONObject serverAnswer = getSVDServer(SVDServer.class).clientCard(
                        getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()),
                        2, a_c, null, getSigner());
            // Status 306 means the card is an agent, and the name comes from the first entry of
            // the returned array; an empty array is an error. Status 399 counts as "not an agent"
            // only when the error code is 10006, and any other error code goes through
            // throwAfterServerError. Every other status is rejected.
            switch(serverAnswer.getInt(decryptKey(""))){
                case 306:
                    JSONArray networks = serverAnswer.getJSONArray(decryptKey(""));
                    if(networks.length() == 0) throw new Exception("DEVELOPER_PB the card is agent, but has no name ?");
                    a_n = networks.getJSONObject(0).getString(decryptKey("bmFtZQ=="));
                    a_isAgent = true;
                    break;
                case 399:
                    if(serverAnswer.getInt(BaseServer.decryptKey(""))!=10006) throwAfterServerError(serverAnswer,null);
                    a_n = "";
                    a_isAgent = false;
                    break;
                default:
                    throw new Exception("DEVELOPER_PB: incoherent answer to fare offer request: "+serverAnswer+" ");
            }
            // Closing here and again in the catch releases the card link whether or not the server
            // call succeeds.
            getDiscoveredPortableObject().closeCommunication();
        }catch(Exception e){
            getDiscoveredPortableObject().closeCommunication();
            D.x("onExecute",getClass(),e);
            throw e;
        }
        // All three values are definitely assigned here, because every switch branch that does not
        // throw sets them.
        o.put("isAgent", a_isAgent).put("csn", a_c).put("name", a_n);
        return o;
    }

    @Override
    public void onEnding() {

    }

    /**
     * Fetches the agent list with clientCard in mode 5, sending no serial. It returns the name of
     * the first entry whose identifier matches matricule ignoring case, or null if none matches.
     * Any status other than 306 ends in an exception. Both sides are lowercased before comparing,
     * so matricule must be non-null.
     */
    private String findAgentName(String matricule) throws Exception {
        JSONObject serverAnswer;
        serverAnswer = getSVDServer(SVDServer.class).clientCard(
                getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()),
                5, null, null, getSigner());
        JSONArray networks = new JSONArray();
        switch(serverAnswer.getInt(decryptKey(""))){
            case 306:
                networks = serverAnswer.getJSONArray(BaseServer.decryptKey(""));
                break;
            case 399:
                throwAfterServerError(serverAnswer,null);
            default:
                throw new Exception("DEVELOPER_PB: incoherent answer : "+serverAnswer+". Server does not behave as per specification. ");
        }


        for(int i =0; i<networks.length();i++){
            JSONObject network = networks.getJSONObject(i);
            String mat = network.getString(decryptKey(""));
            String name = network.getString(decryptKey("bmFtZQ=="));
            if (mat.toLowerCase().equals(matricule.toLowerCase())) {
                return name;
            }
        }
        return null;
    }
}
