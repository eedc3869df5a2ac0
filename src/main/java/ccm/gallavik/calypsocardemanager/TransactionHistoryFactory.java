/*
 * Each call to create returns a new, empty InMemoryTransactionHistory, so separately created
 * histories share no items.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;

public class TransactionHistoryFactory implements TransactionHistory.Factory {
    @Override
    public TransactionHistory create() {
        return new InMemoryTransactionHistory();
    }
}
