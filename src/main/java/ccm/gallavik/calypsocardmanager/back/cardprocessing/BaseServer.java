/*
 * Gives server wrappers a shared base: tables of JSON key names and numeric codes, the stored API
 * version and application context, a network check, and a builder for the common request header.
 * Subclasses supply the transport through the two networkExchange variants and the URL getters.
 * Each key name goes through decryptKey, which Base64-decodes it to a UTF-8 string, before it is
 * used in JSONObject.put. createBasicRequest writes the request id, API version and device id into
 * a new JSONObject, and callers then add their own fields before passing it to networkExchange.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Contains constants and functions for use by server wrappers.*/
public abstract class BaseServer {
    /**
     * key names for JSON data exchanged between server and client
     */
    public interface JSON_ENCR_FIELDS {
        /**
         * Each of these is used only after decryptKey, so each value must be valid Base64 text of
         * the field name it stands for.
         */
        String kVersion = "";
        String kResult = "";
        String kError = "";
        String kCode = "";
        String kInfo = "";
        String kMessage = "";
        String kDetails = "";
        String kContent = "";
        String kName = "";
        String kId = "";
        String kPayMethod = "";
        String kExpiration = "";
        String kDescription = "";
        String kProducts = "";
        String kProductId = "";
        String kRapdu = "";
        String kEndDate = "";
        String kCards = "";
        String kCartId = "";
        String kPrice = "";
        String kQuantity = "";
        String kLocation = "";
        String kZones = "";
        String kMinZone = "";
        String kMaxZone = "";
        String kOrigin = "";
        String kDestination = "";
        String kOriginList = "";
        String kClientId = "";
        String kClientRef = "";
        String kNetwork = "";
        String kTerminal = "";
        String kRegisterCard = "";
        String kPaymentInfo = "";
        String kTransaction = "";
        String kSignature = "";
        String kAid = "";
        String kStartDate = "";
        String kFamily = "";
        String kAmount = "";
        String kApdu = "";
        String kOperator = "";
        String kSaleIndex = "";
        String kTransferTime = "";
        String kPoType = "";
        String kContractType = "";
        String kContracts = "";
        String kContractCode = "";
        String kUnitName = "";
        String kUnitQuantity = "";
        String kUnitMax = "";
        String kValidityZone = "";
        String kValidityMonth = "";
        String kDevice = "";
        String kLongitude = "";
        String kLatitude = "";
        String kPurchases = "";
        String kTicketSN = "";
        String kTransferList = "";
        String kPriceList = "";
        String kSpecialOD = "";
        String kAction = "";
        String kAction64 = "";
        String kFiles = "";
        String kNopSignature = "";
        String kNopPurchase64 = "";
        String kIdentifier = "";
        String kCsn = "";
        String kLoadings = "";
        String kLoadStatus = "";
        String kLoadStatusDate = "";
        String kPayStatus = "";
        String kPayStatusDate = "";
        String kMode = "";
        String kRefundDate = "";
        String kAuthSignature = "";
        String kDelay = "";
        String kSession = "";
        String kPublicKey = "";
        String kTicketContent = "";
        String kRecords = "";
        String kEmail = "";
        String kPhone = "";
        String kSfi = "";
        String kPurchaseId = "";
        String kCardPan = "";
        String kPaymentURL = "";
        String kKeyRef = "";
        String kOperation = "";
        String kOperation64 = "";
        String kSvAmount = "";
        String kDurationType = "";
        String kDurationUnit = "";
        String kDurationList = "";
        String kSequence = "";
        String kSerialId = "";
    }

    /** identifiers of the requests exchanged between clients and server */
    public interface RequestId {
        //from client
        int kClientTransaction = 201;
        /**
         * Client request codes sit in the 2xx range, with 299 reserved for reporting a client
         * error.
         */
        int kClientResponses = 202; // transceive data
        int kClientPurchase = 202;
        int kClientOperation = 203;
        int kClientSupport = 204;
        int kClientPayInfo = 205;
        int kClientHistory = 206;
        int kClientVerify = 207;
        int kClientAuth = 208;
        int kClientCard = 209;
        int kClientReqHistory = 210;
        int kClientRefund = 211;
        int kClientCart = 212;
        int kClientAck = 213;
        int kClientRSession = 214;
        int kClientError = 299;

