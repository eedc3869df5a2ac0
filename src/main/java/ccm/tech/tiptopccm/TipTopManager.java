package ccm.tech.tiptopccm;

import android.app.Activity;
import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.SpiCardManagerCore;

import com.gallavik.toolbox.spirtechmodule.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TipTopManager {

    /**
     * TipTopManager instance to be used
     */
    private static TipTopManager mInstance;

    /**
     * SpiCardManager instance to be used
     */
    private SpiCardManagerCore mSpiCardManagerDelegate;

    /**
     * Initialization state
     */
    private boolean mIsInitialized;

    /**
     * Id of discovered card
     */
    private String mDiscoveredCardId;

    /**
     * Return the SpiCardManagerCore delegate, initializing it with the TipTop specialization on first use.
     *
     * @return the SpiCardManagerCore delegate
     */
    private SpiCardManagerCore getCCMCoreDelegate() {
        // The first use of any kind, including initialize, installs TipTopSpecialization on the
        // shared core instance before any other call reaches the core.
        if (mSpiCardManagerDelegate == null) {
            mSpiCardManagerDelegate = SpiCardManagerCore.getInstance();
            mSpiCardManagerDelegate.setSpecialization(new TipTopSpecialization());
        }
        return mSpiCardManagerDelegate;
    }

    public TipTopManager() {
        mIsInitialized = false;
        // Stays empty until a card is detected, and the request methods forward whatever value it
        // holds.
        mDiscoveredCardId = "";
    }

    /**
     * Must always call getInstance method instead of the constructor. This method return a new instance of TipTopManager or the current one.
     *
     * @return TipTopManager
     */
    public static TipTopManager getInstance() {
        if (mInstance == null) {
            mInstance = new TipTopManager();
        }
        return mInstance;
    }

    /**
     * Method to inform the library that it's time to listen to a card.
     * This method must be called before any communication with MeSS.
     *
     * @param activity     activity
     * @param cardListener card listener
     */
    public void appBind(Activity activity, final CardListener cardListener) {
        // When called before initialize, the failure goes to the listener as an APP_BOUND event
        // and nothing is thrown. TipTopExceptionPolicy turns this message into error -116.
        if (!mIsInitialized) {
            Exception exception = new Exception("MANAGER_UNINITIALIZED");
            ExceptionPolicy tiptopExceptionPolicy = getCCMCoreDelegate().getExceptionPolicy();
            cardListener.onEvent(TipTopActions.APP_BOUND, null, tiptopExceptionPolicy.exceptionToJSON(exception));
            return;
        }
        // An existing binding is released first, so at most one binding is active.
        if (getCCMCoreDelegate().appIsBound()) {
            appUnbind(activity);
        }

        getCCMCoreDelegate().appBind(activity, (actionId, object, exception) -> {
            if (actionId == TipTopActions.CARD_DETECTED && exception == null) {
                // The card id is stored for later requests, with "noId" when the key is absent.
                // The id and description are removed before the listener sees the object.
                mDiscoveredCardId = object.optString("discoveryGivenPoId", "noId");
                object.remove("discoveryGivenPoId");
                object.remove("description");
            } else if (actionId == TipTopActions.APP_BOUND && exception == null) {
                try {
                    // Target selection failures are only logged, and APP_BOUND is still delivered
                    // as a success.
                    getCCMCoreDelegate().targetSelect(0, 2);
                } catch (Exception ccmException) {
                    Logger.error("appBind", getClass(), ccmException, "select card problem");
                }
            }
            // Every event is forwarded, including errors and actions this wrapper does not
            // inspect.
            cardListener.onEvent(actionId, object, exception);
        });
    }

    /**
     * Method to inform the library that it must stop listening to a card.
     * This method must be called after communication with MeSS.
     *
     * @param activity activity
     */
    public void appUnbind(Activity activity) {
        getCCMCoreDelegate().appUnbind(activity);
    }

    /**
     * @param cardListener the cardListener
     */
    public void getInformation(final CardListener cardListener) {
        getCCMCoreDelegate().getInformation((actionId, object, exception) -> {
            // Version fields are added only when there is a payload; ccmDate is replaced by the
            // fixed date field. Any put failure escapes the callback as a RuntimeException.
            if (object != null) {
                try {
                    object.put("tiptopVersion", "76");
                    object.put("date", "2023-07-13");
                    object.remove("ccmDate");
                } catch (Exception e) {
                    throw new RuntimeException("TipTopManager", e);
                }
            }
            cardListener.onEvent(actionId, object, exception);
        });
    }

    /**
     * Method to initialize the manager. This method must be called before binding application
     *
     * @param context context
     * @throws Exception exception if the library initialization fails
     */
    public void initialize(Context context, String projectId) throws Exception {
        // Passing the application context means the core never receives the caller's Activity.
        getCCMCoreDelegate().initialize(context.getApplicationContext());

        List<String> mTemplates = new ArrayList<>();
        mTemplates.add("");
        mTemplates.add(projectId);

        getCCMCoreDelegate().aidRegister(new ArrayList<>(), null, null, mTemplates, "PROJ",
                "", null);
        // Set only after both core calls return. If either throws, appBind keeps reporting
        // MANAGER_UNINITIALIZED.
        mIsInitialized = true;
    }

    /**
     * Forwards the request provided by host to the card.
     */
    public void sendRequest(String path, Map<String, String> headers, String method, String body,
                            final CardListener cardListener) {
        // The request is sent with REQUEST_RECEIVED as its action id. TipTopTransactionFactory
        // routes that id to RemoteCardTransaction, aimed at the card from the last CARD_DETECTED
        // event.
        try {
            JSONObject cardRequestJson = new JSONObject();
            cardRequestJson.put("method", method);
            cardRequestJson.put("path", path);
            cardRequestJson.put("headers", headers);
            cardRequestJson.put("body", body);

            getCCMCoreDelegate().otherCallByCCMActionId(TipTopActions.REQUEST_RECEIVED, mDiscoveredCardId, cardListener, cardRequestJson, false);
        } catch (JSONException e) {
            throw new RuntimeException("TipTopManager", e);
        }
    }

    /**
     * Sends signed request package directly to the card.
     * keyRef and signature need to be provided by host.
     */
    public void sendRequestSigned(String request64, String keyRef, String signature, final CardListener cardListener) {

        // The signed package is forwarded unchanged, using the same action id and card id as
        // sendRequest.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("request64", request64);
            requestJson.put("signature", signature);
            requestJson.put("keyRef", keyRef);

        } catch (JSONException e) {
            throw new RuntimeException("TipTopManager", e);
        }
        getCCMCoreDelegate().otherCallByCCMActionId(TipTopActions.REQUEST_RECEIVED, mDiscoveredCardId, cardListener, requestJson, false);
    }
}
