/*
 * Placeholder transaction typed on StubDiscoveredPortableObject. Initialization and ending do
 * nothing and onExecute always throws, so only construction and toString give usable results.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

class StubTransaction extends Transaction<StubDiscoveredPortableObject> {

    /**
     * The protected constructor limits creation to this package and to subclasses, and forwards
     * every argument to Transaction.
     */
    protected StubTransaction(int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... params) {
        super(transactionType, configurationData, specialization, cardListener, discoveredPortableObject, params);
    }

    @Override
    public void onInitializing() throws Exception {

    }

    @Override
    public JSONObject onExecute(JSONObject parameters) throws Exception {
        // Always throws, so any execution of this transaction fails with the message "Stub.".
        throw new Exception("Stub.");
    }

    @Override
    public void onEnding() {

    }

    @Override
    public String toString() {
        // Shows only the transaction type; for example, type 5 prints "{ 5 }".
        return "{ " + getTransactionType() + " }";
    }
}
