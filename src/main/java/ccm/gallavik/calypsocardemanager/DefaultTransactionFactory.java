/*
 * Maps a numeric transaction id to the Transaction subclass that serves it. Each constructor gets
 * the same id, configuration, specialization, listener, discovered card object and extra params.
 * Ids without a case fall to StubTransaction, so create never returns null for an unknown id. Some
 * of these types are linked through the shared history: FareOfferTransaction (990) deletes the
 * item of type 993, and RoutingTransaction (993) reads the latest item of type 992, the id that
 * yields PurchaseDispatcher. createServerSpec supplies the server specialization separately from
 * the transactions.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVD_RLHSMServerSpecialization;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class DefaultTransactionFactory implements Transaction.Factory {

    @Override
    public Transaction create(DiscoveredPortableObject pcsc, int id, CCMConfigurationObject config, Specialization spec, CardListener listener, Object... params) {
        // The choice rests on id alone and every case returns at once, so no case falls through.
        // The constructors take the card object after the listener, unlike the parameter order of
        // create.
        switch (id) {

            case 986: {
                return new LoadContentsTransaction(id, config, spec, listener, pcsc, params);
            }
            case 990: {
                return new FareOfferTransaction(id, config, spec, listener, pcsc, params);
            }
            case 991: {
                return new ClientPayInfoTransaction(id, config, spec, listener, pcsc, params);
            }
            case 992: {
                // 992 is the history type that RoutingTransaction inspects to decide whether a
                // request goes down the cart path.
                return new PurchaseDispatcher(id, config, spec, listener, pcsc, params);
            }
            case 993: {
                return new RoutingTransaction(id, config, spec, listener, pcsc, params);
            }
            case 994: {
                return new PurchaseHistoryTransaction(id, config, spec, listener, pcsc, params);
            }
            case 995: {
                return new SupportRequestTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1000: {
                return new ClientAuthTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1001: {
                return new AuthConfirmTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1002: {
                return new AgentCardRegistration(id, config, spec, listener, pcsc, params);
            }
            case 1003: {
                return new AgentCheckTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1004: {
                return new ClientCardsListTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1005: {
                return new AgentCardRemoval(id, config, spec, listener, pcsc, params);
            }
            case 1006: {
                return new ClientCardCheckTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1007: {
                return new HistoryRequestTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1008: {
                return new RefundTransaction(id, config, spec, listener, pcsc, params);
            }
            case 1010: {
                return new FetchCartTransaction(id, config, spec, listener, pcsc, params);
            }

            // Any id without its own case, e.g. 989 or 1009, gets a StubTransaction built with the
            // same arguments.
            default: {
                return new StubTransaction(id, config, spec, listener, pcsc, params);

            }


        }
    }
    /**
     * A new specialization is built on each call; nothing is kept in this factory.
     */
    @Override
    public SVD_RLHSMServerSpecialization createServerSpec() {
        return new SVD_RLHSMServerSpecialization();
    }
}
