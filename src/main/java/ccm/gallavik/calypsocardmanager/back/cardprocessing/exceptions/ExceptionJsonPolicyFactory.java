/*
 * Each create call returns a new ExceptionJsonPolicy, whatever configuration object and extra
 * arguments are passed in.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

public class ExceptionJsonPolicyFactory implements ExceptionPolicy.Factory {
    @Override
    public ExceptionPolicy create(CCMConfigurationObject ccmConfigurationObject, Object... factoryArgs) {
        return new ExceptionJsonPolicy();
    }
}
