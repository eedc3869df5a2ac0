/*
 * Default server specialization that returns fixed values for network id, device type, platform
 * alias, CCM version, API version and client reference, and supplies factories. Both server
 * factory getters always throw, so a subclass must override them before any SVDServer or
 * RLHSMServer can be created. The request signer factory defaults to DefaultRequestSignerFactory.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import ccm.gallavik.calypsocardemanager.DefaultRequestSignerFactory;

public class SVD_RLHSMServerSpecialization
{
    public int getNetworkId()
    {
        return 1;
    }

    public int getDeviceType()
    {
        return 3;
    }

    public String getPlatformAlias()
    {
        return "and";
    }
    public int getSpecializedCCMVersion()
    {
        return -1;
    }
    public int getAPIVersion()
    {
        return 1;
    }
    public int getClientRef()
    {
        return 1;
    }


    public SVDServer.Factory getSVDServerFactory() throws Exception
    {
        // Throws unless a subclass overrides it; the message tells the caller which method to
        // override.
        throw new Exception("STUB: you need a valid SVD_RLHSMServerSpecialization object to create a SVDServer. override Transaction.Factory's createServerSpec() method");
    }

    public RLHSMServer.Factory getRLHSMServerFactory() throws Exception
    {
        throw new Exception("STUB: you need a valid SVD_RLHSMServerSpecialization object to create a RLHSMServer. override Transaction.Factory's createServerSpec() method");
    }

    public RequestSigner.Factory getRequestSignerFactory()
    {
        // A new factory instance is returned on each call.
        return new DefaultRequestSignerFactory();
    }
}
