/*
 * Keeps in memory only the most recent history item for each transaction type, keyed by that int
 * type. Adding an item of a type already present replaces the earlier one, and deleting removes
 * it. Items hold references to the JSON objects and error they are given, plus the creation time
 * in milliseconds. Nothing is written out, so the history lasts only as long as this object.
 */
package ccm.gallavik.calypsocardemanager;

import android.util.SparseArray;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;

import org.json.JSONObject;

class InMemoryTransactionHistory extends TransactionHistory {

    private SparseArray<InMemoryTransactionHistoryItem> itemsByType;

    InMemoryTransactionHistory() {
        itemsByType = new SparseArray<>();
    }

    @Override
    public void addItem(int transactionType, JSONObject transactionData, Exception error, JSONObject successData, JSONObject otherData) {
        InMemoryTransactionHistoryItem item = new InMemoryTransactionHistoryItem(transactionType, transactionData, error, successData, otherData);
        // SparseArray.put overwrites any entry with the same key, which is why the history keeps
        // one item per type.
        itemsByType.put(transactionType, item);
    }

    @Override
    public void deleteItem(int transactionType) {
        // Removing a type that has no entry leaves the array unchanged and does not throw.
        itemsByType.remove(transactionType);
    }

    @Override
    public TransactionHistoryItem getLatestTransactionByType(int transactionType) {
        // Returns null when no item of that type is stored, so callers such as RoutingTransaction
        // must check for null.
        return itemsByType.get(transactionType);
    }


    private class InMemoryTransactionHistoryItem implements TransactionHistoryItem {
        private int transactionType;
        private Exception error;
        private JSONObject successData;
        private JSONObject transactionData;
        private long time;
        private JSONObject otherData;

        InMemoryTransactionHistoryItem(int transactionType, JSONObject transactionData, Exception error, JSONObject successData, JSONObject otherData) {
            this.transactionType = transactionType;
            this.error = error;
            this.successData = successData;
            this.transactionData = transactionData;
            // The timestamp is taken when the item is built, which is the moment addItem is
            // called.
            this.time = System.currentTimeMillis();
            this.otherData = otherData;
        }

        @Override
        public Exception getError() {
            return error;
        }

        @Override
        public JSONObject getOtherData() {
            return otherData;
        }

        @Override
        public JSONObject getSuccessData() {
            return successData;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public JSONObject getTransactionData() {
            return transactionData;
        }

        @Override
        public int getTransactionType() {
            return transactionType;
        }
    }
}
