/*
 * Supplies the fixed server settings for TipTop through the SVD_RLHSMServerSpecialization hooks:
 * constant client reference, device type, network id and API version, no SVD server factory, and
 * an RLHSM factory that builds CardRemoteServer. TipTopTransactionFactory.createServerSpec returns
 * a new instance.
 */
package ccm.tech.tiptopccm;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.RLHSMServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVD_RLHSMServerSpecialization;

/**
 * Specify RLHSM server implementation for TipTop.
 */
public class TipTopServerSpecialization extends SVD_RLHSMServerSpecialization {

    /**
     * Client reference.
     */
    @Override
    public int getClientRef() {
        return 1;
    }

    /**
     * Device type.
     */
    @Override
    public int getDeviceType() {
        return 3;
    }

    /**
     * No SVD server is used.
     */
    @Override
    public SVDServer.Factory getSVDServerFactory() {
        return null;
    }

    @Override
    public RLHSMServer.Factory getRLHSMServerFactory() {
        // Only rlhType, context and timeOut reach CardRemoteServer; extra and arguments are not
        // passed on.
        return (rlhType, context, timeOut, extra, arguments) -> new CardRemoteServer(rlhType, context, timeOut);
    }

    /**
     * Network id.
     */
    @Override
    public int getNetworkId() {
        return 1;
    }

    /**
     * API version.
     */
    @Override
    public int getAPIVersion() {
        return 1;
    }
}