        //from server
        int kServerOffer = 301;
        /**
         * Server codes sit in the 3xx range, with 390 marking completion and 399 an error.
         */
        int kServerCommands = 301;
        int kServerPurchase = 302;
        int kServerOperation = 303;
        int kServerPayInfo = 304;
        int kServerHistory = 305;
        int kServerRCards = 306;
        int kServerCart = 307;
        int kServerSession = 308;
        int kServerDone = 390;
        int kServerError = 399;
    }

    /** Actions on a client card. */
    public interface ClientCardActions {
        int kRegister = 1;
        int kAuthenticate = 2;
        int kRemove = 3;
        int kCloseSession = 4;
        int kList = 5;
    }

    /** Modes of a client purchase. */
    public interface ClientPurchaseModes {
        int kPaymentWithNewCard = 1;
        int kPaymentWithRegisteredCard = 2;
        int kPaymentConfirmation = 3;
        int kTrustedServerPaymentTransaction = 4;
        int kResellerPaymentTransaction = 5;
    }

    protected static final boolean kDoc = false;
    /**
     * Holds the application context rather than the one passed in, so this object does not keep an
     * Activity or other short-lived context alive.
     */
    private Context mContext;
    private int mAPIVersion;

    /**
     * context must not be null, since getApplicationContext is called on it at once.
     */
    protected BaseServer(int APIVersion, Context context) {
        mAPIVersion = APIVersion;
        mContext = context.getApplicationContext();
    }

    /**
     * Sends request and returns the server's JSON reply, or throws NetworkException; RLHSMServer
     * passes 10000 as requestTimeout.
     */
    protected abstract JSONObject networkExchange(JSONObject request, int requestTimeout) throws NetworkException;

    /**
     * Same exchange but sent to the given URL; RLHSMServer calls it with its own getURL().
     */
    protected abstract JSONObject networkExchange(JSONObject request, int requestTimeout, String URL) throws NetworkException;

    protected abstract String getURL();

    protected abstract String getURL(int deviceId);

    protected void reportError(String nullMessage) {
    }

    protected Context getContext() { return mContext; }

    protected int getVersion() { return mAPIVersion; }

    /** Checks the network availability. */
    protected boolean isInternetAvailable() {
        // Returns false rather than throwing when the context is missing.
        if (getContext() == null)
            return false;

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        // getActiveNetworkInfo gives null when there is no default network, so the result is true
        // only when a network exists and reports connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * Returns a non-null object even on failure: an exception from a put is only logged through
     * D.x, and the fields added before it stay in the returned object.
     */
    protected JSONObject createBasicRequest(int id, Integer deviceID) {
        JSONObject result = new JSONObject();

        try {
            // Each put returns the same object, so the calls chain on one JSONObject; if deviceID
            // is null, org.json's put removes that key rather than storing a null value.
            result.put(decryptKey(""), id).put(decryptKey(JSON_ENCR_FIELDS.kVersion), getVersion()).put(decryptKey(""), deviceID);
        } catch (Exception e) {
            D.x("createBasicRequest", getClass(), e);
        }
        return result;
    }

    /**
     * Only Base64 (NO_WRAP) decoding followed by UTF-8 conversion is done here, with no cipher.
     * Malformed input makes Base64.decode throw IllegalArgumentException, which is why callers
     * declare throws Exception or wrap the call.
     */
    public static String decryptKey(String key) throws Exception {
        byte[] decodedKey = Base64.decode(key, android.util.Base64.NO_WRAP);
        return new String(decodedKey, StandardCharsets.UTF_8);
    }
}
