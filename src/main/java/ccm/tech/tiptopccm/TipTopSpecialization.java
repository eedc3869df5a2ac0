/*
 * The Specialization that TipTopManager installs on SpiCardManagerCore: it accepts every server
 * type, target choice and permission state, and wraps the base exception-policy and transaction
 * factories in TipTop ones, keeping the other base factories.
 */
package ccm.tech.tiptopccm;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class TipTopSpecialization extends Specialization{

    public TipTopSpecialization() {
    }
    @Override
    public boolean serverTypeLegal(String serverType) {
        return true;
    }

    @Override
    public boolean targetChoiceCompatibleWithServerType(String serverType, int... targetChoices) {
        return true;
    }

    @Override
    public boolean androidPermissionsGranted(Context context) {
                return true;
    }


    @Override
    public ExceptionPolicy.Factory getExceptionPolicyFactory() {
        // super gives the default factory, so the TipTop policy falls back to the default
        // behaviour for any case it does not map.
        return new TipTopExceptionPolicyFactory(super.getExceptionPolicyFactory());
    }

    @Override
    public Transaction.Factory getTransactionFactory() {
        return new TipTopTransactionFactory(super.getTransactionFactory());
    }
}
