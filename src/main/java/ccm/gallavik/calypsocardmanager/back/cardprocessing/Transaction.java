/*
 * Provides an abstract base for card transactions that runs a subclass's initialise, execute and
 * end steps on a background worker and reports the outcome to a listener. The constructor takes a
 * task performer, decoder, exception policy and server specialization from the specialization's
 * factories, plus one history shared by every instance. doTransaction sets the busy flag and a
 * static pending flag, runs onInitializing, onExecute and onEnding in the background, and records
 * the outcome in the history. On completion or timeout it clears both flags, and onTransactionOver
 * passes the data or an error JSON to the listener. Warnings collected during a run go into a
 * successful result or into a failing CcmException. Server clients are built lazily from the
 * configured URLs, and a server error can replay APDUs on the card before a NetworkException is
 * thrown.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.os.Looper;
import android.util.Base64;

import ccm.gallavik.calypsocardemanager.CcmException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.datamodels.Decoder;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.TaskPerformer;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.back.utils.AndroidInfo;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * base class for any transaction
 */
public abstract class Transaction<PO extends DiscoveredPortableObject>
{
    public static final int V = 6;

    /**
     * Because this constant is false, every ternary on it picks its right-hand literal, so the
     * AuthenticationBundle keys resolve to names such as "authentication" and "phone".
     */
    protected final static boolean kDoc = false;

/* -- SUBCLASSES ------------------------------------------------------------------------------- */

    /**
     * so you can implement your own subclass
     */
    public interface Factory
    {
        int V = 8;

        /**
         * Takes the same inputs as the Transaction constructor, with the portable object first and
         * the initialisation array passed on as varargs.
         */
        Transaction create(DiscoveredPortableObject po, int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener listener, Object... initConfig);

        /**
         * Called from the Transaction constructor through the specialization's transaction
         * factory, so each new transaction asks for its own server specialization.
         */
        SVD_RLHSMServerSpecialization createServerSpec();
    }

    /**
     * Carries the outcome of the background step to the post-background callback; every
     * constructor leaves at least one of error and data null. The String constructor wraps the
     * message in a plain Exception.
     */
    private class TransactionResult
    {
        public final Exception error;
        public final JSONObject data;

        TransactionResult()
        {
            this.error = null;
            this.data = null;
        }

        TransactionResult(Exception employerError)
        {
            this.error = employerError;
            this.data = null;
        }

        TransactionResult(String employerError)
        {
            this.error = new Exception(employerError);
            this.data = null;
        }

        TransactionResult(JSONObject transactionData)
        {
            this.error = null;
            this.data = transactionData;
        }
    }

    /* -- ATTRIBUTES ------------------------------------------------------------------------------- */

    private int transactionType;
    private CCMConfigurationObject configurationData;
    private Specialization specialization;
    private DiscoveredPortableObject discoveredPortableObject;
    private TaskPerformer taskPerformer;
    private Decoder decoder;
    /**
     * Static, so one history is shared by all transactions; the first constructor to run creates
     * it, and the history factories of later specializations are never called.
     */
    private static TransactionHistory history;
    private CardListener listener;
    private ExceptionPolicy exceptionPolicy;
    /**
     * Replaced by a new array at the start of each background run, so warnings from an earlier run
     * of this instance do not carry over.
     */
    private JSONArray warnings;

    /**
     * Guards this instance against overlapping runs; it is set in doTransaction and cleared only
     * in the post-background callback or on timeout.
     */
    private boolean busy;
    /**
     * Starts empty and is passed to every history item this instance records, whether the run
     * succeeds or fails.
     */
    private JSONObject additionalData;

    private SVD_RLHSMServerSpecialization serverSpecialization;
    /**
     * Both server clients stay null until the first obtain call builds them.
     */
    private RLHSMServer rlhsmServer;
    private SVDServer svdServer;

    /**
     * Shared by all instances: set when any transaction starts and cleared when any transaction
     * finishes or times out.
     */
    private static boolean transactionPending;

    /* -- CONSTRUCTORS ----------------------------------------------------------------------------- */

