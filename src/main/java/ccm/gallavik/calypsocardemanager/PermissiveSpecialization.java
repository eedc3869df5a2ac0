/*
 * A Specialization whose three checks all return true, so every server type, every target choice
 * and the Android permission check pass unconditionally.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.specialization.Specialization;

public class PermissiveSpecialization extends Specialization {

    @Override
    public boolean serverTypeLegal(String serverType) {
        return true;
    }

    @Override
    public boolean targetChoiceCompatibleWithServerType(String serverType, int... reps) {
        return true;
    }

    @Override
    public boolean androidPermissionsGranted(Context context) {
        return true;
    }
}
