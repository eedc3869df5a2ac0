package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import org.json.JSONObject;

/**
 * this is responsible for storing successful or non-successful transactions
 */
public abstract class TransactionHistory
{
    /* -- INTERFACES ------------------------------------------------------------------------------- */
    public interface Factory
    {
        TransactionHistory create();
    }

    public interface TransactionHistoryItem
    {
        /** the operation type */
        int getTransactionType();
        /** the input of the transaction event */
        JSONObject getTransactionData();
        /** any non-null value means that the operation failed */
        Exception getError();
        /** filled if transaction succeeded */
        JSONObject getSuccessData();
        /** the additional data of the transaction */
        JSONObject getOtherData();
        /** a millisecond-timed identification, or stored time */
        long getTime();
    }

    /* -- METHODS ---------------------------------------------------------------------------------- */

    /**
     *
     * @param transactionType
     * @param additionalData arbitrary data that may be of note
     */
    abstract public void addItem(int transactionType, JSONObject requestData, Exception error, JSONObject data, JSONObject additionalData);

    abstract public void deleteItem(int transactionType);

    abstract public TransactionHistoryItem getLatestTransactionByType(int transactionType);

}
