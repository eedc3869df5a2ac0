/*
 * Routes transaction creation by target choice: REQUEST_RECEIVED gets a RemoteCardTransaction, and
 * any other choice goes to the wrapped delegate with its arguments unchanged. It also gives the
 * server specialization for TipTop.
 */
package ccm.tech.tiptopccm;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVD_RLHSMServerSpecialization;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class TipTopTransactionFactory implements Transaction.Factory {

    Transaction.Factory delegate;

    public TipTopTransactionFactory(Transaction.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Transaction create(DiscoveredPortableObject discoveredPortableObject, int targetChoice,
                              CCMConfigurationObject ccmConfiguration, Specialization specialization, CardListener cardListener, Object... arguments) {
        Transaction transaction;

        // For example, targetChoice 979 builds a RemoteCardTransaction from the configuration,
        // specialization, listener, discovered object and extra arguments, while 972 goes to the
        // delegate.
        if(targetChoice == TipTopActions.REQUEST_RECEIVED){
            transaction = new RemoteCardTransaction(targetChoice, ccmConfiguration, specialization, cardListener, discoveredPortableObject, arguments);
        }
        else{
            transaction = delegate.create(discoveredPortableObject, targetChoice, ccmConfiguration, specialization, cardListener, arguments);
        }
        return transaction;
    }

    @Override
    public SVD_RLHSMServerSpecialization createServerSpec() {
        // A new TipTopServerSpecialization is returned on each call, so callers share no instance.
        return new TipTopServerSpecialization();
    }
}