    /**
     * basic constructor
     * @param transactionType
     * @param configurationData
     * @param specialization
     * @param listener
     * @param initConfiguration arbitrary data array, handed to the decoder factory
     */
    public Transaction(int transactionType, CCMConfigurationObject configurationData, Specialization specialization, CardListener listener, DiscoveredPortableObject discoveredPortableObject, Object... initConfiguration)
    {
        this.transactionType = transactionType;
        this.configurationData = configurationData;
        this.specialization = specialization;
        this.listener = listener;

        this.busy = false;
        this.additionalData = new JSONObject();
        this.taskPerformer = this.specialization.getTaskPerformerFactory().create(configurationData.getContext());
        this.discoveredPortableObject = discoveredPortableObject;
        // The initConfiguration varargs are handed unchanged to the decoder factory, together with
        // the portable object and the Android context.
        this.decoder = this.specialization.getDecoderFactory().create(discoveredPortableObject, configurationData.getContext(), initConfiguration);

        this.exceptionPolicy = this.specialization.getExceptionPolicyFactory().create(configurationData);

        this.warnings = new JSONArray() ;

        // The server specialization comes from the specialization's transaction factory, not from
        // a constructor argument; obtainRLHSMServer and obtainSVDServer depend on it.
        serverSpecialization = specialization.getTransactionFactory().createServerSpec();

        // Only the first transaction ever constructed creates the shared history.
        if (history == null)
        {
            history = specialization.getTransactionHistoryFactory().create();
        }

    }

    /* -- STATIC ------------------------------------------------------------------------------- */

    public static boolean isAnyTransactionPending()
    {
        return transactionPending;
    }

    /* -- METHODS ------------------------------------------------------------------------------- */

    private RLHSMServer obtainRLHSMServer() throws Exception
    {
        // Built on first use from configuration URL index 1, while the SVD server uses index 0. If
        // the factory throws, the field stays null and the next call tries again; once built, the
        // same client is reused.
        if (rlhsmServer == null)
        {
            rlhsmServer = getServerSpecialization().getRLHSMServerFactory().create(
                    getConfigurationData().getURL(1),
                    getConfigurationData().getContext(),
                    getServerSpecialization().getAPIVersion(),
                    getServerSpecialization().getClientRef());
        }

        return rlhsmServer;
    }

    private SVDServer obtainSVDServer() throws Exception
    {
        if (svdServer == null)
        {
            svdServer = getServerSpecialization().getSVDServerFactory().create(
                    getConfigurationData().getURL(0),
                    getConfigurationData().getContext(),
                    getServerSpecialization().getAPIVersion());
        }

        return svdServer;
    }

    private TaskPerformer getTaskPerformer()
    {
        return this.taskPerformer;
    }

    private long getTimeout()
    {
        // This fixed value is passed to performInBg as the timeout after which onTimeout reports
        // failure.
        return 40000;
    }

    //<editor-fold desc="warnings">

    /** quick util to add warnings right away - these may not be exceptions */
    public void addWarning(String warning)
    {
        // A null warning is silently ignored.
        if (warning != null)
        {
            if (getWarnings() == null)
            {
                resetWarnings();
            }

            try
            {
                getWarnings().put(warning);
            }
            catch (Exception e){
                D.x("addWarning", getClass(), e);
            }
        }
    }

    /** warnings are those strings that describe certain situations, that would not deserve to fail the whole transaction,
     *  they can be counted as nuance/extra effects */
    public JSONArray getWarnings()
    {
        return warnings;
    }

    /**
     * Warning strings meant for addWarning; a successful result returns them in its "warnings"
     * array.
     */
    public interface TransactionWarnings
    {
        String BLACKLISTED = "BLACKLISTED";
        String CARD_FULL = "CARD_FULL";
        String NO_PURCHASABLE_CONTRACTS = "NO_PURCHASABLE_CONTRACTS";
        String ROGUE_LOAD = "ROGUE_LOAD";

        String PENDING_UNFINISHED_LOAD = "PENDING_UNFINISHED_LOAD";
    }
    //</editor-fold>

    //<editor-fold desc="keys">
    public interface TransactionDataDefaultKeys
    {
        /**
         * Groups, per kind of transaction, the constant keys used to read fields from the request
         * JSON handed to doTransaction.
         */
        interface ReqPurchaseHistory
        {
            final String kEndDate = "";
            final String kStartDate = "";
        }

        public interface AgentCardRemove
        {
            final String kCSN = "";
            final String kListAgentsAfterRemoval = "";
        }

        public interface AgentCardRegister
        {
            final String kCardName = "";
            final String kListAgentsAfterRegistering = "";
        }

        public interface ContentsRead
        {
            final String kReadOnline = "";
            final String kWithRecords = "";
        }

        interface AuthStart
        {
            final String kAuthenticationBundle  = "";

            public interface AuthenticationBundle
            {
                final String kAuthentication = Transaction.kDoc? "" : "authentication";
                final String kDiscardAuthentication = Transaction.kDoc? "" : "discardAuthentication";
                final String kAccountToRegister = Transaction.kDoc? "" : "accountToRegister";
                final String kPasswordRenewal = Transaction.kDoc? "" : "passwordRenewal";

