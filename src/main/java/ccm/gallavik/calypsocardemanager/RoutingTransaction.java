/*
 * Runs either a CartOperationTransaction or a ServerOperationRequestTransaction for the same
 * request. Both are built from this transaction's type, configuration, specialization, listener
 * and card object. The cart path is taken when any of these holds: the latest history item of type
 * 992 holds an array of more than one element under a fixed key; the request has one key at all;
 * or the request has another key with a non-empty string value. Otherwise the server operation
 * path runs. The chosen transaction's answer is returned unchanged.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

class RoutingTransaction extends Transaction<DiscoveredPortableObject> {



    public RoutingTransaction(int id, CCMConfigurationObject config, Specialization spec, CardListener listener, DiscoveredPortableObject pcsc, Object... params) {
        super(id, config, spec, listener, pcsc, params);
    }

    @Override
    public void onEnding() {


    }



    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {

        // Both candidates are built before the decision although only one runs; this transaction's
        // extra params are not passed to either.
        ServerOperationRequestTransaction serverOperationRequestTransaction = new ServerOperationRequestTransaction(
                getTransactionType(),
                getConfigurationData(),
                getSpecialization(),
                getListener(),
                getDiscoveredPortableObject()
        );
        CartOperationTransaction cartOperationTransaction = new CartOperationTransaction(
                getTransactionType(),
                getConfigurationData(),
                getSpecialization(),
                getListener(),
                getDiscoveredPortableObject()
        );

        // 992 is the id the factory maps to PurchaseDispatcher; the item is null when no such
        // transaction has been recorded in this history.
        TransactionHistory.TransactionHistoryItem itemLastPurchase = getHistory().getLatestTransactionByType(992);



        // Worked cases: a last purchase with 2 elements goes to the cart path; with 1 element the
        // request decides. The first request key counts by presence alone, while the second must
        // be non-empty, so an empty value there gives the server path.
        if (   (itemLastPurchase != null
                && itemLastPurchase.getTransactionData().has("a1Byb2R1Y3Rz")
                && itemLastPurchase.getTransactionData().getJSONArray("a1Byb2R1Y3Rz").length() > 1)

                || request.has("a1BPVHlwZQ==")
                || (request.has("a1NlcmlhbE51bWJlcg==") && !request.optString("a1NlcmlhbE51bWJlcg==").isEmpty())) {
            // Only the inner onExecute is called directly, so the chosen transaction's
            // onInitializing and onEnding are not run from here.
            return cartOperationTransaction.onExecute(request);
        } else {
            return serverOperationRequestTransaction.onExecute(request);
        }
    }


    @Override
    public void onInitializing() throws Exception {
    }
}
