/*
 * Exposes one shared facade whose public methods forward card, authentication, configuration and
 * purchase requests to a single CardManager, mostly just renaming the call. getInstance returns
 * the shared object. getDelegate creates the CardManager on the first call that needs it, so every
 * forwarding method reaches the same delegate. Results come back through the CardListener passed
 * in, and the trailing data varargs are forwarded as given. getFutures builds a separate wrapper
 * bound to this object for callers that want request futures instead of listeners.
 */
package ccm.gallavik.calypsocardmanager.front;

import android.app.Activity;
import android.content.Context;

import ccm.gallavik.calypsocardemanager.SpecializationAware;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SpecializationAware by handing the Specialization to the delegate, so the facade
 * itself keeps no specialization.
 */
public class SpiCardManagerCore implements SpecializationAware {
   private static final boolean kDoc = false;
   protected static final int VERSION = 2;
   /**
    * Holds the object returned by getInstance; it is null until the first getInstance call, and
    * this class never resets it.
    */
   private static SpiCardManagerCore mCurrentInstance;
   /**
    * Created lazily and kept for the lifetime of this object; every method reads it through
    * getDelegate rather than directly.
    */
   private CardManager mDelegate;

   /**
    * Private, so code outside this class can only get an instance through getInstance.
    */
   private SpiCardManagerCore() {
   }

   private void log(String s) {
   }

   /**
    * Creates the CardManager on first use rather than in the constructor, so no delegate exists
    * until some request or setting is made; later calls return that same delegate.
    */
   private CardManager getDelegate() {
      if (this.mDelegate == null) {
         this.mDelegate = new CardManager();
      }

      return this.mDelegate;
   }

   /**
    * Lazily builds the shared instance: the first call constructs it and every later call returns
    * that same object.
    */
   public static SpiCardManagerCore getInstance() {
      if (mCurrentInstance == null) {
         mCurrentInstance = new SpiCardManagerCore();
      }

      return mCurrentInstance;
   }

   public void addData(Map<String, Object> data) {
      this.getDelegate().addData(data);
   }

   public void agentCardCloseSession(CardListener listener, Object... data) {
      this.getDelegate().requestCardList(listener, data);
   }

   public void agentCardList(CardListener listener, Object... data) {
      this.getDelegate().listAgents(listener, data);
   }

   public void agentCardRegister(String agentId, String mobilePhone, boolean b, CardListener listener, Object... data) {
      this.getDelegate().registerCard(agentId, mobilePhone, b, listener, data);
   }

   public void agentCardRemove(String agentId, boolean b, CardListener listener, Object... data) {
      this.getDelegate().removeCard(agentId, b, listener, data);
   }

   public void agentCardVerify(String poId, CardListener listener, Object... data) {
      this.getDelegate().requestPoAction(poId, listener, data);
   }

   @Deprecated
   public void aidRegister(List<byte[]> agentsAidsList, byte[] chipAid, byte[] moneyAid, String patToSrvNameUrl, String patToNamesFile) throws Exception {
      this.getDelegate().configure(agentsAidsList, chipAid, moneyAid, patToSrvNameUrl, patToNamesFile);
   }

   @Deprecated
   public void aidRegister(List<byte[]> agentsAidsList, byte[] chipAid, byte[] moneyAid, String patToSrvNameUrl, String patToNamesFile, String bearerNameSystemType) throws Exception {
      this.getDelegate().configure(agentsAidsList, chipAid, moneyAid, patToSrvNameUrl, patToNamesFile, bearerNameSystemType);
   }

   @Deprecated
   public void aidRegister(List<byte[]> agentsAidsList, byte[] chipAid, byte[] moneyAid, List<String> accessAuthKeys, String namesSourceFile) throws Exception {
      this.getDelegate().configure(agentsAidsList, chipAid, moneyAid, accessAuthKeys, namesSourceFile);
   }

   @Deprecated
   public void aidRegister(List<byte[]> agentsAidsList, byte[] chipAid, byte[] moneyAid, List<String> accessAuthKeys, String namesSourceFile, String bearerNameSystemType) throws Exception {
      this.getDelegate().configure(agentsAidsList, chipAid, moneyAid, accessAuthKeys, namesSourceFile, bearerNameSystemType);
   }

