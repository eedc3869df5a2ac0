/*
 * Completes a two-step authentication. It first requires that the latest history item of type 1000
 * exists and has no error. It then checks that the request carries the code field, which the error
 * text calls the sms code. Finally it sends the phone and email stored in that earlier item's
 * data, together with the code and the signer's digest, to clientAuth. On status 390 it returns
 * resellerId (default "0") and additionalInfo.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

class AuthConfirmTransaction extends SignedTransaction {

    public AuthConfirmTransaction(int type, CCMConfigurationObject cd, Specialization specialization,
                                  CardListener cl, DiscoveredPortableObject DPO, Object... params) {
        super(type, cd, specialization, cl, DPO, params);
    }

    @Override
    public void onInitializing() throws Exception {
    }

    @Override
    public JSONObject onExecute(JSONObject transactionData) throws Exception {

        JSONObject o = new JSONObject();

        //check that a successful authStart is in the history
        TransactionHistory.TransactionHistoryItem item =
                getHistory().getLatestTransactionByType(1000);
        // Only the most recent type-1000 item is checked, so a failed attempt made after a
        // successful one blocks confirmation.
        if (item == null) {
            throw new Exception("REQUEST_ORDER: a successful authStart should have been done prior authConfirm (it was not done at all)");
        }else if(item.getError()!=null){
            throw new Exception("REQUEST_ORDER: a successful authStart should have been done prior authConfirm (it was not successful)");
        }

        checkTransactionData(transactionData);

        // When the digest is null or empty, close() is called first, so the digest passed to
        // clientAuth below is read after closing.
        if(getSigner().getDigest()==null || getSigner().getDigest().isEmpty()){
            getSigner().close();
        }

        // The earlier item's data must contain the bundle and its "authentication" object, or
        // getJSONObject throws. A missing phone or email becomes "" through optString.
        JSONObject bundle = item.getTransactionData()
                .getJSONObject("a0F1dGhlbnRpY2F0aW9uQnVuZGxl");
        JSONObject auth = bundle.getJSONObject("authentication");
        String a_phone = auth.optString("phone");
        String a_email = auth.optString("email");
        String a_smsCode = transactionData.getString("a1NNU0NvZGU=");
        JSONObject serverAnswer = getSVDServer(SVDServer.class).clientAuth(
                getServerSpecialization().getNetworkId(),
                ConvenientStuff.getClientId(getConfigurationData().getContext()),
                a_phone, a_email, a_smsCode, getSigner().getDigest());
        // Status 390 fills the result; 399 goes to throwAfterServerError; any other status raises
        // an exception.
        switch(serverAnswer.getInt(BaseServer.decryptKey("aWQ="))){
            case 390:
                o.put("HACK_RESELLER_ID",serverAnswer.optString("resellerId","0"));
                o.put("additionalInfo",serverAnswer.optJSONObject("additionalInfo"));
                break;
            case 399:
                throwAfterServerError(serverAnswer,null);
            default:
                throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: "+serverAnswer+". Server does not behave as per specification. ");
        }

        return o;
    }

    /**
     * Both a null request and a missing code field are logged, then rethrown as one exception
     * whose message is prefixed with "INCORRECT_PARAMETERS: ".
     */
    private void checkTransactionData(JSONObject transactionData) throws Exception {
        try {
            if (transactionData == null) {throw new Exception("transaction data null");}
            if (!transactionData.has("a1NNU0NvZGU="))
                throw new Exception("transaction data lacking sms code");
        }catch (Exception e){
            D.x("checkingTransactionData",getClass(),e);
            throw new Exception("INCORRECT_PARAMETERS: "+e.getMessage());
        }
    }

    @Override
    public void onEnding() {

    }
}
