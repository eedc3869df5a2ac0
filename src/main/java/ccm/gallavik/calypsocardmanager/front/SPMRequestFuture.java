/*
 * Contract for a card-manager request whose result is collected later. A Factory builds one from a
 * CallWrapper, a Specialization and the sending class. The wrapper exposes an action code and
 * makes the call with a CardListener. get returns a Result carrying the request type, data and
 * error as JSON.
 */
package ccm.gallavik.calypsocardmanager.front;

import ccm.gallavik.calypsocardemanager.SpecializationAware;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

public interface SPMRequestFuture {
    int V = 8;

    interface Result{
        int getRequestType();
        JSONObject getData();
        JSONObject getError();
    }

    interface CallWrapper {

        int getCCMAction();
        void spiCardManagerCall(CardListener listener);
    }

    interface Factory{
        SPMRequestFuture create(CallWrapper call, Specialization spec, SpecializationAware sendingClass);
    }

    Result get();
}