   /**
    * The only aidRegister overload not marked deprecated; unlike the others it routes to
    * configureServer and also forwards the data varargs.
    */
   public void aidRegister(List<byte[]> agentsAidsList, byte[] chipAid, byte[] moneyAid, List<String> accessAuthKeys, String namesLibPath, String namesLibResName, JSONObject brokerNameAuthInfo, Object... data) throws Exception {
      this.getDelegate().configureServer(agentsAidsList, chipAid, moneyAid, accessAuthKeys, namesLibPath, namesLibResName, brokerNameAuthInfo, data);
   }

   @Deprecated
   public void aidRegister(List<byte[]> agentsAidsList, byte[] chipAid, byte[] moneyAid, List<String> accessAuthKeys, String bearerNameSrcFile, JSONObject brokerNameAuthInfo) throws Exception {
      this.getDelegate().configure(agentsAidsList, chipAid, moneyAid, accessAuthKeys, bearerNameSrcFile, brokerNameAuthInfo);
   }

   /**
    * appBind, appIsBound and appUnbind all act on the same delegate, so appIsBound reports the
    * binding state kept by the delegate.
    */
   public void appBind(Activity baseActivity, CardListener listener) {
      this.getDelegate().appBind(baseActivity, listener);
   }

   public boolean appIsBound() {
      return this.getDelegate().isBound();
   }

   public void appUnbind(Activity baseActivity) {
      this.getDelegate().appUnbind(baseActivity);
   }

   public void authConfirm(String pin, CardListener listener, Object... data) {
      this.getDelegate().validateSmsCode(pin, listener, data);
   }

   public void authStart(JSONObject auth, CardListener listener, Object... data) {
      this.getDelegate().authenticate(auth, listener, data);
   }

   public void cardDirectLoad(String vadNumber, String counterPrefix, JSONObject data2send, boolean orderCardReading, CardListener listener, Object... data) {
      this.getDelegate().sendCardRelatedData(vadNumber, counterPrefix, data2send, orderCardReading, listener, data);
   }

   public void cardLoad(String vadNumber, String counterPrefix, String groupNumber, String cardNumber, String cardSecDesc, boolean b, CardListener listener, Object... data) {
      this.getDelegate().authenticateSession(vadNumber, counterPrefix, groupNumber, cardNumber, cardSecDesc, b, listener, data);
   }

   public void contentsRead(String counterPrefix, boolean orderRefreshCards, CardListener listener, Object... data) {
      this.getDelegate().requestCardRecords(counterPrefix, orderRefreshCards, listener, data);
   }

   public ExceptionPolicy getExceptionPolicy() {
      return this.getDelegate().getExceptionPolicy();
   }

   /**
    * Each call returns a new futures wrapper rather than a cached one, and setSPMCore links it
    * back to this facade; without that link every request on the wrapper throws an Error from its
    * checks.
    */
   public SpiCardManagerFuturesCore getFutures() {
      SpiCardManagerFuturesCore futures = SpiCardManagerFuturesCore.create();
      futures.setSPMCore(this);
      return futures;
   }

   public void getInformation(CardListener listener) {
      this.getDelegate().getVersion(listener);
   }

   /**
    * Declared to throw; SpiCardManagerFuturesCore turns any exception from here into an Error.
    */
   public Specialization getSpecialization() throws Exception {
      return this.getDelegate().getSpecialization();
   }

   public void initialize(Context baseCtx) {
      this.getDelegate().initialize(baseCtx);
   }

   /**
    * Generic entry point: the caller supplies the action id and an optional subMode, and
    * sendRequest receives both unchanged; purchaseFetchCart below uses the same path with a fixed
    * id.
    */
   public void otherCallByCCMActionId(int ccmAction, String subMode, CardListener listener, JSONObject data2send, boolean orderCardReading, Object... data) {
      this.getDelegate().sendRequest(ccmAction, subMode, listener, data2send, orderCardReading, data);
   }

   @Deprecated
   public void productLoad(String counterPrefix, String productIdName, CardListener listener, Object... data) {
      this.getDelegate().closeSession(counterPrefix, productIdName, listener, data);
   }

   /**
    * Builds a two-key JSONObject holding cartId and remember, then sends it through the generic
    * sendRequest path with action id 1010, no subMode and no card reading ordered.
    */
   public void purchaseFetchCart(String cartId, boolean remember, CardListener listener, Object... data) {
      JSONObject req = new JSONObject();

      // Any exception from put is discarded and the request is still sent with the keys set so
      // far; a null cartId leaves that key out, because org.json's put with a null value removes
      // the mapping.
      try {
         req.put("a0NhcnRJZA==", cartId).put("a1JlbWVtYmVyQ2FydElk", remember);
      } catch (Exception e) {
      }

      this.getDelegate().sendRequest(1010, null, listener, req, false, data);
   }

