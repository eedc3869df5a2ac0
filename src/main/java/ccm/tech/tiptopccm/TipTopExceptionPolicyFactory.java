/*
 * Makes each TipTopExceptionPolicy around a policy that the delegate factory builds with the same
 * configuration and arguments; TipTopSpecialization passes in the base default factory.
 */
package ccm.tech.tiptopccm;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

public class TipTopExceptionPolicyFactory implements ExceptionPolicy.Factory {

    private ExceptionPolicy.Factory delegate;

    public TipTopExceptionPolicyFactory(ExceptionPolicy.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public ExceptionPolicy create(CCMConfigurationObject ccmConfiguration, Object... arguments) {
        return new TipTopExceptionPolicy(delegate.create(ccmConfiguration, arguments));
    }
}
