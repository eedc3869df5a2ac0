/*
 * Wraps the shared card-manager facade so that each request returns an SPMRequestFuture instead of
 * taking a CardListener. Every public request method first runs checks, which throws an Error when
 * no core is set or its Specialization cannot be read. It then captures its arguments in an
 * SpiCardCall and pairs that with an action id through createWrappedCall. That wrapper goes to the
 * factory together with the core's Specialization and this object. The core is called only when
 * the wrapper's spiCardManagerCall receives a listener, and instances normally come from
 * SpiCardManagerCore.getFutures, which also sets the core.
 */
package ccm.gallavik.calypsocardmanager.front;

import ccm.gallavik.calypsocardemanager.SPMRequestFutureFactory;
import ccm.gallavik.calypsocardemanager.SpecializationAware;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpiCardManagerFuturesCore implements SpecializationAware {
   private static final boolean kDoc = false;
   /**
    * Each instance has its own factory, and every future built by this instance comes from it.
    */
   private SPMRequestFuture.Factory mFuturesFactory = new SPMRequestFutureFactory();
   /**
    * Must be set through setSPMCore before any request method is called, otherwise checks throws
    * an Error; getFutures sets it.
    */
   private SpiCardManagerCore mSPMCore;

   private SpiCardManagerFuturesCore() {
   }

   /**
    * Runs at the start of each request: the null test guards the core, and reading the
    * Specialization makes a missing one fail as an Error before the SpiCardCall is built.
    */
   private void checks() {
      if (this.mSPMCore == null) {
         throw new Error("no SpiCardManagerCore given to SpiCardManagerFutureCore. Have you called SpiCardManagerFutureCore.setSpiCardManagerCore()? ");
      } else {
         this.getCoreSpecWithoutException();
      }
   }

   /**
    * Package-private because the constructor is private; code outside the package obtains
    * instances through SpiCardManagerCore.getFutures.
    */
   static SpiCardManagerFuturesCore create() {
      return new SpiCardManagerFuturesCore();
   }

   /**
    * Reads the core's Specialization at this moment and passes it, together with the deferred call
    * and this wrapper, to the factory.
    */
   private SPMRequestFuture createFuture(SPMRequestFuture.CallWrapper piece1step) {
      return this.mFuturesFactory.create(piece1step, this.getCoreSpecWithoutException(), this);
   }

   /**
    * Adapts the private SpiCardCall to the CallWrapper the factory expects and fixes the action id
    * that getCCMAction reports; the final parameters are captured so the call can run later.
    */
   private SPMRequestFuture.CallWrapper createWrappedCall(final int ccmAction, final SpiCardManagerFuturesCore.SpiCardCall call) {
      return new SPMRequestFuture.CallWrapper() {
         @Override
         public int getCCMAction() {
            return ccmAction;
         }

         @Override
         public void spiCardManagerCall(CardListener listener) {
            call.spiCardManagerCall(listener);
         }
      };
   }

   private void log(String s) {
   }

   /**
    * Turns the checked exception from getSpecialization into an Error with a setup hint, so the
    * request methods need no throws clause.
    */
   private Specialization getCoreSpecWithoutException() {
      try {
         return this.mSPMCore.getSpecialization();
      } catch (Exception e) {
         throw new Error("no Specialization in SpiCardManagerCore. Error was encountered in SpiCardManagerFutureCore. Have you called SpiCardManagerCore.setSpecialization()?  ");
      }
   }

   /**
    * Reports action id 1000, the same id used by authStart and authStart2.
    */
   public SPMRequestFuture authConfirm(final String pin, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(1000, new SpiCardManagerFuturesCore.SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.authConfirm(pin, listener, data);
         }
      }));
   }

   public SPMRequestFuture authStart(final JSONObject authCard, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(1000, new SpiCardManagerFuturesCore.SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.authStart(authCard, listener, data);
         }
      }));
   }

   /**
    * Same action id and same core call as authStart; only the method name differs.
    */
   public SPMRequestFuture authStart2(final JSONObject authCard, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(1000, new SpiCardManagerFuturesCore.SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.authStart(authCard, listener, data);
         }
      }));
   }

   /**
    * cardDirectLoad and cardLoad both report action id 986, though each reaches a different core
    * method.
    */
   public SPMRequestFuture cardDirectLoad(final String vadNumber, final String counterPrefix, final JSONObject data2send, final boolean orderCardReading, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(986, new SpiCardManagerFuturesCore.SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.cardDirectLoad(vadNumber, counterPrefix, data2send, orderCardReading, listener, data);
         }
      }));
   }

   public SPMRequestFuture cardLoad(final String vadNumber, final String counterPrefix, final String groupNumber, final String cardNumber, final String cardSecDesc, final boolean orderCardReading, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(986, new SpiCardManagerFuturesCore.SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.cardLoad(vadNumber, counterPrefix, groupNumber, cardNumber, cardSecDesc, orderCardReading, listener, data);
         }
      }));
   }

   /**
    * Reports action 973; orderRefreshCards is passed straight through to the core.
    */
   public SPMRequestFuture contentsRead(final String counterPrefix, final boolean orderRefreshCards, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(973, new SpiCardManagerFuturesCore.SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.contentsRead(counterPrefix, orderRefreshCards, listener, data);
         }
      }));
   }

   /**
    * The caller's ccmAction serves both as the id the wrapper reports and as the id the core
    * sends, so the two always match.
    */
   public SPMRequestFuture otherCallByCCMActionId(final int ccmAction, final String subMode, final JSONObject data2send, final boolean orderCardReading, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(ccmAction, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.otherCallByCCMActionId(ccmAction, subMode, listener, data2send, orderCardReading, data);
         }
      }));
   }

   /**
    * The id 1010 matches the one the core's purchaseFetchCart sends, so the action the future
    * reports equals the request actually issued.
    */
   public SPMRequestFuture purchaseFetchCart(final String cartId, final boolean remember, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(1010, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseFetchCart(cartId, remember, listener, data);
         }
      }));
   }

   public SPMRequestFuture purchaseHistory(final String counterPrefix, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(994, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseHistory(counterPrefix, listener, data);
         }
      }));
   }

   public SPMRequestFuture purchaseOffer(final String counterPrefix, final String requestedProductCode, final JSONObject map, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(990, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseOffer(counterPrefix, requestedProductCode, map, listener, data);
         }
      }));
   }

   /**
    * Both purchaseOperation overloads report action 993; this one forwards every optional field,
    * while the next lets the core fill those fields with null.
    */
   public SPMRequestFuture purchaseOperation(final String counterPrefix, final String operationId, final String operationContext, final Integer relatedProductCode, final JSONObject data2send, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(993, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseOperation(counterPrefix, operationId, operationContext, relatedProductCode, data2send, listener, data);
         }
      }));
   }

   public SPMRequestFuture purchaseOperation(final String counterPrefix, final String operationId, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(993, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseOperation(counterPrefix, operationId, listener, data);
         }
      }));
   }

   public SPMRequestFuture purchasePayInfo(final String counterPrefix, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(991, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchasePayInfo(counterPrefix, listener, data);
         }
      }));
   }

   /**
    * Only the full purchasePayment form exists here; the core's deprecated boolean variants have
    * no future counterpart.
    */
   public SPMRequestFuture purchasePayment(final boolean verifyClient, final boolean trustSeller, final String checkPIN, final JSONArray towLSamDatas, final Integer dealerLocaCode, final Integer dealerId, final JSONObject dataDealer, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(992, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchasePayment(verifyClient, trustSeller, checkPIN, towLSamDatas, dealerLocaCode, dealerId, dataDealer, listener, data);
         }
      }));
   }

   public SPMRequestFuture purchaseRefund(final String counterPrefix, final String sessionId, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(1008, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseRefund(counterPrefix, sessionId, listener, data);
         }
      }));
   }

   public SPMRequestFuture purchaseRequestToSupport(final String counterPrefix, final String offerId, final String email, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(995, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.purchaseRequestToSupport(counterPrefix, offerId, email, listener, data);
         }
      }));
   }

   /**
    * The core method takes the listener first, so the deferred call reorders the arguments to
    * match.
    */
   public SPMRequestFuture requestPurchaseHistory(final long fromDate, final long toDate, final Object... data) {
      this.checks();
      return this.createFuture(this.createWrappedCall(1007, new SpiCardCall() {
         public void spiCardManagerCall(CardListener listener) {
            SpiCardManagerFuturesCore.this.mSPMCore.requestPurchaseHistory(listener, fromDate, toDate, data);
         }
      }));
   }

   /**
    * The anonymous calls read mSPMCore when they run, not when they are created, so replacing the
    * core here also affects futures created before the change.
    */
   public void setSPMCore(SpiCardManagerCore spmCard) {
      this.mSPMCore = spmCard;
   }

   /**
    * Without a core the specialization is dropped; with one it is stored on the core's delegate,
    * which is where getCoreSpecWithoutException later reads it back.
    */
   @Override
   public void setSpecialization(Specialization specs) {
      if (this.mSPMCore != null) {
         this.mSPMCore.setSpecialization(specs);
      }

   }

   /**
    * Callback that each request method implements to hold its captured arguments until a
    * CardListener is available.
    */
   private interface SpiCardCall {
      void spiCardManagerCall(CardListener listener);
   }
}