   public void purchaseHistory(String counterPrefix, CardListener listener, Object... data) {
      this.getDelegate().requestClientStatus(counterPrefix, listener, data);
   }

   public void purchaseOffer(String counterPrefix, String requestedProductCode, JSONObject map, CardListener listener, Object... data) {
      this.getDelegate().requestAdaptedToCard(counterPrefix, requestedProductCode, map, listener, data);
   }

   /**
    * Short form that passes null for operationContext, relatedProductCode and data2send to the
    * same requestSerialOrder call used by the seven-argument overload below.
    */
   public void purchaseOperation(String counterPrefix, String operationId, CardListener listener, Object... data) {
      this.getDelegate().requestSerialOrder(counterPrefix, operationId, null, null, null, listener, data);
   }

   public void purchaseOperation(String counterPrefix, String operationId, String operationContext, Integer relatedProductCode, JSONObject data2send, CardListener listener, Object... data) {
      this.getDelegate().requestSerialOrder(counterPrefix, operationId, operationContext, relatedProductCode, data2send, listener, data);
   }

   public void purchasePayInfo(String counterPrefix, CardListener listener, Object... data) {
      this.getDelegate().removeClient(counterPrefix, listener, data);
   }

   /**
    * Forwards to the full overload with the mode "NORMAL_PAYMENT" and null dealer location, id and
    * data. By position, the boolean checkPIN fills the second slot (trustSeller in the full
    * overload) and the mode string fills the third.
    */
   @Deprecated
   public void purchasePayment(boolean verifyClient, boolean checkPIN, JSONArray towLSamDatas, CardListener listener, Object... data) {
      this.purchasePayment(verifyClient, checkPIN, "NORMAL_PAYMENT", towLSamDatas, null, null, null, listener, data);
   }

   /**
    * trustSeller picks the mode string: true gives "TRUSTED_UNSIGNED_PAYMENT" and false gives
    * "NORMAL_PAYMENT". As in the overload above, the boolean checkPIN fills the second slot and
    * the dealer fields are null.
    */
   @Deprecated
   public void purchasePayment(boolean verifyClient, boolean checkPIN, boolean trustSeller, JSONArray towLSamDatas, CardListener listener, Object... data) {
      this.purchasePayment(verifyClient, checkPIN, trustSeller ? "TRUSTED_UNSIGNED_PAYMENT" : "NORMAL_PAYMENT", towLSamDatas, null, null, null, listener, data);
   }

   public void purchasePayment(boolean verifyClient, boolean trustSeller, String checkPIN, JSONArray towLSamDatas, Integer dealerLocaCode, Integer dealerId, JSONObject dataDealer, CardListener listener, Object... data) {
      this.getDelegate().requestPayment(verifyClient, trustSeller, checkPIN, towLSamDatas, dealerLocaCode, dealerId, dataDealer, listener, data);
   }

   public void purchaseRefund(String counterPrefix, String sessionId, CardListener listener, Object... data) {
      this.getDelegate().requestPurchaseRecord(counterPrefix, sessionId, listener, data);
   }

   public void purchaseRequestToSupport(String counterPrefix, String offerId, String email, CardListener listener, Object... data) {
      this.getDelegate().sendMessageEmail(counterPrefix, offerId, email, listener, data);
   }

   /**
    * Takes the listener before the other arguments, unlike most methods here, and forwards
    * fromDate and toDate unchanged.
    */
   public void requestPurchaseHistory(CardListener listener, long fromDate, long toDate, Object... data) {
      this.getDelegate().requestHistory(listener, fromDate, toDate, data);
   }

   /**
    * Stores nothing locally; the policy lives on the delegate, which getDelegate creates first if
    * this is the first call.
    */
   public void setExceptionPolicy(ExceptionPolicy policy) {
      this.getDelegate().setExceptionPolicy(policy);
   }

   /**
    * Also reached from SpiCardManagerFuturesCore.setSpecialization once that wrapper has a core;
    * only the delegate keeps the value.
    */
   @Override
   public void setSpecialization(Specialization specs) {
      this.getDelegate().setSpecialization(specs);
   }

   /**
    * The varargs ids reach selectTargets as one int array, so a call with no ids passes an empty
    * array.
    */
   public void targetSelect(int... ids) throws Exception {
      this.getDelegate().selectTargets(ids);
   }
}
