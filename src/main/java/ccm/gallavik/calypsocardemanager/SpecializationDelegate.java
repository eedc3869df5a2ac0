/*
 * A Specialization that forwards every overridden check and factory getter to a wrapped instance
 * and returns its result unchanged. Subclasses override a single getter to swap one factory while
 * keeping the rest, as the two task-performer specializations do. The delegate is set only in the
 * constructor. Nothing checks it for null, so a null delegate fails only when a forwarded method
 * is called.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.datamodels.Decoder;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.TaskPerformer;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class SpecializationDelegate extends Specialization {
    /**
     * The wrapped Specialization that receives every forwarded call.
     */
    private Specialization delegate;

    public SpecializationDelegate(Specialization delegate){
        this.delegate = delegate;
    }

    @Override
    public boolean serverTypeLegal(String serverType) {
        return delegate.serverTypeLegal(serverType);
    }

    @Override
    public boolean targetChoiceCompatibleWithServerType(String serverType, int... reps) {
        // Passes reps on as the same varargs array, so the delegate sees the caller's values.
        return delegate.targetChoiceCompatibleWithServerType(serverType, reps);
    }

    @Override
    public boolean androidPermissionsGranted(Context context) {
        return delegate.androidPermissionsGranted(context);
    }

    @Override
    public Decoder.Factory getDecoderFactory() {
        return delegate.getDecoderFactory();
    }

    @Override
    public TaskPerformer.Factory getTaskPerformerFactory() {
        return delegate.getTaskPerformerFactory();
    }

    @Override
    public NFCDiscoveryWatcher.Factory getNFCDiscoveryWatcherFactory() {
        return delegate.getNFCDiscoveryWatcherFactory();
    }

    @Override
    public ExceptionPolicy.Factory getExceptionPolicyFactory() {
        return delegate.getExceptionPolicyFactory();
    }

    @Override
    public DiscoveredPortableObject.Factory getDiscoveredPortableObjectFactory() {
        return delegate.getDiscoveredPortableObjectFactory();
    }

    @Override
    public Transceiver.Factory getTransceiverFactory() {
        return delegate.getTransceiverFactory();
    }

    @Override
    public Transaction.Factory getTransactionFactory() {
        return delegate.getTransactionFactory();
    }

    @Override
    public TransactionHistory.Factory getTransactionHistoryFactory() {
        return delegate.getTransactionHistoryFactory();
    }

    @Override
    public SAM.Factory getSAMFactory() {
        return delegate.getSAMFactory();
    }
}
