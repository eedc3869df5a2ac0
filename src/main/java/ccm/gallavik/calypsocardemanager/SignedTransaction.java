/*
 * Base class for transactions that sign their server requests. getSigner creates a RequestSigner
 * from the specialization's factory on the first call and returns that same instance afterwards,
 * so every use within one transaction shares one signer.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.RequestSigner;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

abstract class SignedTransaction extends Transaction<DiscoveredPortableObject> {

    /**
     * Stays null until the first getSigner call.
     */
    private RequestSigner signer;

    public SignedTransaction(int type, CCMConfigurationObject cd, Specialization specialization,
                             CardListener cl, DiscoveredPortableObject dpo, Object... params) {
        super(type, cd, specialization, cl, dpo, params);
    }

    public RequestSigner getSigner(){
        if(signer == null){
            signer = getServerSpecialization().getRequestSignerFactory().create();
        }
        return signer;
    }
}
