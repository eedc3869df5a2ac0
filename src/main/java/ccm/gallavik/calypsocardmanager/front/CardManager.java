/*
 * Connects a host app to NFC card discovery and to request processing, and reports every outcome
 * as an event on a caller-supplied CardListener. The caller must call initialize, then
 * configureServer (or one of the configure overloads), then appBind. appBind starts the discovery
 * watcher, and the watcher's listener completes the bind and records each accepted card in
 * detectedPos under its id. Each request method packs its arguments into a JSONObject and goes
 * through sendRequest. sendRequest checks the call order, builds a Transaction from the
 * specialization's factory and runs it; failures there are returned as JSON from the current
 * ExceptionPolicy. The accepted target types and the last accepted type are kept in sPrefs and
 * checked on every discovery.
 */
package ccm.gallavik.calypsocardmanager.front;

import android.app.Activity;
import android.content.Context;

import ccm.gallavik.calypsocardemanager.PermissiveSpecialization;
import ccm.gallavik.calypsocardemanager.SpecializationAware;
import ccm.gallavik.calypsocardemanager.TargetFieldNames;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * this class makes the link between internal mechanism (NFC discovery and transaction processing)
 * and calling app.
 * NB: exceptions thrown by this class are plain Exceptions.
 */

class CardManager implements SpecializationAware {

    private static final int RETRY_LIMIT=4;

    //user of the module
    private CardListener listener=null;

    /**
     * Last discovered PO that passed the target-type check. It is assigned only in onDiscovery and
     * read only through getDiscoveredPo.
     */
    private DiscoveredPortableObject discoveredPo=null;
    /**
     * PO lookup used by sendRequest, keyed by the id each PO reports. Entries are added only for
     * an error-free discovery while a listener is set. A later discovery with the same id replaces
     * the entry. appUnbind does not clear this map, so ids from an earlier bind still resolve.
     */
    private HashMap<String, DiscoveredPortableObject> detectedPos;

    /**
     * Set only by initialize. It gates sendRequest, appBind, appUnbind, getVersion,
     * configureServer and selectTargets.
     */
    private boolean initialized=false;

    // set once the configuration (aidRegister) was done; needed before any CCM call
    private boolean aidRegistered =false;
    /**
     * True only after the watcher has sent event 1 while a listener was set. It is cleared by
     * appUnbind and by appBind's NFC and permission checks.
     */
    private boolean bound =false;
    /**
     * Set when a card is reported to the listener without error, and cleared by appUnbind.
     */
    private boolean cardDetected=false;

    // target type of the last discovered PO; it must be among the accepted target types
    private static Integer selectedTargetType;

    /**
     * Application context captured by the first initialize call. It is used for sPrefs access and
     * for building the configuration.
     */
    private Context context;
    /**
     * Last transaction whose doTransaction returned without throwing. It is exposed through
     * getTransaction.
     */
    private Transaction transaction;
    /**
     * Created once by getDiscoveryListener and reused for every later appBind, so all binds share
     * the same handler.
     */
    private NFCDiscoveryWatcher.DiscoveryListener discoveryListener;
    /**
     * Created lazily by getDiscoveryWatcher from the specialization's factory, then reused until
     * the manager is discarded.
     */
    private NFCDiscoveryWatcher discoveryWatcher = null;
    /**
     * Turns exceptions into the JSON error objects given to listeners. It is rebuilt by
     * configureServer and setSpecialization, so a policy set through setExceptionPolicy lasts only
     * until the next of those calls.
     */
    private ExceptionPolicy exceptionPolicy;


    /**
     * Source of every factory used here (watcher, transaction, exception policy) and of the
     * permission, server-type and target checks.
     */
    private Specialization specialization;

    /**
     * Starts with a permissive specialization and a policy built from a null configuration, so
     * errors raised before configureServer can still be turned into JSON. selectedTargetType is
     * static, so this reset affects every instance.
     */
    CardManager() {

        selectedTargetType = 0;
        specialization = new PermissiveSpecialization();
        detectedPos = new HashMap<>();
        exceptionPolicy = specialization.getExceptionPolicyFactory().create(null);
    }

    /**
     * Completes the bind that appBind started. If appUnbind has already cleared the listener, the
     * event is ignored and bound stays false, so a late watcher event cannot rebind an unbound
     * manager.
     */
    private void notifyBound() {
        if (listener != null) {
            bound = true;
            listener.onEvent(CCMActions.APP_BOUND, null, null);
        }
    }