                public interface Authentication
                {
                    final String kPhone = Transaction.kDoc? "" : "phone";
                    final String kEmail = Transaction.kDoc? "" : "email";
                    final String kPassword = Transaction.kDoc? "" : "password";
                    final String kClientId = Transaction.kDoc? "" : "clientId";
                }
            }
        }

        interface AuthConfirm
        {
            final String kSMSCode = "";
        }

        interface PurchaseHistory
        {
            public final String kClientId = "";
        }

        interface PurchasePayInfo
        {
            public final String kClientId = "";
        }

        interface PurchaseFetchCart
        {
            public final String kCartId = "";
            public final String kRememberCartId = "";
        }

        interface PurchaseRefund
        {
            public final String kSerialNumber = "";
            public final String kPurchaseId = "";
        }

        interface CardLoad
        {
            public final String kOperation64 = "";
            public final String kKeyRef = "";
            public final String kCardRelatedData = "";

            public final String kSessionId = "";
            public final String kSignature = "";
            public final String kPostLoadRead = "";
        }

        interface PurchaseOperation
        {
            public final String kContents = "";
            public final String kSerialNumber = "";
            public final String kClientId = "";
            public final String kPOType = "";
        }

        interface PurchaseOffer
        {
            public final String kAdaptedToCard = "";

            public final String kContents = "";
        }

        interface PurchasePayment
        {
            public final String kStoredValueIncrease = "";
            public final String kProducts = "";
            public final String kPaymentType = "";
            public final String kNewPaymentCard = "";
            public final String kLocation = "";
            public final String kCardRelatedData = "";
            public final String kRegisterCard = "";
        }

        /** related to sending support email/message */
        interface PurchaseRequestToSupport
        {
            public final String kClientId = "";
            public final String kMessage = "";
            public final String kEmail = "";
        }
    }

    /**
     * Groups the constant keys under which transactions place fields in their result JSON.
     */
    public interface TransactionOutFieldsSubstrateKeys
    {
        interface ContentsRead
        {
            public final String kCardRecords = "";
            public final String kCardContents = "";
            public final String kCardInfos = "";
            public final String kIsAuthenticated = "";
            public final String kOnline = "";

            public interface CardRecordsFields
            {
                final String kPoType = "";
                final String kAid = "";
                final String kFiles = "";
                final String kCSN = "";
                final String kTicketSN = "";
                final String kSvGetLoad = "";
            }

            public interface CardInfoFields
            {
                final String kIsInvalidated = "";
            }

            interface CardContentsFields
            {
                final String kStoredValue = "";
                final String kEnvironment = "";
                final String kEvent = "";
                final String kContracts = "";
                final String kBCL = "";
            }
        }

        interface AgentCardVerify
        {
            public final String kCardRights = "";
        }

        interface AuthStart
        {
            public final String kSmsConfirmation = "";
            public final String kAuthenticationToken = "";
        }

    }
    //</editor-fold>

