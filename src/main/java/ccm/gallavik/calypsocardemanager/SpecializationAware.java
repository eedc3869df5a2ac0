/*
 * Lets a Specialization be injected into an object after it is constructed.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public interface SpecializationAware
{
    void setSpecialization(Specialization specialization);
}