    /**
     * Builds the watcher callback lazily and returns the same instance on each call. The inner
     * methods reach the manager's state through CardManager.this.
     */
    private NFCDiscoveryWatcher.DiscoveryListener getDiscoveryListener() {

        if (discoveryListener == null) {
            discoveryListener = new NFCDiscoveryWatcher.DiscoveryListener() {

                @Override
                public void onOtherEvent(int eventCode) {

                    switch (eventCode) {

                        // Watcher event 1 is the only one handled; it completes the bind started
                        // in appBind through notifyBound.
                        case 1: {
                            notifyBound();
                        }
                    }
                }

                @Override
                public void onDiscovery(DiscoveredPortableObject discoveredPo, JSONObject error) {


                    try {

                        Integer targetType = discoveredPo.getTargetType();

                        // setTargetType throws when the discovered type is not in the stored
                        // accepted list. The catch below then logs it and reports it to the
                        // listener, and neither discoveredPo nor detectedPos is updated. It runs
                        // before the error check, so an errored discovery with an unaccepted type
                        // is also reported through the catch.
                        setTargetType(targetType);
                        // Assigned as soon as the type check passes, even when the discovery
                        // carries an error or no listener is set, so discoveredPo can hold a PO
                        // that detectedPos does not.
                        CardManager.this.discoveredPo = discoveredPo;

                        if (listener != null && error == null) {

                            // The caller passes discoveryGivenPoId back as the id argument of
                            // PO-bound requests. It is the same key stored in detectedPos just
                            // below.
                            JSONObject discoveryJSON = new JSONObject()
                                    .put("discoveryGivenPoId", discoveredPo.getId())
                                    .put("targetType", discoveredPo.getTargetType())
                                    .put("description", discoveredPo.toString());

                            // Must be stored before CARD_DETECTED is sent, because the listener
                            // may call a PO-bound request from inside onEvent and sendRequest
                            // looks the id up here.
                            detectedPos.put(discoveredPo.getId(), discoveredPo);

                            cardDetected = true;
                            listener.onEvent(CCMActions.CARD_DETECTED,
                                    discoveryJSON, null);
                        } else {

                            // Reached when the watcher reported an error or no listener is set.
                            // Only the error case produces an event.
                            if (listener != null) listener.onEvent(CCMActions.CARD_DETECTED,
                                    null,
                                    getExceptionPolicy().exceptionToJSON(
                                            new Exception("some malfunction prevents card discovery: " +
                                                    error.optString("data",
                                                            "no data"))));
                        }
                    } catch (Exception e) {

                        // Any failure in this handler, including an unaccepted target type, ends
                        // here; it is logged and reported to the listener.
                        D.x("onDiscovery", getClass(), e);
                        // Prefers the watcher's own error data over the exception's message, so
                        // the caller sees the cause the watcher gave.
                        notifyDiscoveryError(error != null ?
                                error.optString("data", "no data") : e.getMessage());
                    }
                }
            };
        }

        return discoveryListener;
    }

    /**
     * lazily creates the discoveryWatcher given by the specialization.
     */
    private NFCDiscoveryWatcher getDiscoveryWatcher() throws Exception {
        // The watcher receives the configuration singleton and the specialization current at its
        // first use. Later changes to either are not passed to an existing watcher here.
        if (discoveryWatcher == null) {

            discoveryWatcher = getSpecialization().getNFCDiscoveryWatcherFactory()
                    .create(CCMConfigurationObject.getInstance(), getSpecialization());
        }
        return discoveryWatcher;
    }


    private boolean isInitialized() {
        return initialized;
    }



    /**
     * Common path for every request. The checks run in a fixed order (initialized, configured,
     * bound, PO known), and the first one that fails is reported to the listener under
     * requestCode. When requiresDiscoveredPo is false, the id is not checked. The factory then
     * receives detectedPos.get(id), which is null for a null id, or for any id not recorded by
     * discovery.
     */
    public void sendRequest(int requestCode,
                            String discoveryGivenPoId,
                            CardListener listener,
                            JSONObject data,
                            boolean requiresDiscoveredPo,
                            Object... dataExtras) {


        // With no listener there is nowhere to report, so the problem is only logged and nothing
        // runs.
        if (listener == null) {

            D.x("pb", getClass(), new Exception("listener null"));

        } else {

            try {

                //1. initialized?

                if (!isInitialized()) throw new Exception("NO_INITIALIZATION");

                //2. aid registered?

                if (!aidRegistered) throw new Exception("REQUEST_ORDER: You must have called " +
                        "aidRegister at least once before making a CCM Call");

                //3. app already bound?

                if (!isBound() && requiresDiscoveredPo) throw new Exception("APP_UNBOUND : " +
                        "REQUEST_ORDER : app must be bound with " +
                        "appBind() call!");

                //3-bis. if requires discoveredPo is there a piece of evidence of a detected PO?
                if (requiresDiscoveredPo && (detectedPos == null ||
                        discoveryGivenPoId == null ||
                        !detectedPos.containsKey(discoveryGivenPoId)))
                    throw new Exception("REQUEST_ORDER: action " + requestCode +
                            " requires that a PO was detected, ie message " +
                            "CARD_DETECTED has been received through appBind's listener ");

                // dataExtras are passed through unchanged to the transaction factory. This layer
                // does not read them.
                Transaction transaction = getSpecialization().getTransactionFactory()
                        .create(detectedPos.get(discoveryGivenPoId),
                                requestCode,
                                CCMConfigurationObject.getInstance(), getSpecialization(),
                                listener, dataExtras);
                // The policy is set before doTransaction, so errors raised inside the transaction
                // are converted with the same policy as errors raised here.
                transaction.setExceptionPolicy(getExceptionPolicy());

                transaction.doTransaction(data);

                // Stored only after doTransaction returns. A transaction that throws leaves the
                // previous one reachable through getTransaction.
                this.transaction = transaction;

            } catch (Exception e) {
                // The error event reuses requestCode as its event code, so the caller can match it
                // with the request that failed.
                listener.onEvent(requestCode, null,
                        this.getExceptionPolicy().exceptionToJSON(e));
            }
        }
    }