    //<editor-fold desc="overridables">
    //<editor-fold desc="base">
    /** use this to request transaction. The work is done on a working thread and the result
     *  is handed to {@link #onTransactionOver(JSONObject, Exception)}.
     *
     * @param requestData
     */
    public synchronized void doTransaction(final JSONObject requestData)
    {
        // A call made while a run is in progress is rejected right away through the listener, not
        // queued, and nothing is scheduled.
        if (busy)
        {
            listener.onEvent(getTransactionType(), null, getExceptionPolicy().exceptionToJSON(new Exception("BUSY transaction is busy ")));
        }
        else
        {
            try
            {
                // Looper.prepare throws if the calling thread already has a Looper, so the empty
                // catch lets the same thread call doTransaction more than once.
                Looper.prepare();
            }catch (Exception forOnce){}
            // Both flags are set before scheduling, so a second call arriving before the
            // background step starts already sees busy.
            busy = true;
            transactionPending = true;
            getTaskPerformer().performInBg(new TaskPerformer.Performable()
            {
                @Override
                public Object onBackgroundStuff()
                {
                    // Warnings are reset on the worker at the start of each run, before
                    // onInitializing can add new ones.
                    resetWarnings();

                    JSONObject result = null;

                    try
                    {
                        // The steps run in a fixed order: onInitializing, then onExecute, then a
                        // success entry in the history. If any of them throws, the catch path runs
                        // instead, and onEnding is called on both paths.
                        onInitializing();
                        result = onExecute(requestData);
                        getHistory().addItem(getTransactionType(), requestData, null, result, getAdditionalData());
                    }
                    catch(Exception e)
                    {
                        onEnding();
                        // Only a CcmException can carry the run's warnings, set as its details;
                        // other exception types reach the listener without them.
                        if (e instanceof CcmException &&
                                getWarnings() != null && getWarnings().length() != 0)
                        {
                            ((CcmException) e).setDetails(getWarnings());
                        }
                        // The failure entry stores the exception with null success data, matching
                        // the history rule that a non-null error marks failure.
                        getHistory().addItem(getTransactionType(), requestData, e, null, getAdditionalData());
                        return new TransactionResult(e);
                    }

                    onEnding();
                    return new TransactionResult(result);
                }
            }, new TaskPerformer.PostPerformInBG() {
                @Override
                public void onBackgroundStuffOver(Object r, String warning)
                {
                    // The cast holds because the background step returns a TransactionResult on
                    // every path.
                    TransactionResult result = (TransactionResult) r;
                    Exception error = result.error;
                    try
                    {
                        if (error == null)
                        {
                            JSONObject transactionData = result.data;

                            //<hack on the warnings>
                            if (getWarnings() != null && getWarnings().length() != 0 && transactionData != null)
                            {
                                transactionData.put("warnings", getWarnings());
                            }
                            //</hack>

                            busy = false;
                            transactionPending = false;
                            // Both flags are cleared before the listener runs, so a new
                            // doTransaction started from inside the callback is not rejected as
                            // busy.
                            onTransactionOver(transactionData, null);
                        }
                        else
                        {
                            busy = false;
                            transactionPending = false;
                            onTransactionOver(null, result.error);
                        }
                    }
                    catch (Exception e){}
                }

                @Override
                public void onTimeout(String warning)
                {
                    // On timeout the flags are cleared and the listener gets an error naming the
                    // type; for type 3 the message is "timeout for transaction 3 ".
                    busy = false;
                    transactionPending = false;
                    onTransactionOver(null, new Exception("timeout for transaction " + Transaction.this.getTransactionType() + " "));
                }
            }, getTimeout());
        }
    }

    /** overridable function, done first, executed in background */
    public abstract void onInitializing() throws Exception;

    /** overridable function, executed in background after onInitializing */
    public abstract JSONObject onExecute(JSONObject doTransactionParms) throws Exception;

    /** overridable function, executed in background after the execution, also when it failed */
    public abstract void onEnding();

    /** hands the result or the error to the listener */
    protected void onTransactionOver(JSONObject received, Exception thrownException)
    {
        // Reads the listener into a local before the null check; with no listener, the outcome
        // goes only to the D.x call.
        CardListener listener = this.listener;
        if (listener != null)
        {
            // exceptionToJSON is also called with a null exception on success, so the exception
            // policy decides what the error argument looks like then.
            listener.onEvent(getTransactionType(), received, getExceptionPolicy().exceptionToJSON(thrownException));
        }
        else{
            D.x("onTransactionOver", getClass(), new Exception("no listener for transaction " + this + " "));
        }
    }

    /** overridable function, does nothing by default */
    protected void onProgress(String message)
    {

    }
    //</editor-fold>

    /** reset warnings array, empty warnings, create a new object */
    protected void resetWarnings()
    {
        // Assigns a new array instead of emptying the old one, so an array already placed in an
        // earlier result keeps its contents.
        warnings = new JSONArray();
    }
    //</editor-fold>

    //<editor-fold desc="getters setters">
    public JSONObject getAdditionalData() {
        return additionalData;
    }

    protected AndroidInfo getAndroidInfo()
    {
        return AndroidInfo.getInstance(getConfigurationData().getContext());
    }

    protected CCMConfigurationObject getConfigurationData()
    {
        return this.configurationData;
    }

    protected Decoder getDecoder()
    {
        return this.decoder;
    }

    protected PO getDiscoveredPortableObject()
    {
        // Unchecked cast: the portable object given to the constructor must match the subclass's
        // PO type, or the caller gets a ClassCastException when it uses the result.
        return (PO)this.discoveredPortableObject;
    }

    public ExceptionPolicy getExceptionPolicy()
    {
        return exceptionPolicy;
    }

    public void setExceptionPolicy(ExceptionPolicy exceptionPolicy)
    {
        this.exceptionPolicy = exceptionPolicy;
    }

    protected TransactionHistory getHistory()
    {
        return history;
    }

    protected CardListener getListener()
    {
        return listener;
    }

    @Deprecated
    public RLHSMServer getRLHSMServer() throws Exception
    {
        return obtainRLHSMServer();
    }

