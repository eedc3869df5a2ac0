/*
 * Minimal DiscoveredPortableObject that opens and closes its transceiver when one is set and
 * reports a fixed serial number. Failures in open and close are logged through D.x and not passed
 * on. A failed open therefore shows up only later, e.g. when NfcATransceiver.transceive throws
 * because the tag is not connected.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public class StubDiscoveredPortableObject extends DiscoveredPortableObject {
    public StubDiscoveredPortableObject(String portableObjectName, int type, Transceiver transceiver, SAM sam, CCMConfigurationObject provider) {
        super(portableObjectName, type, transceiver, sam, provider);
    }

    @Override
    public void closeCommunication() throws Exception {
        try {
            // With no transceiver set, both communication methods do nothing.
            if (getTransceiver() != null) {
                getTransceiver().close();
            }
        } catch (Exception e) {
            D.x("closeCommunication", this.getClass(), e);
        }

    }

    @Override
    public String getSerialNumber() {
        // Every instance returns the same string, so this serial number cannot tell cards apart.
        return "StubSerialNumber";
    }

    @Override
    public void initializeCommunication() throws Exception {
        try {
            if (getTransceiver() != null) {
                getTransceiver().open();
            }
        } catch (Exception e) {
            D.x("initializeCommunication", this.getClass(), e);
        }

    }

    @Override
    public String toString() {
        return "{redacted}";
    }
}
