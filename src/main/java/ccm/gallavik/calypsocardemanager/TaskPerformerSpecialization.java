/*
 * Wraps another Specialization and forwards every call to it except getTaskPerformerFactory, which
 * returns a new AsyncPerformerFactory each time in place of the wrapped one's factory.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.AsyncPerformerFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.TaskPerformer;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

class TaskPerformerSpecialization extends SpecializationDelegate {
    TaskPerformerSpecialization(Specialization specialization) {
        super(specialization);
    }

    @Override
    public TaskPerformer.Factory getTaskPerformerFactory() {
        return new AsyncPerformerFactory();
    }
}
