/*
 * Factory that hands out a new ImmediateTaskPerformer on each call, ignoring the context.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming;

import android.content.Context;

public class ImmediatePerformerFactory implements TaskPerformer.Factory{
    @Override
    public TaskPerformer create(Context ctx) {
        return new ImmediateTaskPerformer();
    }
}
