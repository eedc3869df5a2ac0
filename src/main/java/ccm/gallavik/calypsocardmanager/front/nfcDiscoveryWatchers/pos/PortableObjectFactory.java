/*
 * Chooses the concrete portable-object class for a discovered card from its integer type code and
 * passes the provider name, transceiver, SAM and configuration to it unchanged. Codes 2, 4 and 0
 * map to MifareUltralightPO, DesfirePO.DesfirePOImpl and CalypsoSamPO. Every other code returns a
 * StubDiscoveredPortableObject, which is built on each call.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

import ccm.gallavik.calypsocardemanager.StubDiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

public class PortableObjectFactory implements DiscoveredPortableObject.Factory {


    @Override
    public DiscoveredPortableObject createObject(String providerName,int type,Transceiver transceiver, SAM sam,CCMConfigurationObject configurationObject) {
        // stub
        StubDiscoveredPortableObject stub = new StubDiscoveredPortableObject(providerName,type,transceiver,sam,configurationObject);
        DiscoveredPortableObject portableObject;
        // Type codes are plain ints, so a new card kind needs both a case here and a matching code
        // from the caller.
        switch (type){
            case 2 : portableObject = new MifareUltralightPO(providerName,type,transceiver,sam,configurationObject);break;
            case 4 : portableObject = new DesfirePO.DesfirePOImpl(providerName,type,transceiver,sam,configurationObject);break;
            case 0 : portableObject = new CalypsoSamPO(providerName,type,transceiver,sam,configurationObject);break;
            // Any unlisted code, negative ones included, falls back to the object built before the
            // switch.
            default : portableObject = stub;
        }
        return portableObject;
    }


}
