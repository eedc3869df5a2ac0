/*
 * Supplies the default watcher through NFCDiscoveryWatcher.Factory; each create call builds a new
 * DefaultNFCDiscoveryWatcher, which becomes the static instance the broadcast receiver forwards
 * tags to.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class DefaultNFCDiscoveryWatcherFactory implements NFCDiscoveryWatcher.Factory {
    @Override
    public NFCDiscoveryWatcher create(CCMConfigurationObject config, Specialization specialization) throws Exception {
        return new DefaultNFCDiscoveryWatcher(config, specialization);
    }
}
