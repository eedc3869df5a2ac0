package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.RequestSigner;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.customservers.SVDServerCartCompatible;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transaction : Perform cart purchase, with normal, trusted signed or trusted unsigned payment<br>
 */
class CartPurchase extends SignedTransaction {
    /**
     * Constructor of the {@link CartPurchase} transactions
     * @param type type of the transactor (see {@link Transaction} for type values)
     * @param configurationData {@link CCMConfigurationObject} instance containing ccm contextual data
     * @param specialization {@link Specialization} instance containing ccm specialization informations
     * @param cardListener {@link CardListener} notify any interesting event in the pto behavior
     * @param discoveredPortableObject {@link DiscoveredPortableObject} instance of the targeted card
     * @param extraData OPTIONAL no extra data are used by this transaction
     */
    public CartPurchase(int type, CCMConfigurationObject configurationData, Specialization specialization, CardListener cardListener, DiscoveredPortableObject discoveredPortableObject, Object... extraData) {
        super(type, configurationData, specialization, cardListener, discoveredPortableObject, extraData);
    }

    /**
     * Always returns an empty string
     * @param string string
     * @return ""
     */
    private String stringOrEmpty(String string){
        return "";
    }

    /**
     * Internal use to clean products array for calls to cart purchases
     * @param products products to be cleaned
     * @return 'cleaned' rebuild JSONArray
     */
    private JSONArray cleanProducts(JSONArray products){
        JSONArray newProducts = new JSONArray();
        try {
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                JSONObject newProduct = new JSONObject();
                newProduct.put("productId", product.getInt("productId"))//required
                        .put("quantity", product.getInt("quantity"))
                        .put("price", product.getInt("price"))
                        .put("payMethod", product.optInt("payMethod"));
                    if(product.has("saleIndex"))newProduct.put("saleIndex", product.optInt("saleIndex") );
                    if(product.has("origin"))newProduct.put("origin", product.optInt("origin"));
                    if(product.has("destination"))newProduct.put("destination", product.optInt("destination") );
                    if(product.has("zones"))newProduct.put("zones", product.optInt("zones") );
                    if(product.has("startDate"))newProduct.put("startDate", product.optInt("startDate") );
                    if(product.has("poType"))newProduct.put("poType", product.optInt("poType") );
                    if(product.has("ticketSn"))newProduct.put("ticketSn", product.optString("ticketSn") );
                    if(product.has("content"))newProduct.put("content", product.optJSONObject("content") );
                newProducts.put(newProduct);
            }
        }catch (Exception e){
            D.x("cleanProducts",this.getClass(),e);
        }
        return newProducts;
    }

    /**
     * Performs cart purchase payment<br>
     * The signer is only used for the trusted signed payment
     *
     * @param transactionData transactionData given at the beginning of the transaction
     * @param signer signer instance - used for signed trust
     * @return serverAnswer
     * @throws Exception if the cart is empty or a request fails
     */
    private JSONObject sendCartPurchase(JSONObject transactionData,RequestSigner signer) throws Exception{
        SVDServerCartCompatible server;
        JSONObject serverAnswer;
        boolean GETCONTENT = transactionData.getBoolean("");
        boolean GETRECEIPT = transactionData.getBoolean("");
        JSONArray loading = transactionData.getJSONArray("");
        int cardAmount = transactionData.optInt("",0);
        String payMethod = transactionData.optString("","NORMAL_PAYMENT");
        Integer cardPayMethod =transactionData.has("")?transactionData.optInt(""):null;
        Integer signedCartSeqId = null;

        if(loading.length()<1) throw new Exception("INCORRECT_PARAMETERS: cart is empty");
        String cartId;
        switch (payMethod){
            default:
            case "NORMAL_PAYMENT":
                /* get server */
                server = getSVDServer(SVDServerCartCompatible.class);

                /* send */
                JSONArray cleanloading = cleanProducts(loading);
                cartId = ConvenientStuff.getCartID(true);

                /* proceed */

                if(GETCONTENT){
                    serverAnswer = server.clientPurchaseWithCart(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 1, null, GETRECEIPT, cleanloading, null, null, null, cartId, null);
                } else {
                    serverAnswer = server.clientPurchaseWithCart(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 2, null, GETRECEIPT, cleanloading, null, null, null, cartId, null);
                    int status = serverAnswer.getInt(decryptKey(""));
                    if(status == 302 && (serverAnswer.has(decryptKey("")) || !serverAnswer.has(decryptKey("")))){
                        JSONObject serverAnswer2 = serverAnswer.getJSONObject(decryptKey(""));
                        server = getSVDServer(SVDServerCartCompatible.class);
                        String followUpValue = serverAnswer2.getString(decryptKey(""));
                        cleanloading = cleanProducts(loading);
                        cartId = ConvenientStuff.getCartID(true);
                        serverAnswer = server.clientPurchaseWithCart(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 3, followUpValue, GETRECEIPT, cleanloading, null, null, null, cartId, null);
                    }
                }
                break;
            case "TRUSTED_SIGNED_PAYMENT":
                int seqid = sPrefs.getInstance(getConfigurationData().getContext()).getPrefInt("seqId", 0) + 1;
                sPrefs.getInstance(getConfigurationData().getContext()).putPrefInt("seqId", seqid);
                server = getSVDServer(SVDServerCartCompatible.class);
                cleanloading = cleanProducts(loading);
                signedCartSeqId = seqid;
                cartId = ConvenientStuff.getCartID(true);
                serverAnswer = server.clientPurchaseWithCart(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 5, null, GETRECEIPT, cleanloading, cardPayMethod, cardAmount, signedCartSeqId, cartId, signer);
                break;
            case "TRUSTED_UNSIGNED_PAYMENT":
                server = getSVDServer(SVDServerCartCompatible.class);

                /* proceed */
                cleanloading = cleanProducts(loading);
                cartId = ConvenientStuff.getCartID(true);

                /* send */
                serverAnswer = server.clientPurchaseWithCart(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()), 4, null, GETRECEIPT, cleanloading, null, null, null, cartId, null);
                break;
        }
        return serverAnswer;
    }

    /**
     * proceeds the cart purchase request
     *
     * @param transactionData transactionData given at the beginning of the transaction
     * @return serverAnswer OR in case of redirection flow transaction output data
     * @throws Exception if the request fails or the answer is incoherent
     */
    @Override
    public JSONObject onExecute (JSONObject transactionData) throws Exception {
        JSONObject answer = new JSONObject();
        RequestSigner signer;

        try{signer = getSigner();}catch (Exception e){
            D.x("onExecute",this.getClass(),e);
            signer = null;
        }

        JSONObject serverAnswer = sendCartPurchase(transactionData,signer);

        if(serverAnswer.getInt(decryptKey("")) == 302) {
            answer = new JSONObject();
            if (serverAnswer.has(decryptKey(""))) {
                answer.put("result", serverAnswer.getInt(decryptKey("")));
            }
            if (serverAnswer.has(decryptKey(""))) {
                answer.put("paymentUrl", serverAnswer.getString(decryptKey("")));
            }
        } else if(serverAnswer.getInt(decryptKey("")) == 307) {
            answer = new JSONObject();
            if (serverAnswer.has(decryptKey(""))) {
                answer.put("loadings", serverAnswer.getJSONArray(decryptKey("")));
            }
            answer.put("cartId", ConvenientStuff.getCartID(false));
            answer.put("payMethod",serverAnswer.optInt(decryptKey("")));
        } else if(serverAnswer.getInt(decryptKey("")) == 303) {
            /* just rename values */
            answer = new JSONObject(serverAnswer.toString());
            answer.put("result", 99).put("paymentUrl", "");
            answer.remove("id");//not child data
            answer.remove("network");//not child data
        } else if (serverAnswer.getInt(decryptKey("")) == 399) {//error
            throwAfterServerError(serverAnswer,null);
        } else
            throw new Exception("DEVELOPER_PB: incoherent answer to purchase request: " + serverAnswer + " ");

        return answer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInitializing() throws Exception {
        /* nothing to do here*/
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEnding() {
        /* nothing to do here*/
    }
}
