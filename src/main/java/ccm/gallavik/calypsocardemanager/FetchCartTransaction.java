/*
 * Loads a stored cart from the cart-capable SVD server by cart id. On status 307 it returns the
 * cart id, the cart's loadings array and its pay method. The request must hold a string and a
 * boolean under fixed keys, and the strict getters throw a JSONException when either is missing or
 * of the wrong type. When the boolean is true and the fetch succeeds, the cart id is also saved
 * through ConvenientStuff.setCartID. Status 399 goes to throwAfterServerError, and any other
 * status raises an exception.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.customservers.SVDServerCartCompatible;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

class FetchCartTransaction extends Transaction<DiscoveredPortableObject> {


    public FetchCartTransaction(int id, CCMConfigurationObject config, Specialization spec, CardListener listener, DiscoveredPortableObject pcsc, Object... params) {
        super(id, config, spec, listener, pcsc, params);
    }

    @Override
    public void onEnding() {
    }


    @Override
    public void onInitializing() throws Exception {
    }


    @Override
    public JSONObject onExecute(JSONObject request) throws Exception {
        JSONObject finalResponse = new JSONObject();

        String cartId = request.getString("a0NhcnRJZA==");
        boolean rememberCart = request.getBoolean("a1JlbWVtYmVyQ2FydElk");


        JSONObject clientCartResponse = getSVDServer(SVDServerCartCompatible.class).clientCart(
                getServerSpecialization().getNetworkId(), cartId
        );



        switch (clientCartResponse.getInt(BaseServer.decryptKey("aWQ="))) {


            case 307: {
                finalResponse.put("cartId", cartId);
                finalResponse.put("loadings", clientCartResponse.getJSONArray(decryptKey("bG9hZGluZ3M=")));
                // optInt yields 0 when the pay method field is missing or not numeric, so the
                // response always carries a number.
                finalResponse.put("payMethod", clientCartResponse.optInt(decryptKey("cGF5TWV0aG9k")));
                // The id is stored only after a 307 answer, so a failed or rejected fetch leaves
                // any saved cart id unchanged.
                if (rememberCart) ConvenientStuff.setCartID(cartId);
                break;
            }


            case 399: {
                // throwAfterServerError is expected to throw; if it returns, the D.x call logs the
                // fact and the method returns the empty finalResponse.
                throwAfterServerError(clientCartResponse, null);
                D.x("PURCHASEFETCHCART", this.getClass(), new Exception("this should not be reached"));
                break;

            }
            default: {
                throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + clientCartResponse + ". " +
                        "Server does not behave as per specification. ");
            }
        }

        return finalResponse;
    }
}
