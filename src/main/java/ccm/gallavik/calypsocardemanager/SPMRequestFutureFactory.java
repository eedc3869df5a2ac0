/*
 * Implements SPMRequestFuture.Factory by building a new BlockingRequestFuture from the given call
 * wrapper, specialization and SpecializationAware on every create() call.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.front.SPMRequestFuture;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class SPMRequestFutureFactory implements SPMRequestFuture.Factory{
    @Override
    public SPMRequestFuture create(SPMRequestFuture.CallWrapper wrapper, Specialization specialization, SpecializationAware specializationAware) {
        return new BlockingRequestFuture(wrapper, specialization, specializationAware);
    }
}
