package ccm.gallavik.calypsocardmanager.specialization;

import android.content.Context;

import ccm.gallavik.calypsocardemanager.DefaultDecoderFactory;
import ccm.gallavik.calypsocardemanager.DefaultTransactionFactory;
import ccm.gallavik.calypsocardemanager.NfcTransceiverFactory;
import ccm.gallavik.calypsocardemanager.TransactionHistoryFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.datamodels.Decoder;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.ExceptionJsonPolicyFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.AsyncPerformerFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.TaskPerformer;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl.DefaultNFCDiscoveryWatcherFactory;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos.PortableObjectFactory;

/**
 * Main class used to perform specialization. To perform specialization use SpiCardManagerCore.getInstance()
 * .setSpecialization(yourSpecializationObject).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class Specialization {

    // Exposed as a public constant; nothing in this class reads it.
    public static final int VERSION = 4;

    /**
     * Return the delegate factory of decoders.
     * You can override this method to return a factory for your decoders subclasses.
     *
     * @return the delegate factory of decoders
     */
    public Decoder.Factory getDecoderFactory() {
        // Each getter builds a new factory on every call and caches nothing. An override that
        // wraps super gets a fresh default to delegate to, as TipTopSpecialization does.
        return new DefaultDecoderFactory();
    }

    /**
     * Return the delegate factory of discovered portable objects.
     * You can override this method to return a factory for your DiscoveredPOs subclasses.
     *
     * @return the delegate factory of discovered portable objects.
     */
    public DiscoveredPortableObject.Factory getDiscoveredPortableObjectFactory() {
        // The default may be replaced; subclasses that still need stock behaviour should delegate
        // to super rather than copy it.
        return new PortableObjectFactory();
    }

    /**
     * Return the delegate factory of exception policies.
     * You can override this method to return a factory for your exception policy subclasses.
     *
     * @return the delegate factory of exception policy
     */
    public ExceptionPolicy.Factory getExceptionPolicyFactory() {
        // TipTopSpecialization wraps this default, so the JSON policy it builds remains the
        // fallback for errors TipTop does not map.
        return new ExceptionJsonPolicyFactory();
    }

    /**
     * Return the delegate factory of NFCDiscoveryWatchers, these can handle the NFC communication.
     * You can override this method to return a factory of your own NFCDiscoveryWatcher subclass.
     *
     * @return the delegate factory of NFCDiscoveryWatchers
     */
    public NFCDiscoveryWatcher.Factory getNFCDiscoveryWatcherFactory() {
        // Called each time a watcher factory is needed; returning a shared instance instead would
        // change ownership for every caller.
        return new DefaultNFCDiscoveryWatcherFactory();
    }

    /**
     * Return the delegate factory of SAMs.
     * You can override this method to return a factory for your SAM subclasses.
     * Nb : by default no SAM is created.
     *
     * @return the delegate factory of SAMs
     */
    public SAM.Factory getSAMFactory() {
        // The default SAM factory ignores index, context and transceiver and yields null for every
        // slot. Callers must therefore treat a null SAM as "no SAM present".
        return (index, context, transceiver) -> null;
    }

    /**
     * Return the delegate factory of TaskPerformers, these perform tasks.
     * You can override this method to return a factory for your TaskPerformer subclasses.
     *
     * @return the delegate factory of TaskPerformers
     */
    public TaskPerformer.Factory getTaskPerformerFactory() {
        return new AsyncPerformerFactory();
    }

    /**
     * Return the delegate factory of Transactions, these can perform operations with card reader to send instructions.
     * You can override this method to return a factory for your Transaction subclasses.
     *
     * @return the delegate factory of Transactions
     */
    public Transaction.Factory getTransactionFactory() {
        // TipTopSpecialization wraps this default and routes only one target choice elsewhere;
        // every other transaction still comes from here.
        return new DefaultTransactionFactory();
    }

    /**
     * Return the delegate factory of TransactionHistories.
     * You can override this method to return a factory for your TransactionHistory subclasses.
     *
     * @return the delegate factory of TransactionHistories
     */
    public TransactionHistory.Factory getTransactionHistoryFactory() {
        return new TransactionHistoryFactory();
    }

    /**
     * Return the delegate factory of transceivers.
     * You can override this method to return a factory for your Transceiver subclasses.
     *
     * @return the delegate factory of Transceivers
     */
    public Transceiver.Factory getTransceiverFactory() {
        // Overrides must return a Transceiver.Factory, which is the type the getter signature
        // requires.
        return new NfcTransceiverFactory();
    }

    /**
     * Return false to make SpiCardManager unable to perform operation with a specific server.
     *
     * @param serverType the server type named (ex: "T2")
     * @return true if the server type is legal
     */
    public abstract boolean serverTypeLegal(String serverType);

    /**
     * Return false to make SpiCardManager refuse to perform operation on specific targets.
     *
     * @param serverType    the server type
     * @param targetChoices the targets
     * @return true if the server type is compatible with the specific targets
     */
    public abstract boolean targetChoiceCompatibleWithServerType(String serverType, int... targetChoices);

    /**
     * Return true if the required Android permissions are granted.
     *
     * @param context context
     * @return true if the permissions are all granted
     */
    public abstract boolean androidPermissionsGranted(Context context);
}