    /**
     * Stops discovery and detaches the listener. Call it once for each successful appBind so that
     * the next appBind is not refused as already bound.
     */
    public void appUnbind(Activity activity) {

        // Before initialize there is no watcher to stop, so the call does nothing.
        if (!initialized) return;


        try {

            getDiscoveryWatcher().endWatcher();

            // Clearing the listener makes later watcher callbacks (notifyBound, onDiscovery,
            // notifyDiscoveryError) drop their events instead of reaching a stale screen.
            this.listener = null;
            bound = false;

        } catch (Exception e) {

            D.x("appUnbind", getClass(), e);
        }

        // Cleared outside the try so that a failed stop still leaves the manager unbound and a new
        // appBind is allowed.
        bound = false;
        cardDetected = false;
    }

    /**
     * On success this returns without any event. APP_BOUND arrives later through notifyBound, when
     * the watcher sends event 1. Every failed check instead sends APP_BOUND at once with an error.
     * The checks run in order: NFC active, Android permissions granted, not already bound.
     */
    public void appBind(Activity activity,
                       CardListener listener) {

        try {

            if (!initialized) throw new Exception("NO_INITIALIZATION");

            if (!aidRegistered) throw new Exception("REQUEST_ORDER" +
                    ": You must have called " +
                    "aidRegister at least once before making a appBind");

            JSONObject error = null;

            //0 is NFC available on device? And if so in which state?
            if (getDiscoveryWatcher().getNFCAvailability() !=
                    NFCDiscoveryWatcher.NFCReadingState.kNfcActive) {

                // NFC is off or unavailable, so the manager stays unbound and the error is sent
                // below.
                bound = false;

                error = getExceptionPolicy().exceptionToJSON(new Exception("NFC inactive"));

            } else

                //1. are the android permissions granted?
                if (!getSpecialization().androidPermissionsGranted(getContext())) {

                    bound = false;

                    error = getExceptionPolicy()
                            .exceptionToJSON(new Exception("PERMISSIONSEXCEPTION"));
                }
                //2. not yet bound: start watching
                else if (!isBound()) {
                    // The listener is stored before the watcher starts, so that notifyBound and
                    // onDiscovery find it even if the watcher calls back right away.
                    this.listener = listener;

                    getDiscoveryWatcher().setListener(getDiscoveryListener());
                    // Uses the configuration singleton created by configureServer. The
                    // aidRegistered check above ensures configureServer has run.
                    getDiscoveryWatcher().startWatcher(CCMConfigurationObject.getInstance(), activity);

                    return;

                } else { //already bound!

                    error = getExceptionPolicy()
                            .exceptionToJSON(new Exception("REQUEST_ORDER: " +
                                    "app is already in bound state. Either you are calling appBind 2 " +
                                    "times, either you forgot to call appUnbind on leaving " +
                                    "previous screen onPause"));
                }


            // Reached only from the three refusal branches, each of which has set error, so this
            // event always carries an error.
            listener.onEvent(CCMActions.APP_BOUND, null, error);

        } catch (Exception e) {

            D.x("appBind", getClass(), e);

            // When not bound, the message is wrapped with a reminder about pairing appBind with
            // appUnbind. When already bound, the exception is reported as it stands.
            listener.onEvent(CCMActions.APP_BOUND, null,
                    !bound? getExceptionPolicy().exceptionToJSON(
                            new Exception("REQUEST_ORDER: binding error: " +
                                    e.getMessage()+
                                    " (have you specified an appUnbind for every appBind?)"))
                    : getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Only the first context is kept. Later calls still set initialized but do not replace it.
     * Keeping the application context avoids holding on to the Activity or other context passed
     * in.
     */
    public void initialize(Context context) {

        if (this.context == null) this.context = context.getApplicationContext();

        initialized = true;

        return;
    }

    /**
     * The replacement lasts only until the next configureServer or setSpecialization, since both
     * rebuild the policy from the specialization.
     */
    public void setExceptionPolicy(ExceptionPolicy exceptionPolicy) {
        this.exceptionPolicy = exceptionPolicy;
    }

    /**
     * Sends fixed version data under MANAGER_INFO. Only initialization is checked, so this works
     * before configuration and binding.
     */
    public void getVersion(CardListener listener) {

        if (listener == null) {

            D.x("pb", getClass(), new Exception("listener null"));

        } else {

            try {

                if (!isInitialized())  throw new Exception("NO_INITIALIZATION");

                JSONObject data = new JSONObject();
                data.put("ccmVersion", "769")
                    .put("ccmDate", "2023-06-22");

                listener.onEvent(CCMActions.MANAGER_INFO, data, null);
            } catch (Exception e) {
                // If no policy exists, the error is dropped and the listener gets no event.
                if (this.getExceptionPolicy() != null) {
                    listener.onEvent(CCMActions.MANAGER_INFO, null,
                            this.getExceptionPolicy().exceptionToJSON(e));
                }

            }
        }
    }

    /**
     * The two dates are sent as the raw long values given. They are neither checked nor converted
     * here.
     */
    public void requestHistory(
                                               CardListener listener,
                                               long startDate,
                                               long endDate,
                                               Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("c3RhcnREYXRl", startDate)
                    .put("ZW5kRGF0ZQ==", endDate);

            // No PO id is passed and discovery is not required, so this works before appBind.
            sendRequest(1007, null, listener, data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(1007, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Needs configuration but no discovered PO, so it can run before appBind. The data sent is an
     * empty object.
     */
    public void requestCardList(
                                                    CardListener listener,
                                                    Object... dataExtras) {

        sendRequest(1006,
                null,
                listener,
                new JSONObject(),
                false,
                dataExtras);

    }


    /**
     * Accepts targetType only if it appears in the list stored by selectTargets. For example, with
     * "[1,3]" stored, type 3 is accepted and saved, while type 2 throws UNAVAILABLE_TARGET. An
     * empty stored list rejects every type.
     */
    protected void setTargetType(Integer targetType) throws Exception {

        //before setting it, verify that is accepted
        JSONArray accepted = getStoredTargetTypes();

        boolean isGranted = false;
        for (int i = 0; i < accepted.length(); i++) {
            // The loop does not stop at the first match. Any match sets isGranted, and getInt
            // throws if an entry is not numeric.
            if (accepted.getInt(i) == targetType) isGranted = true;
        }

        if (!isGranted) {

            throw new Exception("UNAVAILABLE_TARGET: found Target " + targetType + " is not among list of" +
                    " target you accepted " + accepted);
        }

        // Saved both in the static field and in sPrefs, so that getStoredTargetType can recover it
        // from preferences when the static field is null.
        CardManager.selectedTargetType = targetType;
        sPrefs.getInstance(this.context).putPrefInt(TargetFieldNames.targetKey,
                targetType);
    }


    /**
     * The product id is sent with request code 983. No PO is needed.
     */
    public void requestProduct(Integer productId,

                                               CardListener listener,
                                               Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("productId", productId);

            sendRequest(983, null, listener,
                    data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(983, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * startDate and quantityId are mutually exclusive, but both may be null, in which case only
     * productId is sent. With the fixed French locale, the date is formatted as day/month/year;
     * for example, day 5 of month 3 becomes "05/03/" followed by the four-digit year.
     */
    @Deprecated
    public void requestProductForDate(Integer productId,
                                                       Integer quantityId,
                                                       Date startDate,
                                                       CardListener listener,
                                                       Object... dataExtras) {

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
            if ((startDate != null) && (quantityId != null)) {
                throw new Exception("start date and quantity cannot be both non null");
            }

            // With org.json, putting a null value removes the key, so a null productId leaves
            // "productId" absent rather than sending JSON null.
            JSONObject data = new JSONObject()
                    .put("productId", productId);

            if (quantityId != null) {
                data.put("quantityId", quantityId);
            }

            if (startDate != null) {
                data.put("startDate", dateFormat.format(startDate));
            }

            sendRequest(982, null, listener,
                    data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(982, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Sends a discovery failure as a CARD_DETECTED event carrying only an error. With no listener,
     * nothing is sent.
     */
    protected void notifyDiscoveryError(String errorMessage) {

        if (listener != null) {
            listener.onEvent(CCMActions.CARD_DETECTED,
                    null,
                    getExceptionPolicy().exceptionToJSON(
                    new Exception("some malfunction prevents card discovery: " +
                            errorMessage)));
        }
    }

    /**
     * Sends empty data with code 1003. The request needs a bound app and an id already recorded by
     * onDiscovery.
     */
    public void requestPoAction(String discoveryGivenPoId,
                                                CardListener listener,
                                                Object... dataExtras) {

        sendRequest(1003,
                discoveryGivenPoId,
                listener,
                new JSONObject(),
                true, //actions require a po to be discovered!
                dataExtras);

    }



    /**
     * Uses code 986, the same as authenticateSession and sendCardRelatedData. The three differ
     * only by the keys in their data.
     */
    @Deprecated
    public void closeSession(String discoveryGivenPoId,
                                             String sessionId,
                                             CardListener listener,
                                             Object... dataExtras) {

        try {

            // A null sessionId leaves the key out of the object, by org.json's rule for null
            // values.
            JSONObject data = new JSONObject().put("sessionId", sessionId);

            sendRequest(986,
                    discoveryGivenPoId,
                    listener,
                    data,
                    true, //actions require a po to be discovered!
                    dataExtras);

        } catch (Exception e) {
            listener.onEvent(986,
                    null,
                    getExceptionPolicy().exceptionToJSON(e));
        }

    }



    /**
     * The three values are sent under fixed keys with code 995. No PO or binding is needed.
     */
    public void sendMessageEmail(String clientId,
                                                 String messageEmail,
                                                   String code,
                                                 CardListener listener,
                                                 Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("a0NsaWVudElk", clientId)
                    .put("a0VtYWls", messageEmail)
                    .put("a01lc3NhZ2U=", code)
                    ;

            sendRequest(995, null, listener,
                    data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(995, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }


    }

    /**
     * orderId goes into the PO-id slot of sendRequest. Because requiresDiscoveredPo is false, it
     * is not checked, and the factory receives the PO stored under that string, or null if there
     * is none.
     */
    public void requestSerialOrder(String clientId,
                                                   String orderId,
                                                   String serialNumber,
                                                   Integer snPoType,
                                                 JSONObject orderContents,
                                                 CardListener listener,
                                                 Object... dataExtras) {

        try {

            // A null snPoType or orderContents leaves its key out of the data, by org.json's rule
            // for null values.
            JSONObject data = new JSONObject()
                    .put("a0NsaWVudElk", clientId)
                    .put("a1NlcmlhbE51bWJlcg==", serialNumber)
                    .put("a1BPVHlwZQ==", snPoType)
                    .put("a0NvbnRlbnRz", orderContents)
                    ;

            sendRequest(993,
                    orderId, listener,
                    data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(993, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }


    }

    /**
     * Needs a bound app and a discovered PO. The five values are sent under fixed keys with code
     * 986.
     */
    public void authenticateSession(String discoveryGivenPoId, String sessionId,
                                                    String operation64, String keyReference, String signature,
                                                    boolean postLoadRead,
                                                   CardListener listener,
                                                   Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("a1Nlc3Npb25JZA==", sessionId)
                    .put("a09wZXJhdGlvbjY0", operation64)
                    .put("a0tleVJlZg==", keyReference)
                    .put("a1NpZ25hdHVyZQ==", signature)
                    .put("a1Bvc3RMb2FkUmVhZA==", postLoadRead);

            sendRequest(986, discoveryGivenPoId, listener,
                    data, true, dataExtras);

        } catch (Exception e) {

            listener.onEvent(986, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }


    /**
     * The boolean stored in the data records only whether an id was given. Since the PO is not
     * required, an id that was never discovered still sends true, and the factory receives a null
     * PO.
     */
    public void requestAdaptedToCard(String clientId,
                                                     String discoveryGivenPoId,
                                                     JSONObject orderContents,
                                                     CardListener listener,
                                                     Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("VE9ET0hBU0g6QWRhcHRlZFRvQ2FyZA==",
                            discoveryGivenPoId != null)
                    .put("a0NvbnRlbnRz", orderContents);

            sendRequest(990, discoveryGivenPoId,
                    listener,
                    data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(990, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Same code and PO requirement as authenticateSession, with card data in place of the
     * signature fields.
     */
    public void sendCardRelatedData(String discoveryGivenPoId,
                                                    String sessionId,
                                                    JSONObject cardRelatedData,
                                                    boolean postLoadRead,
                                                    CardListener listener,
                                                    Object... dataExtras) {
        try {

            JSONObject data = new JSONObject()
                    .put("a1Nlc3Npb25JZA==", sessionId)
                    .put("a0NhcmRSZWxhdGVkRGF0YQ==", cardRelatedData)
                    .put("a1Bvc3RMb2FkUmVhZA==", postLoadRead);

            sendRequest(986, discoveryGivenPoId, listener,
                    data, true, dataExtras);

        } catch (Exception e) {

            listener.onEvent(986, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }

    }

    /**
     * Needs a bound app and a discovered PO. The card name and the list-agents flag go into the
     * data with code 1002.
     */
    public void registerCard(String discoveryGivenPoId,
                                             String cardName,
                                             boolean listAgentsAfterRegistering,
                                             CardListener listener,
                                             Object... dataExtras) {
        try {

            JSONObject data = new JSONObject()
                    .put("a0NhcmROYW1l", cardName)
                    .put("a0xpc3RBZ2VudHNBZnRlclJlZ2lzdGVyaW5n", listAgentsAfterRegistering);


            sendRequest(1002, discoveryGivenPoId, listener,
                    data, true, dataExtras);

        } catch (Exception e) {

            listener.onEvent(1002, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Sends the SMS code and the flag with code 1005. No PO is passed, so it can run before
     * appBind.
     */
    public void removeCard(
            String smsCode,
            boolean listAgentsAfterRemoval,
            CardListener listener,
            Object... dataExtras) {
        try {

            JSONObject data = new JSONObject()
                    .put("a0NTTg==", smsCode)
                    .put("a0xpc3RBZ2VudHNBZnRlclJlbW92YWw=", listAgentsAfterRemoval);


            sendRequest(1005, null/*discovery irrelevant*/, listener,
                    data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(1005, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Wraps the single server string as the only element of the server list. It passes no
     * revocation value and empty extras.
     */
    @Deprecated
    public void configure(
                                          List<byte[]> applicationIdentifiers,
                                          byte[] kifSession,
                                          byte[] kvcSession,
                                          String serverConfigurationJson,
                                          String serverType) throws Exception {

        List<String> serverUrls = new ArrayList<>();
        serverUrls.add(serverConfigurationJson);

        configureServer(applicationIdentifiers,
                kifSession, kvcSession, serverUrls, serverType, null,
                new JSONObject(),
                new Object[0]);

    }

    /**
     * Same as the overload above, but passes kvcSam through as the revocation argument.
     */
    @Deprecated
    public void configure(
                                          List<byte[]> applicationIdentifiers,
                                           byte[] kifSession,
                                          byte[] kvcSession,
                                          String url,
                                          String serverType,
                                          String kvcSam) throws Exception {

        List<String> serverUrls = new ArrayList<>();
        serverUrls.add(url);

        configureServer(applicationIdentifiers,
                kifSession,
                kvcSession,
                serverUrls,
                serverType,
                kvcSam,
                new JSONObject(),
                new Object[0]);

    }

    /**
     * Passes the given server list with no revocation value and empty extras.
     */
    @Deprecated
    public void configure(
                                          List<byte[]> applicationIdentifiers,
                                          byte[] kifSession,
                                          byte[] kvcSession,
                                          List<String> serverConfigurationJson,
                                           String serverType) throws Exception {


        configureServer(applicationIdentifiers,
                kifSession,
                kvcSession,
                serverConfigurationJson,
                serverType,
                null,
                new JSONObject(), new Object[0]);

    }

    /**
     * Passes the server list and the revocation value, with empty extras.
     */
    @Deprecated
    public void configure(
                                          List<byte[]> applicationIdentifiers,
                                           byte[] kifSession,
                                          byte[] kvcSession,
                                          List<String> serverConfigurationJson,
                                          String serverType,
                                          String kvcSampRevoc) throws Exception {


        configureServer(applicationIdentifiers,
                kifSession,
                kvcSession,
                serverConfigurationJson,
                serverType,
                kvcSampRevoc,
                new JSONObject(), //empty 'extras'
                new Object[0]);

    }



    /**
     * Checks run in order (initialized, then server type legal), and either failure is thrown to
     * the caller rather than sent to a listener. Configuration must succeed before appBind or any
     * request, since they all check aidRegistered.
     */
    public void configureServer(
                                          List<byte[]> applicationIdentifiers,
                                          byte[] kifSession,
                                          byte[] kvcSession,
                                          List<String> serverConfigurationJson,
                                          String serverType,
                                          String kvcSAMRevoc,
                                          JSONObject extras,
                                          Object... dataExtras) throws Exception {


        if (!isInitialized())
            throw new Exception("MANAGER_UNINITIALIZED Initialize was not called ");

        if (!getSpecialization().serverTypeLegal(serverType)) {
            throw new Exception("ILLEGAL_SERVER_TYPE: this server type is not accepted by this build of CCM");
        }


        // Built with the context stored by initialize, which the isInitialized check above ensures
        // is set.
        CCMConfigurationObject.create(this.context,
                applicationIdentifiers,
                kifSession,
                kvcSession,
                serverConfigurationJson,
                serverType,
                kvcSAMRevoc,
                extras);

        // Set only after create returns. If create throws, aidRegistered keeps its previous value.
        aidRegistered = true;

        // Rebuilt from the new configuration, which replaces the policy created in the constructor
        // or set through setExceptionPolicy.
        exceptionPolicy = getSpecialization().getExceptionPolicyFactory().create(CCMConfigurationObject.getInstance());
    }

    /**
     * Passes the caller's extras through with no revocation value.
     */
    @Deprecated
    public void configure(
                                          List<byte[]> applicationIdentifiers,
                                          byte[] kifSession,
                                          byte[] kvcSession,
                                          List<String> serverConfigurationJson,
                                           String serverType,
                                         JSONObject extras) throws Exception {

        configureServer(applicationIdentifiers,
                kifSession,
                kvcSession,
                serverConfigurationJson,
                serverType,
                null,
                extras,
                new Object[0]);
    }

    /**
     * adds contextual data to the configuration, or keeps it aside if there is no configuration yet
     */
    public void addData(Map<String,Object> data) {

        // With no configuration yet, the entries are put in the static mDictionnaryData map, which
        // is created on the first entry. An empty map therefore creates nothing, and a key added
        // twice keeps the later value. A null map is only logged.
        CCMConfigurationObject ccm = CCMConfigurationObject.getInstance();

        if (ccm == null || data == null) {
            if (data == null) {
                D.x("addData", getClass(),
                        new Exception("data in addData should not be null"));
            } else {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    if (CCMConfigurationObject.mDictionnaryData == null) {
                        CCMConfigurationObject.mDictionnaryData = new HashMap<>();
                    }
                    CCMConfigurationObject.mDictionnaryData.put(entry.getKey(), entry.getValue());
                }
            }
            return;
        }

        // With a configuration in place, each entry is handed to it one by one. This path does not
        // touch mDictionnaryData.
        for (Map.Entry<String, Object> entry : data.entrySet()) {

            ccm.addContextualData(entry.getKey(), entry.getValue());
        }

    }

    /**
     * The bundle is sent under a single key with code 1000. No PO or binding is needed.
     */
    public void authenticate(JSONObject authenticationBundle, CardListener cardListener,
                                             Object... dataExtras) {

        try {

            JSONObject data = new JSONObject().put("a0F1dGhlbnRpY2F0aW9uQnVuZGxl",
                    authenticationBundle);

            sendRequest(1000, null, cardListener,
                    data, false, dataExtras);
        } catch (Exception e) {

            cardListener.onEvent(1000, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }

    }

    /**
     * The Integer and object arguments are not checked. By org.json's rule, a null
     * storedValueIncrease, locationId, paymentToken, order list or card data simply leaves that
     * key out of the data.
     */
    public void requestPayment(boolean npwPaymentCard,
                                               boolean registerCard,
                                               String paymentToken,
                                               JSONArray overridenOrderList,
                                               Integer storedValueIncrease,
                                               Integer locationId,
                                               JSONObject cardRelatedData,
                                               CardListener cardListener,
                                               Object... dataExtras) {
        int requestCode = 992;

        try {

            JSONObject data =
                    new JSONObject()
                            .put("a05ld1BheW1lbnRDYXJk", npwPaymentCard)
                            .put("a1JlZ2lzdGVyQ2FyZA==", registerCard)
                            .put("a1BheW1lbnRUeXBl", paymentToken)
                            .put("a1N0b3JlZFZhbHVlSW5jcmVhc2U=", storedValueIncrease)
                            .put("a0xvY2F0aW9u", locationId)
                            .put("a1Byb2R1Y3Rz", overridenOrderList)
                            .put("a0NhcmRSZWxhdGVkRGF0YQ==", cardRelatedData);

            sendRequest(requestCode, null, cardListener, data, false, dataExtras);

        } catch (Exception e) {

            cardListener.onEvent(requestCode, null,
                    getExceptionPolicy()
                            .exceptionToJSON(e));
        }

    }




    /**
     * Failures are thrown rather than reported to a listener. The app must be initialized and
     * bound, and the specialization must allow the choice for the configured server type.
     */
    public void selectTargets(int... targetTypes) throws Exception {

        if (!isInitialized()) throw new Exception("NO_INITIALIZATION : " +
                "call initialize() first please");

        // Targets can only be chosen while bound, that is, after appBind completed.
        if (!isBound()) throw new Exception("APP_UNBOUND : " +
                "REQUEST_ORDER : app must be bound with appBind() call");

        if (!getSpecialization().targetChoiceCompatibleWithServerType(
                CCMConfigurationObject.getInstance().getServerType(),
                targetTypes)) {

            throw new Exception("ILLEGAL_TARGET_FOR_CURRENT_SERVER_TYPE: this choice of target is illegal for our current serverType: " +
                    Arrays.toString(targetTypes) + " ");
        }

        JSONArray targetArray = new JSONArray();

        // The stored list is the JSON text read back by getStoredTargetTypes; for example,
        // selectTargets(1, 3) stores "[1,3]". Duplicates are kept as given.
        for (int i : targetTypes) {
            targetArray.put(i);
        }

        sPrefs.getInstance(this.context).putPrefString(TargetFieldNames.targetsKey,
                targetArray.toString());


        // Called only after the new list is saved, so anything read by this call already sees the
        // new choice.
        getDiscoveryWatcher().onTargetSelectionChanged();
    }

    public boolean isBound() {
        return bound;
    }



    /**
     * Sends null data and no extras with code 984. No PO is needed.
     */
    @Deprecated
    public void getCardState(CardListener cardListener) {
        try {

            sendRequest(984, null, cardListener,
                    null, false);

        } catch (Exception e) {

            cardListener.onEvent(984, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Sends empty data with code 1004. No PO is needed.
     */
    public void listAgents(CardListener listener,
                                           Object... dataExtras) {

        sendRequest(1004,
                null,
                listener,
                new JSONObject(),
                false,
                dataExtras);
    }

    /**
     * Same checks and data as requestProductForDate, but sent with request code 900.
     */
    @Deprecated
    public void requestProductOrder(Integer productId,
                                                            Integer quantityId,
                                                            Date startDate,
                                                            CardListener listener,
                                                            Object... dataExtras) {

        int requestCode = 900;


        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
            if ((startDate != null) && (quantityId != null)) {
                throw new Exception("start date and quantity cannot be both non null");

            }

            JSONObject data = new JSONObject().put("productId", productId);

            if (quantityId != null) {
                data.put("quantityId", quantityId);
            }

            if (startDate != null) {
                data.put("startDate", dateFormat.format(startDate));
            }

            sendRequest(requestCode, null, listener, data, false, dataExtras);

        } catch (Exception e) {

            listener.onEvent(requestCode, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }




    /**
     * The SMS code is sent with code 1001. A null code leaves its key out of the data.
     */
    public void validateSmsCode(String smsCode,
                                           CardListener listener,
                                           Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("a1NNU0NvZGU=", smsCode);

            sendRequest(1001,
                    null, //no specific PO target for this order!
                    listener,
                    data,
                    false,
                    dataExtras);

        } catch (Exception e) {

            listener.onEvent(1001, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }


    /**
     * The purchase id and serial number are sent with code 1008. No PO or binding is needed.
     */
    public void requestPurchaseRecord(String purchaseId,
                                                 String serialNumber,
                                                CardListener listener,
                                                Object... dataExtras) {
        try {

            JSONObject data = new JSONObject()
                    .put("a1B1cmNoYXNlSWQ=", purchaseId)
                    .put("a1NlcmlhbE51bWJlcg==", serialNumber);


            sendRequest(1008,
                    null, //no specific PO target for this order!
                    listener,
                    data,
                    false,
                    dataExtras);
        } catch (Exception e) {

            listener.onEvent(1008, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Needs a bound app and an id recorded by onDiscovery. The flag is sent with code 973.
     */
    public void requestCardRecords(String discoveryGivenPoId,
                                                   boolean recordInCt,
                                                 CardListener listener,
                                                 Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("a1dpdGhSZWNvcmRz", recordInCt);


            sendRequest(973,
                    discoveryGivenPoId,
                    listener,
                    data,
                    true,
                    dataExtras);
        } catch (Exception e) {

            listener.onEvent(973, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }


    /**
     * The client id is sent with code 994. No PO is needed.
     */
    public void requestClientStatus(String clientId,
                                                    CardListener listener,
                                                    Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("a0NsaWVudElk", clientId);


            sendRequest(994,
                    null, //no specific PO target for this order!
                    listener,
                    data,
                    false,
                    dataExtras);
        } catch (Exception e) {

            listener.onEvent(994, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Same data as requestClientStatus, sent with code 991.
     */
    public void removeClient(
                                             String clientId,
                                             CardListener listener,
                                             Object... dataExtras) {

        try {

            JSONObject data = new JSONObject()
                    .put("a0NsaWVudElk", clientId);


            sendRequest(991,
                    null, //no specific PO target for this order!
                    listener,
                    data,
                    false,
                    dataExtras);
        } catch (Exception e) {

            listener.onEvent(991, null,
                    getExceptionPolicy().exceptionToJSON(e));
        }
    }

    /**
     * Reads the static field shared by all instances. It is 0 after construction until a discovery
     * passes setTargetType.
     */
    public int getTargetType() {
        return CardManager.selectedTargetType;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * Can be a caller-set policy only until the next configureServer or setSpecialization replaces
     * it.
     */
    public ExceptionPolicy getExceptionPolicy() {
        return exceptionPolicy;
    }

    /**
     * Relies on the context stored by initialize.
     */
    private Context getContext() {
        // Calls getApplicationContext on the stored context, which is already an application
        // context.
        return context.getApplicationContext();
    }



    /**
     * Falls back to sPrefs only when the static field is null, and caches what it reads there in
     * the static field.
     */
    protected int getStoredTargetType() {
        if (this.selectedTargetType == null) {
            CardManager.selectedTargetType = sPrefs.getInstance(this.context)
                    .getPrefInt(TargetFieldNames.targetKey);
        }
        return this.selectedTargetType;
    }

    /**
     * Throws NO_SPECIALIZATION when no specialization is set. Every factory lookup in this manager
     * goes through here.
     */
    public Specialization getSpecialization() throws Exception {

        if (specialization != null) {
            return specialization;
        }

        throw new Exception("NO_SPECIALIZATION: This build of " +
                "CCM has no specialization. This is a CCM developer problem");
    }


    /**
     * Reads the list saved by selectTargets, defaulting to "[]". If the stored text does not
     * parse, it logs the text and returns an empty array, so setTargetType then rejects every
     * target.
     */
    protected JSONArray getStoredTargetTypes() {

        JSONArray targets = new JSONArray();
        String stringTargets = sPrefs.getInstance(this.context).getPrefString(
                TargetFieldNames.targetsKey,
                "[]");
        try {

            targets = new JSONArray(stringTargets);

        } catch (Exception e) {

            D.x("getTargetTypes", getClass(), e, " error getting targets. targets: " + stringTargets + " ");
        }

        return targets;

    }
    /**
     * Replaces the specialization and rebuilds the policy from the current configuration. Before
     * configureServer, that configuration may be null, just as in the constructor.
     */
    @Override
    public void setSpecialization(Specialization calypsoSpecialization) {
        this.specialization = calypsoSpecialization;
        exceptionPolicy = specialization.getExceptionPolicyFactory().create(CCMConfigurationObject.getInstance());
    }

    /**
     * Returns the PO last assigned in onDiscovery, or null until a discovery has passed the target
     * check.
     */
    private DiscoveredPortableObject getDiscoveredPo() {
        return discoveredPo;
    }


}
