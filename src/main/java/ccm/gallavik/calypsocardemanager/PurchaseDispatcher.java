package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Purchase dispatcher transaction class
 *
 */
class PurchaseDispatcher extends SignedTransaction {
    /**
     * <p>Constructor of purchase dispatcher class, extension of {@link SignedTransaction}.</p>
     * @param type: Type of the {@link Transaction}<br>
     * @param configurationData: {@link CCMConfigurationObject} instance for contextual data.<br>
     * @param specialization: {@link Specialization} .<br>
     * @param cardListener : {@link CardListener} instance to nofity when a card is seen
     * @param discoveredPortableObject: {@link DiscoveredPortableObject} instance representing the PO to perform the transaction on.<br>
     * @param extra: extra-data<br>
     */
    public PurchaseDispatcher(int type, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... extra) {
        super(type,configurationData,specialization,cardListener,discoveredPortableObject,extra);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInitializing() throws Exception{
        //nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JSONObject onExecute(JSONObject transactionData) throws Exception {
        JSONObject answer = new JSONObject();
        Transaction purchasePaymentTransaction = new PurchasePaymentTransaction(getTransactionType(),getConfigurationData(),getSpecialization(),getListener(),getDiscoveredPortableObject());
        Transaction cartPurchaseTransaction = new CartPurchase(getTransactionType(),getConfigurationData(),getSpecialization(),getListener(),getDiscoveredPortableObject());

        TransactionHistory.TransactionHistoryItem latestPurchaseOffer = getHistory().getLatestTransactionByType(990);
        //check if transactionData valid
        if(latestPurchaseOffer==null || latestPurchaseOffer.getSuccessData()==null || latestPurchaseOffer.getTransactionData()==null)
            throw new Exception("CALL_ORDER: trying to call a purchasePayment, but no valid purchaseOffer has been made");

        JSONObject poContent = latestPurchaseOffer.getTransactionData().optJSONObject("a0NvbnRlbnRz");
        JSONArray poProducts = transactionData.getJSONArray("a1Byb2R1Y3Rz");
        if(poProducts.length()==0)throw new Exception("INCORRECT_PARAMETERS: cart is empty");


        if(poContent==null || poProducts.length()>1 || poProducts.optJSONObject(0).has("poType")){
            answer = cartPurchaseTransaction.onExecute(transactionData);
        }else {
            answer = purchasePaymentTransaction.onExecute(transactionData);
        }
        return answer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEnding() {

    }
}