    /** the server produced by the factory must be an instance of the given class */
    public <T extends RLHSMServer> T getRLHSMServer(Class<T> classForCast) throws Exception
    {
        // Builds or reuses the cached server, then checks its type. A null class, a server of
        // another type or a null server from the factory each end in an exception, though a server
        // that was built stays cached.
        if (classForCast != null)
        {
            RLHSMServer result = obtainRLHSMServer();
            if (classForCast.isInstance(result))
            {
                return (T)result;
            }
            else
            {
                throw new Exception("RLHSM server produced by the factory is not of the type you claimed in method getRLHSMServer(*here*). please check your implementation of SVD_RLHSMServerSpecialization.");
            }
        }
        else
        {
            throw new Exception("null RLHSM server class");
        }
    }

    @Deprecated
    public SVDServer getSVDServer() throws Exception
    {
        return obtainSVDServer();
    }

    /** the server produced by the factory must be an instance of the given class */
    public <T extends SVDServer> T getSVDServer(Class<T> classForCast) throws Exception
    {
        // Follows the same checks as the RLHSM variant, for the lazily built SVD client.
        if (classForCast != null)
        {
            SVDServer result = obtainSVDServer();
            if (classForCast.isInstance(result))
            {
                return (T)result;
            }
            else
            {
                throw new Exception("SVD server produced by the factory is not of the type you claimed in method getSVDServer(*here*), please check your implementation of SVD_RLHSMServerSpecialization.");
            }
        }
        else
        {
            throw new Exception("null SVD server class");
        }
    }

    public SVD_RLHSMServerSpecialization getServerSpecialization() {
        return serverSpecialization;
    }

    protected Specialization getSpecialization()
    {
        return this.specialization;
    }

    protected int getTransactionType()
    {
        return this.transactionType;
    }

    public boolean isBusy()
    {
        return this.busy;
    }
    //</editor-fold>

    //<editor-fold desc="techs">
    /**
     * decodes a Base64 substrate into a key
     *
     * @param substrate get substrate as a Base64 object
     * @return
     * @throws Exception
     */
    protected String substrateToKey(String substrate) throws Exception
    {
        // Decodes Base64 without line wrapping and reads the bytes as UTF-8; for example "YWJj"
        // becomes "abc".
        return new String(android.util.Base64.decode(substrate, android.util.Base64.NO_WRAP), "UTF-8");
    }

    /**
     * wrapper
     *
     * @param cipheredText
     * @return
     * @throws Exception
     */
    public String decryptKey(String cipheredText) throws Exception
    {
        // Delegates to the static BaseServer.decryptKey, so subclasses can call it without a
        // server instance.
        return BaseServer.decryptKey(cipheredText);
    }
    //</editor-fold>

    //<editor-fold desc="errors">

    protected void throwAfterServerError(JSONObject serverError, String fct) throws Exception
    {
        // getInt throws a JSONException when the code field is missing. The message falls back to
        // "server error " followed by the whole JSON, and the APDU list is optional.
        int errorCode = serverError.getInt(BaseServer.decryptKey(""));
        String errorMessage = serverError.optString(BaseServer.decryptKey(""), "server error "+serverError);
        JSONArray apdus = serverError.optJSONArray(BaseServer.decryptKey(""));

        //apdu ops if any
        if (apdus != null)
        {
            // APDUs are sent to the card one at a time in array order. Whatever happens, the
            // method ends by throwing: the NetworkException with the server's code and message, or
            // an error from the reporting path.
            for (int i=0; i<apdus.length(); ++i)
            {
                String apdu = apdus.getString(i);
                try
                {
                    getDiscoveredPortableObject().getTransceiver().transceive(apdu);
                }
                catch (Exception e)
                {
                    // A failed APDU is always passed to D.x. With a null fct the loop goes on to
                    // the next APDU; otherwise sendErrorAndThrow reports it with code 4 and
                    // rethrows, which skips the remaining APDUs and the NetworkException.
                    D.x("onExecute", getClass(), e, "error in the aborting apdu conversation");
                    if (fct!=null){
                        sendErrorAndThrow(e, 4, fct, "error in the aborting apdu conversation "+e.getMessage());
                    }
                }
            }
        }

        // throw exception
        throw new NetworkException(NetworkException.ErrorType.SERVER_ERROR,
                errorCode,
                errorMessage);
    }

    /** sends the error to the RLHSM server, then rethrows the given exception */
    protected void sendErrorAndThrow(Exception e, int code, String fct, String message) throws Exception
    {
        // Builds the RLHSM client if needed; if that or clientError throws, that exception
        // propagates in place of e.
        RLHSMServer srv = getRLHSMServer(RLHSMServer.class);
        srv.clientError(fct, code, message);
        throw e;
    }
    //</editor-fold>
}
