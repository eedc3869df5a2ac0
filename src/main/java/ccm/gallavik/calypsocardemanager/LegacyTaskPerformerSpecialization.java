/*
 * Wraps another Specialization and forwards every call to it except getTaskPerformerFactory, which
 * returns a new ImmediatePerformerFactory instead of the wrapped one's factory.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.ImmediatePerformerFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.TaskPerformer;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

class LegacyTaskPerformerSpecialization extends SpecializationDelegate {
    public LegacyTaskPerformerSpecialization(Specialization specialization) {
        super(specialization);
    }

    @Override
    public TaskPerformer.Factory getTaskPerformerFactory() {
        return new ImmediatePerformerFactory();
    }
}
